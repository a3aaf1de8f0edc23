/*
 * Starts a lockout on the gesture check screen after failed attempts (option 0), or just clears
 * the drawn pattern (any other value). The lockout clears and disables the pattern view, then
 * starts a LockCountdownTimer with mode 2 that is given this task. The timer is stored on the
 * activity.
 */
package app.lock.callback;

import ads.util.ColorMath;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.ui.activity.GestureCheckActivity;

import app.lock.tasks.LockCountdownTimer;

public final class GestureCheckLockTask implements Runnable {
	public final GestureCheckActivity activity;
	public final int option;

	public GestureCheckLockTask(GestureCheckActivity activity, int option) {
		this.option = option;
		this.activity = activity;
	}

	@Override
	public final void run() {
		GestureCheckActivity activity = this.activity;
		switch (option) {
			case 0:
                activity.binding.lockPatternView.clearPattern();
                activity.binding.lockPatternView.setEnabled(false);

				long millisInFuture;
				// lockedOut is a one-shot flag, reset here so that only this lockout resumes from
				// the saved leave time. Example: with a 30-second lock and a leave time 10,000 ms
				// ago, 30,000 − 10,000 = 20,000 ms remain. Once 30 s have passed, the timer starts
				// at 0.
				if (activity.lockedOut) {
					activity.lockedOut = false;
					long currentTime = ColorMath.currentTimeMillis();
					long lastEnterPasswdDateMilliseconds = AppLockApplication.preferences != null ? AppLockApplication.preferences.getLong("lastAppEnterPwdLeaverDateMiliseconds", 0L) : 0L;
					// Continue a lockout that was still running when the screen was left
					if (currentTime - lastEnterPasswdDateMilliseconds < AppLockApplication.getAppEnterLockSeconds() * 1000) {
						millisInFuture = (AppLockApplication.getAppEnterLockSeconds() * 1000) - (currentTime - lastEnterPasswdDateMilliseconds);
					} else {
						millisInFuture = 0L;
					}
				} else {
					// A fresh lockout takes its length from lockDurations at the current
					// lockIndex, plus one millisecond.
					millisInFuture = activity.lockDurations[activity.lockIndex] + 1;
				}
				activity.countDownTimer = new LockCountdownTimer(2, millisInFuture, this).start();
				break;
			default:
				activity.binding.lockPatternView.clearPattern();
		}
	}
}
