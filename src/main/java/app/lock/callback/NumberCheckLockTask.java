/*
 * Locks number input after failed attempts and unlocks it when the wait ends. Option 0 sets
 * inputLocked and starts a LockCountdownTimer with mode 4 that holds this task. Any other value
 * resets every dot to an empty circle and accepts input again. The inputLocked flag on the
 * activity is the state both steps share.
 */
package app.lock.callback;

import android.widget.ImageView;

import ads.util.ColorMath;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.ui.activity.NumberCheckActivity;
import com.elrelin.calculator.lock.R;

import java.util.Iterator;

import app.lock.tasks.LockCountdownTimer;

public final class NumberCheckLockTask implements Runnable {
	public final NumberCheckActivity activity;
	public final int option;

	public NumberCheckLockTask(NumberCheckActivity activity, int option) {
		this.option = option;
		this.activity = activity;
	}

	@Override
	public final void run() {
		NumberCheckActivity activity = this.activity;
		switch (option) {
			case 0:
				activity.inputLocked = true;

				long millisInFuture;
				// Resuming after the screen was left counts from the saved leave time. For
				// example, a 60-second lock left 45,000 ms ago gives 60,000 − 45,000 = 15,000 ms,
				// and the value is 0 once the lock has fully elapsed.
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
					// A fresh lockout takes its length from lockDurations at lockDurationIndex,
					// plus one millisecond.
					millisInFuture = activity.lockDurations[activity.lockDurationIndex] + 1;
				}
				activity.countDownTimer = new LockCountdownTimer(4, millisInFuture, this).start();
				break;
			default:
				Iterator<ImageView> it = activity.pointViews.iterator();
				while (it.hasNext()) {
					it.next().setImageResource(R.drawable.ic_circle);
				}
				activity.inputLocked = false;
		}
	}
}
