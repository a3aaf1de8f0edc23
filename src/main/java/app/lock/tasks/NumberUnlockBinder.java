/*
 * A Binder that gives a bound client the NumberUnlockService instance it was built with.
 */
package app.lock.tasks;

import android.os.Binder;

import com.elrelin.caculator.lock.service.NumberUnlockService;

public final class NumberUnlockBinder extends Binder {
    public final NumberUnlockService service;

    public NumberUnlockBinder(NumberUnlockService numberUnlockService) {
        this.service = numberUnlockService;
    }
}
