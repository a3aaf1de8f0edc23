package app.layout;

import android.content.Context;
import android.view.View;

/** Whether a context lays out right to left (Arabic, Hebrew, Persian...). */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
