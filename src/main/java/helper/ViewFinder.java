package helper;

import android.app.Activity;
import android.view.View;

/**
 * View lookups of the dialog and screen bindings and the keyboard helper, as the language picker
 * and the security question screen name them (the same as app.binding.ViewFinder).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return app.binding.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T findChild(int id, View root) {
        return app.binding.ViewFinder.findChildViewById(id, root);
    }

    public static void hideKeyboard(Activity activity) {
        app.binding.ViewFinder.hideKeyboard(activity);
    }
}
