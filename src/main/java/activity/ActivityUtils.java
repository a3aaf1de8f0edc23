package activity;

import android.app.Activity;

import androidx.core.view.WindowCompat;

import com.elrelin.calculator.lock.R;

/**
 * Window setup of the purchase screens, run before their content is created.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Lays the screen out edge to edge (the screen pads itself from the insets) and fills in the
     * paywall theme values the host theme lacks.
     */
    public static void setupWindow(Activity activity) {
        activity.getTheme().applyStyle(R.style.LpPaywallDefaults, false);
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
