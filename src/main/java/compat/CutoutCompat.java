package compat;

import android.os.Build;
import android.view.WindowManager;

/** Lets an overlay window extend into the display cutout on the short edges (Android 9 and up). */
public final class CutoutCompat {
    private CutoutCompat() {
    }

    public static void apply(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
