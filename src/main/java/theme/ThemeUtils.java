package theme;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import systembars.SystemBarColors;

/**
 * Window colours of the module's screens.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** Window background and system bars in the given colour; may run before setContentView. */
    public static void applyBackgroundColor(Activity activity, int colorRes) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getColor(colorRes)));
        SystemBarColors.apply(activity, colorRes);
    }
}
