package utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Dialog and keyboard helpers of the browser (see keyboard.KeyboardUtils), and the flag the photo
 * album screen raises when the screen goes off while it is on top.
 */
public final class KeyboardUtils {
    public static boolean active;

    private KeyboardUtils() {
    }

    public static void adjustDialogWindow(Context context, Dialog dialog) {
        keyboard.KeyboardUtils.styleDialog(context, dialog);
    }

    public static void hideKeyboard(Context context, View view) {
        keyboard.KeyboardUtils.hideKeyboard(context, view);
    }
}
