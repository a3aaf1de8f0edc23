package util;

import android.app.Activity;

/**
 * Theme setup of the purchase screens, run before super.onCreate: the paywall defaults
 * (LpPaywallDefaults) fill in every purchase attribute the activity theme does not set.
 */
public final class PasswordHasher {
    private PasswordHasher() {
    }

    public static void applyTheme(Activity activity) {
        int style = activity.getResources().getIdentifier("LpPaywallDefaults", "style", activity.getPackageName());
        if (style != 0) {
            activity.getTheme().applyStyle(style, false);
        }
    }
}
