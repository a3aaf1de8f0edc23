package callbacks;

import app.lock.tasks.PasscodeResetTask;

import com.elrelin.caculator.lock.service.NumberUnlockService;

/**
 * The timed steps of the number lock screen, done by app.lock.tasks.PasscodeResetTask: kind 0
 * clears the dots and takes input again after a wrong PIN; kind 1 starts a lockout countdown
 * (continuing a saved one when the screen opens during it).
 */
public final class ServiceRunnable implements Runnable {
    public final NumberUnlockService service;
    public final int kind;

    public ServiceRunnable(NumberUnlockService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        new PasscodeResetTask(service, kind).run();
    }
}
