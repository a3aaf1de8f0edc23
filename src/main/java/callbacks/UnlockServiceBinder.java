package callbacks;

import android.os.Binder;

import com.elrelin.caculator.lock.service.NumberUnlockService;

/**
 * Gives clients bound in the same process direct access to the NumberUnlockService instance.
 */
public final class UnlockServiceBinder extends Binder {
    public final NumberUnlockService service;

    public UnlockServiceBinder(NumberUnlockService service) {
        this.service = service;
    }

    public NumberUnlockService getService() {
        return service;
    }
}
