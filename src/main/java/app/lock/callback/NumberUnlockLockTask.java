/*
 * Starts and ends the input lockout on the number unlock screen. Option 0 blocks input and starts
 * a LockCountdownTimer with mode 5 that holds this task. Any other value empties every dot and
 * accepts input again.
 */
package app.lock.callback;

import android.widget.ImageView;

import ads.util.ColorMath;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.ui.activity.NumberUnlockActivity;
import com.elrelin.calculator.lock.R;

import java.util.Iterator;

import app.lock.tasks.LockCountdownTimer;

public final class NumberUnlockLockTask implements Runnable {
	public final NumberUnlockActivity activity;
	public final int option;

	public NumberUnlockLockTask(NumberUnlockActivity activity, int option) {
		this.option = option;
		this.activity = activity;
	}

	@Override
	public final void run() {
		NumberUnlockActivity activity = this.activity;
		switch (option) {
			case 0:
				activity.inputLocked = true;

				long millisInFuture;
				// This screen reads its leave time and lock length from their own
				// AppLockApplication getters, and 1000L keeps the multiplication in long
				// arithmetic. Example: a 30-second lock left 12,000 ms ago resumes with 30,000 −
				// 12,000 = 18,000 ms.
				if (activity.lockedOut) {
					activity.lockedOut = false;
					long currentTime = ColorMath.currentTimeMillis();
					long lastEnterPasswdDateMilliseconds = AppLockApplication.getLastUnlockLeaveTime();
					// Continue a lockout that was still running when the screen was left
					if (currentTime - lastEnterPasswdDateMilliseconds < AppLockApplication.getUnlockLockSeconds() * 1000L) {
						millisInFuture = (AppLockApplication.getUnlockLockSeconds() * 1000L) - (currentTime - lastEnterPasswdDateMilliseconds);
					} else {
						millisInFuture = 0L;
					}
				} else {
					// A fresh lockout reads its length from lockDurations at lockIndex and adds
					// one millisecond.
					millisInFuture = activity.lockDurations[activity.lockIndex] + 1;
				}
				activity.countDownTimer = new LockCountdownTimer(5, millisInFuture, this).start();
				break;
			default:
				Iterator it = activity.pointViews.iterator();
				while (it.hasNext()) {
					((ImageView) it.next()).setImageResource(R.drawable.ic_circle);
				}
				activity.inputLocked = false;
		}
	}
}
