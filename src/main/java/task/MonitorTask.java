package task;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.lock.tasks.AppSwitchObserver;
import app.task.Task;

import com.elrelin.caculator.lock.service.LockService;
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.utils.LockUtils;
import com.elrelin.calculator.lock.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import manager.LockManager;

/**
 * Started by LockService on its own thread: it puts the service in the foreground and starts the
 * foreground-app poll, an app.lock.tasks.AppSwitchObserver that reads the usage events every
 * {@link #POLL_INTERVAL_MS} ms and has the lock screen shown when a locked app comes to the front.
 * The poll runs until LockService releases its LockManager.
 */
public final class MonitorTask implements Runnable {
    public static final long POLL_INTERVAL_MS = 1000L;
    public static final int NOTIFICATION_ID = 111;

    public final int kind;
    public final LockService service;
    private long ticks;

    public MonitorTask(int kind, LockService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        LockService lockService = this.service;
        LockService.isRunning = true;
        LockService.serviceStarted = true;
        LockService.lockArmed = false;
        startForeground(lockService);

        LockManager manager = lockService.lockManager;
        manager.service = lockService;
        Task task = new Task(lockService.getApplicationContext(), 9);
        task.initDao();
        AppSwitchObserver observer = new AppSwitchObserver(manager, task);
        Observable.interval(0L, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnNext(this::beforePoll)
                .subscribe(observer);
        manager.disposable = observer;
    }

    /**
     * Sets the switches the poll reads. Locking is on when the app-lock setting is on, except
     * within the allowed leave time after an unlock (when that setting is on). The app in front
     * when the monitor starts is not locked at once: the lock is armed from the second poll on.
     */
    private void beforePoll(Long tick) {
        long sinceUnlock = System.currentTimeMillis() - LockService.lastTime;
        boolean leaveWindow = LockService.leaveAllowed && sinceUnlock >= 0 && sinceUnlock < LockService.allowedLeaveTime;
        LockService.lockEnabled = LockService.lockState && !leaveWindow;
        if (ticks++ > 0) {
            LockService.lockArmed = true;
        }
    }

    /** The monitor's notification; tapping it opens the calculator, which leads to the app list. */
    private static void startForeground(LockService lockService) {
        try {
            LockUtils.init(lockService);
            Intent intent = new Intent(lockService, CalculatorActivity.class);
            intent.putExtra("key_applock", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent contentIntent = PendingIntent.getActivity(lockService, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(lockService, LockUtils.CHANNEL_MONITOR)
                    .setSmallIcon(R.drawable.ic_lock)
                    .setContentTitle(lockService.getString(R.string.lock_notification_title))
                    .setContentText(lockService.getString(R.string.lock_notification_text))
                    .setOngoing(true)
                    .setContentIntent(contentIntent)
                    .build();
            lockService.startForeground(NOTIFICATION_ID, notification);
        } catch (RuntimeException e) {
            // The system may refuse a foreground start from the background; the monitor then runs
            // as a started service.
            e.printStackTrace();
        }
    }
}
