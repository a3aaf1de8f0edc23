package app.ui.details;

import android.app.Dialog;
import android.view.View;

/**
 * The OK button of the details dialogs: kind 7 PhotoDetailDialog, 8 app.ui.SettingsDialog (video). Either
 * way the target dialog closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog target;

    public DialogClickListener(int kind, Dialog target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.dismiss();
    }
}
