/*
 * A Binder that gives a bound client the LockService instance it was built with.
 */
package app.lock.tasks;

import android.os.Binder;

import com.elrelin.caculator.lock.service.LockService;

public final class LockServiceBinder extends Binder {
    public final LockService service;

    public LockServiceBinder(LockService lockService) {
        this.service = lockService;
    }
}
