/*
 * Watches which app is in the foreground and reacts when a locked app comes to the front, and also
 * wraps a downstream observer; `kind` picks which of the two jobs an instance does. For kind 0,
 * each tick reads the last ten seconds of usage events and takes the newest type-1 event as the
 * foreground package. From that it either arms the lock, queues the unlock worker, or stops an
 * unlock overlay service. That subscription lives in an AtomicReference, so `dispose` and
 * `isDisposed` work through it. For kind 1, a consumer sees the subscription first and then every
 * event goes downstream, while the `disposable` field going to DISPOSED stops any further terminal
 * events.
 */
package app.lock.tasks;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.n0;

import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.service.LockService;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.caculator.lock.utils.service.UnlockWorker;

import device.ApiLevelUtils;
import app.util.FileUtils;
import io.reactivex.rxjava3.functions.Consumer;
import holder.ServiceHolder;
import plugins.ToastUtils;
import reactive.StreamObserver;
import androidx.work.Data;
import state.AppStateHelper;
import app.task.Task;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Kind 0 reads the foreground app from the last ten seconds of usage events and schedules the
 * unlock worker when a locked app comes to the front. Kind 1 hands the subscription to a callback
 * and passes events on to a downstream observer.
 */
public final class AppSwitchObserver implements StreamObserver, Disposable {
    /**
     * Set only by the constructors, to 0 or 1; every method switches on it and treats any value
     * other than 0 as kind 1.
     */
    public final int kind;

    /**
     * For kind 0 this holds the ServiceHolder whose `service` is the LockService. For kind 1 it
     * holds the upstream subscription: null before `onSubscribe`, then DISPOSED once the stream
     * ends or is disposed.
     */
    public Object disposable;
    /**
     * For kind 0 this is a Task whose `first` is the CommLockInfoDao, which may be null. For kind
     * 1 it is the Consumer that receives the subscription.
     */
    public final Object consumer;
    /**
     * For kind 0 this is the AtomicReference that holds the subscription; for kind 1 it is the
     * observer that events are forwarded to.
     */
    public final Object downstream;

    public AppSwitchObserver(ServiceHolder serviceHolder, Task task) {
        this.kind = 0;
        this.disposable = serviceHolder;
        this.consumer = task;
        // Starts empty, so the first `onSubscribe` compare-and-set from null succeeds.
        this.downstream = new AtomicReference();
    }

    public AppSwitchObserver(StreamObserver observer, Consumer taggedWrapper) {
        // The `disposable` field is left null here, which `DisposableHelper.validate` accepts as
        // having no earlier subscription.
        this.kind = 1;
        this.downstream = observer;
        this.consumer = taggedWrapper;
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
        switch (this.kind) {
            case 0:
                AtomicReference reference = (AtomicReference) this.downstream;
                Objects.requireNonNull(subscription, "next is null");
                // Keeps only the first subscription. If the compare-and-set fails but the slot
                // reads null, it retries. Otherwise the new subscription is disposed. A second
                // call on a live instance reports a ProtocolViolationException, while a call after
                // `dispose` (slot already DISPOSED) just disposes quietly.
                while (!reference.compareAndSet(null, subscription)) {
                    if (reference.get() == null) {
                        continue;
                    }
                    subscription.dispose();
                    if (reference.get() != DisposableHelper.DISPOSED) {
                        String name = AppSwitchObserver.class.getName();
                        ToastUtils.reportError(new ProtocolViolationException(n0.q("It is not allowed to subscribe with a(n) ", name,
                                " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
                    }
                    break;
                }
                return;
            default:
                StreamObserver observer = (StreamObserver) this.downstream;
                // The consumer runs before downstream hears anything. If it throws, fatal errors
                // are rethrown; otherwise the subscription is disposed, the state becomes DISPOSED
                // and downstream gets the error through EmptyDisposable, so it never receives this
                // wrapper.
                try {
                    ((Consumer) this.consumer).accept(subscription);
                } catch (Throwable th2) {
                    FileUtils.rethrowIfFatal(th2);
                    subscription.dispose();
                    this.disposable = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(th2, observer);
                    return;
                }
                // `validate` refuses a subscription when one is already stored, so a repeated
                // `onSubscribe` never reaches downstream twice.
                if (DisposableHelper.validate((Disposable) this.disposable, subscription)) {
                    this.disposable = subscription;
                    // Downstream receives this wrapper rather than the raw subscription, so its
                    // cancel goes through `dispose` below.
                    observer.onSubscribe(this);
                }
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores completion; only disposal ends it.
                return;
            default:
                Disposable current = (Disposable) this.disposable;
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                // Marks DISPOSED before forwarding, so a later `onError`, `onComplete` or
                // `dispose` does not reach downstream again.
                if (current != disposableHelper) {
                    this.disposable = disposableHelper;
                    ((StreamObserver) this.downstream).onComplete();
                    return;
                }
                return;
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Swaps in DISPOSED and disposes whatever was stored; an `onSubscribe` that
                // arrives later meets DISPOSED and its subscription is disposed without an error
                // report.
                DisposableHelper.dispose((AtomicReference) this.downstream);
                return;
            default:
                Disposable current = (Disposable) this.disposable;
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                // Stores DISPOSED before disposing upstream, so repeated calls dispose it only
                // once.
                if (current != disposableHelper) {
                    this.disposable = disposableHelper;
                    current.dispose();
                    return;
                }
                return;
        }
    }

    private final void clearState() {
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                // Before any subscription the reference holds null, so this reports false until
                // `dispose` stores DISPOSED.
                return DisposableHelper.isDisposed((Disposable) ((AtomicReference) this.downstream).get());
            default:
                return this.disposable == DisposableHelper.DISPOSED;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                Long tick = (Long) obj;
                LockService service = (LockService) ((ServiceHolder) this.disposable).service;
                boolean started = LockService.serviceStarted;
                // The string "usagestats" is the system service name for UsageStatsManager.
                UsageStatsManager usageStatsManager = (UsageStatsManager) service.getSystemService("usagestats");
                long currentTimeMillis = System.currentTimeMillis();
                // The window is the 10,000 ms ending now; for example, at 1,000,000 ms it covers
                // 990,000 to 1,000,000.
                UsageEvents queryEvents = usageStatsManager.queryEvents(currentTimeMillis - 1000 * 10, currentTimeMillis);
                UsageEvents.Event event = new UsageEvents.Event();
                String str = "";
                // Each match overwrites `str`, so it ends as the package of the newest type-1
                // (move to foreground) event in the window. If there is none it stays empty, and
                // the isEmpty test below skips the tick.
                while (queryEvents.hasNextEvent()) {
                    queryEvents.getNextEvent(event);
                    if (event.getEventType() == 1) {
                        str = event.getPackageName();
                    }
                }
                // Written on every tick, even when no event was found.
                service.currentPackage = str;
                // Goes ahead only when the lock is enabled, the package is not this app's own, not
                // empty and not the permission controller. It also needs either a package
                // different from `lastPackage`, or, while the lock is not armed, one fixed package
                // or a name containing "camera" or "music". For example, if the same ordinary app
                // is seen twice with `lockArmed` true, the second tick is skipped.
                if (LockService.lockEnabled && !service.currentPackage.equals("com.elrelin.calculator.lock")
                        && (!service.currentPackage.equals(service.lastPackage)
                        || !LockService.lockArmed && service.currentPackage.equals("com.android.vending")
                        || !LockService.lockArmed && service.currentPackage.contains("camera")
                        || !LockService.lockArmed && service.currentPackage.contains("music"))
                        && !service.currentPackage.isEmpty() && !service.currentPackage.equals("com.google.android.permissioncontroller")) {
                    // Recorded before the usage-access check, so a repeat of this package is
                    // ignored on later ticks unless the exceptions above apply.
                    service.lastPackage = service.currentPackage;
                    // Without usage access the service marks `selfStopped` and stops itself
                    // instead of checking locks.
                    if (ApiLevelUtils.hasUsageAccess(service.getApplicationContext())) {
                        String packageName = service.currentPackage;
                        CommLockInfoDao commLockInfoDao = (CommLockInfoDao) ((Task) this.consumer).first;
                        boolean canDraw = false;
                        CommLockInfo info;
                        boolean locked;
                        // A null DAO or a missing row both count as not locked.
                        if (commLockInfoDao != null && (info = commLockInfoDao.loadCommLockByPackageName(packageName)) != null) {
                            locked = info.getIsLocked();
                        } else {
                            locked = false;
                        }
                        if (locked) {
                            // On a locked app while not armed, this tick only sets `lockArmed` and
                            // queues nothing.
                            if (LockService.lockArmed) {
                                try {
                                    // If the call is missing or throws, the error is swallowed and
                                    // `canDraw` stays false, so no worker is queued.
                                    canDraw = Settings.canDrawOverlays(service);
                                } catch (NoSuchMethodError | Exception e) {
                                }
                                if (canDraw) {
                                    String lockPackage = service.currentPackage;
                                    boolean numberKey = AppStateHelper.isNumberKey();
                                    // The worker input carries the locked package under
                                    // "lock_package_name" and the key mode under "is_number_key".
                                    LinkedHashMap map = new LinkedHashMap<>();
                                    map.put("lock_package_name", lockPackage);
                                    map.put("is_number_key", numberKey);
                                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UnlockWorker.class);
                                    Data inputData = new Data.Builder().putAll(map).build();
                                    Objects.requireNonNull(inputData);
                                    builder.setInputData(inputData);
                                    TimeUnit unit = TimeUnit.MILLISECONDS;
                                    builder.setInitialDelay(0L, unit);
                                    OneTimeWorkRequest request = builder.build();
                                    // Unique work named "gesture_worker" with REPLACE means a
                                    // request from an earlier tick that has not run yet is swapped
                                    // out, so at most one waits under that name.
                                    WorkManager.getInstance(service).enqueueUniqueWork("gesture_worker", ExistingWorkPolicy.REPLACE, request);
                                    // Remembers which app the worker was queued for; the branch
                                    // below compares against it.
                                    service.lockedPackage = service.currentPackage;
                                }
                            } else {
                                LockService.lockArmed = true;
                            }
                        } else if (!service.lockedPackage.equals(service.currentPackage)) {
                            if (AppStateHelper.isNumberKey()) {
                                if (ApiLevelUtils.isServiceRunning(service, NumberUnlockService.class)) {
                                    service.stopService(new Intent(service, NumberUnlockService.class));
                                }
                            } else if (ApiLevelUtils.isServiceRunning(service, GestureUnlockService.class)) {
                                service.stopService(new Intent(service, GestureUnlockService.class));
                            }
                        }
                    } else {
                        service.selfStopped = true;
                        service.stopSelf();
                    }
                }
                return;
            default:
                ((StreamObserver) this.downstream).onNext(obj);
                return;
        }
    }

    private final void handleError(Throwable th2) {
    }

    @Override
    public final void onError(Throwable th2) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores errors.
                return;
            default:
                Disposable current = (Disposable) this.disposable;
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                // After termination an error is not sent downstream; it goes to
                // `ToastUtils.reportError` instead.
                if (current == disposableHelper) {
                    ToastUtils.reportError(th2);
                    return;
                } else {
                    this.disposable = disposableHelper;
                    ((StreamObserver) this.downstream).onError(th2);
                    return;
                }
        }
    }
}
