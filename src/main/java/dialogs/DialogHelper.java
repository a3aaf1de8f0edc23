package dialogs;

import android.app.Activity;

import hide.UnhideOptionDialog;

/**
 * The photo album screen's delete dialog: restore the albums' files or move them to the recycle
 * bin (see UnhideOptionDialog).
 */
public class DialogHelper extends UnhideOptionDialog {
    public DialogHelper(Activity activity) {
        super(activity);
    }
}
