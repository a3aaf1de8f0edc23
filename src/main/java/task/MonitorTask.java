package task;

import app.lock.tasks.AppSwitchObserver;
import app.task.Task;

import com.elrelin.caculator.lock.service.LockService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import manager.LockManager;

/**
 * Started by LockService on its own thread: it starts the foreground-app poll, an
 * app.lock.tasks.AppSwitchObserver that reads the usage events every {@link #POLL_INTERVAL_MS} ms
 * and has the lock screen shown when a locked app comes to the front. The poll runs until
 * LockService releases its LockManager.
 */
public final class MonitorTask implements Runnable {
    public static final long POLL_INTERVAL_MS = 1000L;
    /** The monitor's foreground notification, posted by LockServiceWorker's binding. */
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
}
