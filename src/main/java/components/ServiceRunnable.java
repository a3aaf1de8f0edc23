package components;

import app.lock.tasks.GestureUnlockHolder;

import com.elrelin.caculator.lock.service.GestureUnlockService;

/**
 * The timed steps of the pattern lock screen, done by app.lock.tasks.GestureUnlockHolder: kind 0
 * wipes a wrong pattern; kind 1 starts a lockout countdown (continuing a saved one when the screen
 * opens during it).
 */
public final class ServiceRunnable implements Runnable {
    public final GestureUnlockService service;
    public final int kind;

    public ServiceRunnable(GestureUnlockService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        new GestureUnlockHolder(service, kind).run();
    }
}
