package callbacks;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import androidx.appcompat.app.j0_2;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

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

/**
 * Built copy of the first-commit switch class (whole form in src/pending): the lock worker's
 * binding to LockService (kind 1, which posts the monitor's foreground notification) and the
 * downloads screen's binding to DownloadService (default kind); the Play Core and
 * billing-override kinds are left out.
 */
public final class ServiceConnectionImpl implements ServiceConnection {

    public final int kind;
    public final Object owner;

    public ServiceConnectionImpl(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public ServiceConnectionImpl(Context appContext) {
        super();
        this.kind = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "applicationContext");
        this.owner = appContext;
    }

    public void startForegroundNotification(LockService lockService) {
        boolean running = LockService.isRunning;
        Context context;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context = (Context) this.owner);
        stackBuilder.addParentStack(new ComponentName(context, MainActivity.class));
        stackBuilder.addNextIntent(new Intent(context, ApplicationLockActivity.class));
        Intent intent = new Intent(context, CalculatorActivity.class);
        intent.putExtra("key_applock", true);
        stackBuilder.addNextIntent(intent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "calculator_app");
        builder.setSmallIcon(R.drawable.ic_notification_applock);
        builder.setContentTitle(
                context.getResources().getString(R.string.calculator));
        builder.setContentText(context.getString(R.string.keep_calculations));
        builder.setOngoing(true);
        builder.setColor(context.getColor(R.color.color_text_permission));
        builder.setContentIntent(contentIntent);
        lockService.startForeground(111, builder.build());
    }

    private final void onNameChanged(ComponentName name) {
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.kind) {
            case 1: {
                TaskExecutors.getInstance().serialExecutor.execute(new j0_2(15, service, this));
                return;
            }
            default: {
                DownloadService downloadService = ((DownloadBinder) service).service;
                DownloadActivity activity = (DownloadActivity) this.owner;
                activity.downloadService = downloadService;
                activity.downloadItems.clear();
                activity.downloadItems.addAll(activity.downloadService.downloads);
                l_2 adapter = activity.adapter;
                adapter.b_4 = activity.downloadItems;
                adapter.notifyDataSetChanged();
                activity.updateViews();
                activity.onServiceBound();
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 1: {
                Log.w("lock_service_worker", "Service is disconnected..");
                return;
            }
            default:
        }
    }
}
