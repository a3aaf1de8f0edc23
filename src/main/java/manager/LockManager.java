package manager;

import com.elrelin.caculator.lock.service.LockService;

import holder.ServiceHolder;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The LockService's handle on its own work: it holds the service (for the package receiver and
 * the foreground-app poll) and the subscription of that poll, which {@link #release} ends when
 * the service is destroyed.
 */
public class LockManager extends ServiceHolder {
    public final int kind;
    /** The running foreground-app poll, or null. */
    public volatile Disposable disposable;

    public LockManager(int kind) {
        this.kind = kind;
    }

    public LockManager(int kind, Object service) {
        super(service);
        this.kind = kind;
    }

    /** Ends the foreground-app poll and marks the service as stopped. */
    public void release() {
        Disposable current = disposable;
        disposable = null;
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }
        LockService.serviceStarted = false;
        LockService.isRunning = false;
    }
}
