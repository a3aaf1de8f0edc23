package util;

import android.content.Context;

/** Density-independent pixels to pixels. */
public final class DpHelper {
    private DpHelper() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
