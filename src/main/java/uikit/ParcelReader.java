package uikit;

import android.app.Activity;

import dialogs.DialogHelper;

/** Builds the album delete dialog of the photo album screen. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static DialogHelper createDialog(Activity activity) {
        return new DialogHelper(activity);
    }
}
