/*
 * Starts and ends the passcode lockout on NumberUnlockService. Any kind other than 0 sets
 * `lockedOut`, works out the lockout length in milliseconds, and starts a LockCountdownTimer with
 * that length and this task. Kind 0 resets every dot to its default image and clears `lockedOut`,
 * so KeypadClickListener accepts presses again.
 */
package app.lock.tasks;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.calculator.lock.R;

import ads.util.ColorMath;

import java.util.Iterator;

public final class PasscodeResetTask implements Runnable {
    public final int kind;

    public final NumberUnlockService service;

    public PasscodeResetTask(NumberUnlockService numberUnlockService, int i) {
        this.kind = i;
        this.service = numberUnlockService;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NumberUnlockService numberUnlockService = this.service;
                Iterator it = numberUnlockService.dotViews.iterator();
                while (it.hasNext()) {
                    ImageView imageView = (ImageView) it.next();
                    // Theme id 0 uses the built-in circle drawable; other themes load their
                    // default password icon through Glide.
                    if (numberUnlockService.theme.getId() == 0) {
                        imageView.setImageResource(R.drawable.ic_circle);
                    } else {
                        Glide.with(numberUnlockService.app).load(numberUnlockService.theme.getIcPasswordDefault()).into(imageView);
                    }
                }
                // Cleared only after all dots are reset, so new input starts on a blank row.
                numberUnlockService.lockedOut = false;
                return;
            default:
                NumberUnlockService numberUnlockService2 = this.service;
                // Set first so that key presses are ignored while the length is worked out and the
                // timer runs.
                numberUnlockService2.lockedOut = true;
                long j = 0;
                // This resumes a lockout that started earlier. The wait is the lockout seconds ×
                // 1000 minus the time already passed, or 0 if that time is used up. For example,
                // with 30 s and 12,000 ms passed, it waits 18,000 ms. The flag is cleared so the
                // next lockout uses the duration table.
                if (numberUnlockService2.waitingForTimeout) {
                    numberUnlockService2.waitingForTimeout = false;
                    long e = ColorMath.currentTimeMillis();
                    AppLockApplication app = numberUnlockService2.app;
                    app.getClass();
                    long h = e - AppLockApplication.getLockoutStart();
                    app.getClass();
                    if (h < AppLockApplication.getLockoutSeconds() * 1000L) {
                        app.getClass();
                        j = (AppLockApplication.getLockoutSeconds() * 1000L) - h;
                    }
                } else {
                    // A new lockout takes `lockDurations[lockIndex]` plus 1, so `lockIndex` must
                    // be a valid index into that array.
                    int i = numberUnlockService2.lockIndex;
                    j = 1 + numberUnlockService2.lockDurations[i];
                }
                // The timer receives the computed length and this task.
                new LockCountdownTimer(1, j, this).start();
                return;
        }
    }
}
