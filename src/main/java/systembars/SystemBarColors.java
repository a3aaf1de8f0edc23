package systembars;

import android.app.Activity;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Paints the status and navigation bars in one colour, with dark icons on a light colour and light
 * icons on a dark one.
 */
public final class SystemBarColors {
    private SystemBarColors() {
    }

    public static void apply(Activity activity, int colorRes) {
        int color = activity.getColor(colorRes);
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        boolean light = ColorUtils.calculateLuminance(color) > 0.5;
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(light);
        controller.setAppearanceLightNavigationBars(light);
    }
}
