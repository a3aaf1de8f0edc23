/*
 * Routes clicks on the disguise screen by option: 0 opens the password change screen, 1 shows the
 * activity's dialog fragment, and any other value opens the background change screen.
 */
package app.lock.callback;

import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.ChangeBackgroundActivity;
import com.elrelin.caculator.lock.ui.activity.ChangePassWordActivity;
import com.elrelin.caculator.lock.ui.activity.DisguiseActivity;

public final class DisguiseClickListener implements View.OnClickListener {
	public final DisguiseActivity activity;
	public final int option;

	public DisguiseClickListener(DisguiseActivity activity, int option) {
		this.option = option;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		DisguiseActivity activity = this.activity;
		switch (option) {
			case 0:
				activity.startActivity(new Intent(activity, ChangePassWordActivity.class));
				break;
			case 1:
				// Show the dialog only when it is not already added
				if (!activity.dialogFragment.isAdded()) {
					// The isAdded check matters because showing a fragment that is already added
					// makes the fragment manager throw an IllegalStateException.
					activity.dialogFragment.show(activity.getSupportFragmentManager(), activity.dialogFragment.getTag());
				}
				break;
			default:
				activity.startActivity(new Intent(activity, ChangeBackgroundActivity.class));
		}
	}
}
