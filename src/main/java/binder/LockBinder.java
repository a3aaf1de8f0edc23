package binder;

import android.os.Binder;

import com.elrelin.caculator.lock.service.LockService;

/**
 * Gives clients bound in the same process direct access to the LockService instance.
 */
public final class LockBinder extends Binder {
    public final LockService service;

    public LockBinder(LockService service) {
        this.service = service;
    }

    public LockService getService() {
        return service;
    }
}
