package app.lock.tasks;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.ui.widget.LockPatternView;

/**
 * Timed steps of the pattern lock screen (GestureUnlockService). Kind 0 wipes the drawn pattern.
 * Any other kind starts a lockout: the pattern is wiped and disabled, and a LockCountdownTimer
 * (mode 0, with this holder as its target) counts down and enables it again.
 */
public final class GestureUnlockHolder implements Runnable {
    public final int kind;
    public final GestureUnlockService service;

    public GestureUnlockHolder(GestureUnlockService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        LockPatternView patternView = (LockPatternView) service.binding.d;
        switch (this.kind) {
            case 0:
                patternView.clearPattern();
                return;
            default:
                patternView.clearPattern();
                patternView.setEnabled(false);
                long millisInFuture = 0L;
                // lockedOut marks a lockout saved by an earlier start: only the rest of it is
                // waited for, counted from the last wrong pattern.
                if (service.lockedOut) {
                    service.lockedOut = false;
                    long elapsed = System.currentTimeMillis() - AppLockApplication.getLastErrorTime();
                    long total = AppLockApplication.getLockoutSeconds() * 1000L;
                    if (elapsed < total) {
                        millisInFuture = total - elapsed;
                    }
                } else {
                    millisInFuture = service.retryDelays[service.wrongAttempts] + 1;
                }
                if (service.lockoutTimer != null) {
                    service.lockoutTimer.cancel();
                }
                service.lockoutTimer = new LockCountdownTimer(0, millisInFuture, this).start();
                return;
        }
    }
}
