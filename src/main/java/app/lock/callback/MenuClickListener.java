/*
 * Handles menu clicks by option. Only option 2 does anything, opening an InfoDialog on the clicked
 * view's context; options 0 and 1 and all other values are ignored.
 */
package app.lock.callback;

import android.view.View;

import app.ui.InfoDialog;

public final class MenuClickListener implements View.OnClickListener {
	public final int option;

	public MenuClickListener(int option) {
		this.option = option;
	}

	@Override
	public final void onClick(View v) {
		switch (option) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				InfoDialog dialog = new InfoDialog(v.getContext());
				dialog.show();
				break;
			default:
				break;
		}
	}
}
