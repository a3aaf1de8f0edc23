package components;

import android.os.Binder;

import com.elrelin.caculator.lock.service.GestureUnlockService;

/**
 * Gives clients bound in the same process direct access to the GestureUnlockService instance.
 */
public final class BinderImpl extends Binder {
    public final GestureUnlockService service;

    public BinderImpl(GestureUnlockService service) {
        this.service = service;
    }

    public GestureUnlockService getService() {
        return service;
    }
}
