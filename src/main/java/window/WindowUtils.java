package window;

import android.view.WindowManager;

import compat.CutoutCompat;

/** Window parameter helpers of the lock screens. */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        CutoutCompat.apply(params);
    }
}
