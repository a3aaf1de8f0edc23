/*
 * Handles the keypad of the number unlock screen. Option 0 deletes, options 1 to 9 enter those
 * digits, and any other value enters 0. Every key is ignored while the activity's inputLocked flag
 * is set, so the keypad does nothing during a lockout.
 */
package app.lock.callback;

import android.view.View;
import android.widget.TextView;

import com.elrelin.caculator.lock.ui.activity.NumberUnlockActivity;
import com.elrelin.calculator.lock.R;

public final class NumberUnlockKeyClickListener implements View.OnClickListener {
	public final NumberUnlockActivity activity;
	public final int option;

	public NumberUnlockKeyClickListener(NumberUnlockActivity activity, int option) {
		this.option = option;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		NumberUnlockActivity activity = this.activity;
		switch (option) {
			case 0:
				// Delete the last entered digit and clear its dot
				if (!activity.inputLocked && activity.inputDigits.size() != 0) {
					// The dot index is size − 1, and that dot is cleared before the digit is
					// removed. With three digits entered, dot 2 is emptied and the list drops to
					// two. An empty list or locked input makes this key do nothing.
					activity.pointViews.get(activity.inputDigits.size() - 1).setImageResource(R.drawable.ic_circle);
					activity.inputDigits.remove(activity.inputDigits.size() - 1);
					break;
				}
				break;
			case 1:
				// Each digit key passes its matching text view to onNumberClick, so the
				// option-to-digit mapping lives only in this switch.
				if (!activity.inputLocked) {
					activity.onNumberClick((TextView) activity.binding.tvNumber1);
				}
				break;
			case 2:
				if (!activity.inputLocked) {
					activity.onNumberClick((TextView) activity.binding.tvNumber2);
				}
				break;
			case 3:
				if (!activity.inputLocked) {
					activity.onNumberClick(activity.binding.tvNumber3);
				}
				break;
			case 4:
				if (!activity.inputLocked) {
					activity.onNumberClick(activity.binding.tvNumber4);
				}
				break;
			case 5:
				if (!activity.inputLocked) {
					activity.onNumberClick(activity.binding.tvNumber5);
				}
				break;
			case 6:
				if (!activity.inputLocked) {
					activity.onNumberClick(activity.binding.tvNumber6);
				}
				break;
			case 7:
				if (!activity.inputLocked) {
					activity.onNumberClick(activity.binding.tvNumber7);
				}
				break;
			case 8:
				if (!activity.inputLocked) {
					activity.onNumberClick((TextView) activity.binding.tvNumber8);
				}
				break;
			case 9:
				if (!activity.inputLocked) {
					activity.onNumberClick((TextView) activity.binding.tvNumber9);
				}
				break;
			default:
				if (!activity.inputLocked) {
					// The default branch doubles as the 0 key, so an unexpected option value
					// enters a 0 rather than being ignored.
					activity.onNumberClick((TextView) activity.binding.tvNumber0);
				}
		}
	}
}
