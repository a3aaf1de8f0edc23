package app.lock.callback;

import ads.util.ColorMath;

import app.lock.tasks.LockCountdownTimer;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.ui.activity.GestureUnlockActivity;

/**
 * i = 0 only clears the pattern. Any other value clears it, disables input and starts the lockout
 * countdown.
 */
public final class GestureUnlockTask implements Runnable {
    public final int i;
    public final GestureUnlockActivity activity;

    public GestureUnlockTask(GestureUnlockActivity gestureUnlockActivity, int i) {
        this.i = i;
        this.activity = gestureUnlockActivity;
    }

    @Override
    public final void run() {
        switch (this.i) {
            case 0:
                activity.binding.patternView.clearPattern();
                return;
            default:
                GestureUnlockActivity gestureUnlockActivity = this.activity;
                gestureUnlockActivity.binding.patternView.clearPattern();
                gestureUnlockActivity.binding.patternView.setEnabled(false);
                long j = 0;
                // restoreCountdown is consumed once. The remaining time is duration × 1000 minus
                // the elapsed ms, e.g. 30 and 12000 elapsed give 18000. If the lockout is already
                // over, j stays 0.
                if (gestureUnlockActivity.restoreCountdown) {
                    gestureUnlockActivity.restoreCountdown = false;
                    // Continue a lockout that was started earlier with the time still left
                    long e = ColorMath.now();
                    long h = e - AppLockApplication.getLockStartTime();
                    if (h < AppLockApplication.getLockDuration() * 1000) {
                        j = (AppLockApplication.getLockDuration() * 1000) - h;
                    }
                } else {
                    int i = gestureUnlockActivity.waitIndex;
                    // A fresh lockout uses the current wait time plus 1 ms, e.g. 30000 becomes
                    // 30001.
                    j = gestureUnlockActivity.waitTimes[i] + 1;
                }
                gestureUnlockActivity.countDownTimer = new LockCountdownTimer(3, j, this).start();
                return;
        }
    }
}
