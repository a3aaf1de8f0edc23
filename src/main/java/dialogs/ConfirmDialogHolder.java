package dialogs;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Holds the dialog a screen has open (the recycle bin's audio player), so the screen can close it
 * when it stops.
 */
public class ConfirmDialogHolder {
    public AppCompatDialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
