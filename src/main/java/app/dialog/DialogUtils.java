package app.dialog;

import android.app.Activity;

import app.dynamite.DynamiteUtils;

import com.elrelin.caculator.lock.utils.DialogCallback;

/** The app's two-button confirm dialog (see DynamiteUtils.showConfirmDialog). */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void showConfirmDialog(Activity activity, String title, String message, String leftButtonTitle,
                                         String rightButtonTitle, DialogCallback callback, boolean isConfirmedDialog) {
        DynamiteUtils.showConfirmDialog(activity, title, message, leftButtonTitle, rightButtonTitle, callback,
                isConfirmedDialog);
    }
}
