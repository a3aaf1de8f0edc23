package app.security;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Window setup every screen gets before its content is set: the content is laid out under the
 * system bars, and BaseActivity pads the root by the bar insets.
 */
public final class PasswordHasher {
    private PasswordHasher() {
    }

    public static void applyTo(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
