package viewutils;

import android.app.Activity;
import android.view.View;

/** View lookup by id under a root (see views.ViewFinder), and showing or hiding the keyboard. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T findView(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T findChildById(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T findChild(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T find(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static void showKeyboard(Activity activity) {
        keyboard.KeyboardUtils.showKeyboard(activity);
    }

    public static void hideKeyboard(Activity activity, View view) {
        keyboard.KeyboardUtils.hideKeyboard(activity, view);
    }

    public static void hideKeyboard(Activity activity) {
        keyboard.KeyboardUtils.hideKeyboard(activity);
    }
}
