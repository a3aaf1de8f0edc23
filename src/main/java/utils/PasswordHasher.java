package utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Window and theme setup of a purchase screen, run before super.onCreate: the paywall theme
 * defaults (see util.PasswordHasher) and content under the system bars, which the screen pads by
 * their insets itself.
 */
public final class PasswordHasher {
    private PasswordHasher() {
    }

    public static void setupWindow(Activity activity) {
        util.PasswordHasher.applyTheme(activity);
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
