/*
 * Binder that hands in-process clients the GestureUnlockService instance held in its service
 * field.
 */
package app.lock.tasks;

import android.os.Binder;

import com.elrelin.caculator.lock.service.GestureUnlockService;

public final class ServiceBinder extends Binder {
    public final GestureUnlockService service;

    public ServiceBinder(GestureUnlockService service) {
        this.service = service;
    }
}
