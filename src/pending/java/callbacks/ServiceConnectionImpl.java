/*
 * Serves as one ServiceConnection for several bindings, with kind choosing the behaviour and the
 * owner type it expects: 0 a RemoteServiceManager, 1 an application Context, 2 a billing client, 3
 * a DelayedServiceHandler, any other value a DownloadActivity. Kinds 0 and 3 post connect and
 * disconnect work to the owner's handler, and kind 1 hands connects to an executor. Kind 2 and the
 * download case update their owner directly inside the callback. startForegroundNotification also
 * reads owner as a Context, so it only suits Context-owned instances.
 */
package callbacks;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import androidx.appcompat.app.j0_2;

import app.checks.NullChecks;
import app.compat.BackStackBuilder;
import app.compat.NotificationCompatBuilder;
import app.connection.DelayedServiceHandler;
import app.connection.ServiceConnectedTask;
import app.connection.ServiceDisconnectedTask;
import app.dispatch.DownloadBinder;
import app.executor.TaskExecutors;

import com.elrelin.caculator.lock.service.LockService;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;
import com.elrelin.calculator.lock.R;
import com.google.android.material.internal.l_2;

import java.util.Objects;

public final class ServiceConnectionImpl implements ServiceConnection {

    /**
     * Must agree with owner's type; a mismatch surfaces as a ClassCastException on the first
     * callback, not at construction.
     */
    public final int kind;
    public final Object owner;

    /**
     * Only way to build kinds 0, 3 and the download case; the caller must pair kind with a
     * matching owner.
     */
    public ServiceConnectionImpl(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public ServiceConnectionImpl(com.android.billingclient.api.v_2 client) {
        super();
        this.kind = 2;
        // A null client is rejected here rather than at connection time.
        this.owner = Objects.requireNonNull(client);
    }

    public ServiceConnectionImpl(Context appContext) {
        super();
        this.kind = 1;
        NullChecks.checkNotNullParameter(appContext, "applicationContext");
        this.owner = appContext;
    }

    /**
     * Starts lockService in the foreground with a notification whose tap opens CalculatorActivity
     * flagged with key_applock, stacked above ApplicationLockActivity and MainActivity's parent
     * stack.
     */
    public void startForegroundNotification(LockService lockService) {
        boolean running = LockService.isRunning;
        Context context;
        BackStackBuilder stackBuilder = new BackStackBuilder(context = (Context) this.owner);
        stackBuilder.addParentStack(new ComponentName((Context) stackBuilder.context, MainActivity.class));
        stackBuilder.addIntent(new Intent(context, ApplicationLockActivity.class));
        Intent intent = new Intent(context, CalculatorActivity.class);
        intent.putExtra("key_applock", true);
        stackBuilder.addNextIntent(intent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0);
        NotificationCompatBuilder builder = new NotificationCompatBuilder(context, "calculator_app");
        builder.notification.icon = R.drawable.ic_notification_applock;
        builder.contentTitle = NotificationCompatBuilder.limitLength(
                context.getResources().getString(R.string.calculator));
        builder.contentText = NotificationCompatBuilder.limitLength(context.getString(R.string.keep_calculations));
        builder.applyFlags();
        builder.color = context.getColor(R.color.color_text_permission);
        builder.contentIntent = contentIntent;
        // Id 111; a later startForeground or notify with the same id replaces this notification.
        lockService.startForeground(111, builder.build());
    }

    private final void onNameChanged(ComponentName name) {
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.kind) {
            case 0: {
                // Binder wiring is posted to the manager's handler so ServiceLinkTask runs on that
                // handler's thread, not on the binder callback.
                RemoteServiceManager manager = (RemoteServiceManager) this.owner;
                manager.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
                ServiceLinkTask task = new ServiceLinkTask(this, service);
                manager.getHandler().post(task);
                return;
            }
            case 1: {
                // Connect work goes to the serialExecutor of the shared TaskExecutors instance
                // instead of running here.
                TaskExecutors.getInstance().serialExecutor.execute(new j0_2(15, service, this));
                return;
            }
            case 2: {
                com.google.android.gms.internal.play_billing.o_2.h(
                        "BillingClientTesting",
                        "Billing Override Service connected.");
                com.android.billingclient.api.v_2 client = (com.android.billingclient.api.v_2) this.owner;
                com.google.android.gms.internal.play_billing.g_2 remoteService;
                int i = com.google.android.gms.internal.play_billing.f_2.b;
                // A same-process binder yields its local object, a remote one gets a proxy, and a
                // null binder leaves remoteService null.
                if (service != null) {
                    String descriptor = "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService";
                    IInterface queryResult = service.queryLocalInterface(descriptor);
                    if (queryResult instanceof com.google.android.gms.internal.play_billing.g_2) {
                        remoteService = (com.google.android.gms.internal.play_billing.g_2) queryResult;
                    } else {
                        remoteService = new com.google.android.gms.internal.play_billing.e_2(
                                service,
                                descriptor,
                                2);
                    }
                } else {
                    remoteService = null;
                }
                client.E = remoteService;
                client.D = 2;
                client.I(26);
                return;
            }
            case 3: {
                DelayedServiceHandler publisher = (DelayedServiceHandler) this.owner;
                publisher.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
                // Same handoff as kind 0, but through ServiceConnectedTask on the publisher's
                // handler.
                ServiceConnectedTask task2 = new ServiceConnectedTask(this, service);
                publisher.getHandler().post(task2);
                return;
            }
            default: {
                // Download case: the binder must be a DownloadBinder, so this only works when the
                // service runs in the same process.
                DownloadService downloadService = ((DownloadBinder) service).service;
                DownloadActivity activity = (DownloadActivity) this.owner;
                activity.downloadService = downloadService;
                // Clearing before copying keeps items from an earlier connection from being listed
                // twice.
                activity.downloadItems.clear();
                activity.downloadItems.addAll(activity.downloadService.downloads);
                l_2 adapter = activity.adapter;
                // The adapter shares the activity's list, so the full refresh below shows exactly
                // the service's downloads.
                adapter.b_4 = activity.downloadItems;
                adapter.notifyDataSetChanged();
                // Views and the bound hook run only after the list is filled.
                activity.updateViews();
                activity.onServiceBound();
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 0: {
                RemoteServiceManager manager = (RemoteServiceManager) this.owner;
                manager.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                // Disconnect handling is posted to the same handler as connect, so both run in
                // posting order.
                UnbindRunnable task = new UnbindRunnable(1, this);
                manager.getHandler().post(task);
                return;
            }
            case 1: {
                // Only logged; kind 1 clears no state on disconnect.
                Log.w("lock_service_worker", "Service is disconnected..");
                return;
            }
            case 2: {
                com.google.android.gms.internal.play_billing.o_2.i(
                        "BillingClientTesting",
                        "Billing Override Service disconnected.");
                com.android.billingclient.api.v_2 client = (com.android.billingclient.api.v_2) this.owner;
                // Undoes the two field writes made on connect.
                client.E = null;
                client.D = 0;
                return;
            }
            case 3: {
                DelayedServiceHandler publisher = (DelayedServiceHandler) this.owner;
                publisher.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                ServiceDisconnectedTask task2 = new ServiceDisconnectedTask(
                        0,
                        this);
                publisher.getHandler().post(task2);
                return;
            }
            // The download case ignores disconnects, so the activity keeps its last
            // downloadService reference.
            default:
        }
    }
}
