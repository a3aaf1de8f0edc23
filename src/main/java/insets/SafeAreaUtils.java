package insets;

import android.view.View;

/**
 * Keeps a screen's content clear of the system bars and cutouts (see InsetsHelper for the mask).
 */
public final class SafeAreaUtils {
    private SafeAreaUtils() {
    }

    public static void applyTopAndBottomSafeArea(int mask, View view) {
        InsetsHelper.applyPadding(mask, view);
    }
}
