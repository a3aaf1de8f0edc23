package helper;

import android.app.Activity;

import confirm.ConfirmDialog;

/** Builds the album delete dialog of the video album screen. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static ConfirmDialog createConfirmDialog(Activity activity) {
        return new ConfirmDialog(activity);
    }
}
