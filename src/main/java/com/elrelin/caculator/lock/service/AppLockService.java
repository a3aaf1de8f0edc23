/*
 * Runs as a started service that watches package install and removal broadcasts and reacts through
 * its AppStateListener callbacks. Each addition or removal is written to the lock database on a
 * background executor. An addition also posts a notification from the calling thread and may open
 * the tip screen. A removal also clears the package's history and, 100 ms later on the main
 * thread, sends a local update broadcast through Refresher. onCreate creates the notification
 * channel that showLockNotification needs and wires the receiver, which onDestroy unregisters.
 */
package com.elrelin.caculator.lock.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.TipsLockActivity;
import com.elrelin.calculator.lock.R;

import androidx.annotation.Nullable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import util.AppSettings;

import executors.AppExecutors;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AppLockService extends Service implements AppStateListener {

    /**
     * Shared by createNotificationChannel and the notification builder, so both must use the same
     * id for the notification to land in this channel on API 26 and above.
     */
    public static final String CHANNEL_ID = "CHANNEL_1";
    /**
     * A fixed id means each new lock notification replaces the previous one instead of stacking.
     */
    public static final int NOTIFICATION_ID = 0;


    /**
     * Stays null until onCreate assigns it, and onDestroy relies on it being the instance that was
     * registered.
     */
    public AppLockBroadcastReceiver receiver;
    /**
     * Bound to the main looper, so Refresher runs on the main thread even though removals are
     * handled on the executor.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onPackageAdded(String packageName) {
        // The database work is queued, but the notification is posted at once, so it can appear
        // before the insert has finished.
        AppExecutors.getInstance().getExecutor().execute(() -> handlePackageAdded(packageName));
        showLockNotification(getApplicationContext());
    }

    //region  AppState
    @Override
    public void onPackageRemoved(String packageName) {
        AppExecutors.getInstance().getExecutor().execute(() -> handlePackageRemoved(packageName));
    }
    //endregion

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only works when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // No per-start work is needed because all setup happens in onCreate, so the base class
        // chooses the restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    //region  Handle Event
    private void handlePackageAdded(String packageName) {
        AppLockDatabase appLockDatabase = new AppLockDatabase(getApplicationContext());
        appLockDatabase.open();
        appLockDatabase.addPackage(packageName);

        // The tip screen opens only when the setting is on, and it gets the package name under the
        // "packagename" extra.
        if (AppSettings.isTipLockEnabled()) {
            Intent intent = new Intent();
            intent.putExtra("packagename", packageName);
            intent.setClass(getApplicationContext(), TipsLockActivity.class);
            // Starting an activity from a non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(intent);
        }
    }

    private void handlePackageRemoved(String packageName) {
        AppLockDatabase appLockDatabase = new AppLockDatabase(getApplicationContext());
        appLockDatabase.open();
        appLockDatabase.removePackage(packageName);
        AppLockHistory appLockHistory = new AppLockHistory(getApplicationContext());
        appLockHistory.removePackage(packageName);

        // The delay runs on the main handler, and Refresher then tells local listeners that the
        // lock list changed.
        handler.postDelayed(new Refresher(this), 100);
    }
    //endregion

    //region  Event Helper
    public final void createNotificationChannel() {
        // Notification channels exist only from API 26; older versions ignore the channel id
        // passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);

            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Listeners must register for this exact action string through LocalBroadcastManager to get
     * the refresh.
     */
    public final void sendUpdateBroadcast(Context context) {
        Intent intent = new Intent("key_action_update_app_lock");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public final void showLockNotification(Context context) {
        Intent intent1 = new Intent(context, ApplicationLockActivity.class);
        Intent intent2 = new Intent(context, MainActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent3 = new Intent(context, CalculatorActivity.class);

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getActivities builds a back stack from the array: CalculatorActivity opens on top,
            // and back goes to ApplicationLockActivity and then MainActivity. FLAG_ONE_SHOT lets
            // the pending intent fire once, and FLAG_IMMUTABLE is set only from API 23, the level
            // where it was added.
            pendingIntent = PendingIntent.getActivities(context, 1000, new Intent[]{intent2, intent1, intent3}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivities(context, 1000, new Intent[]{intent2, intent1, intent3}, PendingIntent.FLAG_ONE_SHOT);
        }

        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getString(R.string.title_notification))
                .setContentText(context.getString(R.string.message_notification))
                .setSmallIcon(R.drawable.ic_notifications)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        // Posting under NOTIFICATION_ID with auto-cancel means a tap both opens the stack and
        // removes the notification.
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
    }

    //endregion

    //region  Override Method:
    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before any notification is posted to CHANNEL_ID on API 26 and
        // above.
        createNotificationChannel();

        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a "package:" data URI, so the filter does not match them
        // without this scheme.
        filter.addDataScheme("package");

        receiver = new AppLockBroadcastReceiver();
        // The receiver forwards each package event to onPackageAdded or onPackageRemoved here.
        receiver.setAppStateListener(this);

        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    //endregion
}
