package components;

import app.lock.tasks.CommLockTask;

import manager.LockManager;

/**
 * Brings a package change into the lock list off the main thread; the work is
 * app.lock.tasks.CommLockTask's. Kind 1 adds the installed package, kind 0 removes the
 * uninstalled one.
 */
public final class PackageRunnable implements Runnable {
    public final LockManager lockService;
    public final String packageName;
    public final int kind;

    public PackageRunnable(LockManager lockService, String packageName, int kind) {
        this.lockService = lockService;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public void run() {
        new CommLockTask(lockService, packageName, kind).run();
    }
}
