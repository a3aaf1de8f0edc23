package confirm;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import hide.UnhideOptionDialog;

/**
 * The video album screen's delete dialog: restore the albums' files or move them to the recycle
 * bin (see UnhideOptionDialog). dialogBuilder is the same builder as dialog.
 */
public class ConfirmDialog extends UnhideOptionDialog {
    public final AlertDialog.Builder dialogBuilder;

    public ConfirmDialog(Activity activity) {
        super(activity);
        dialogBuilder = dialog;
    }
}
