package concurrent.future;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.elrelin.caculator.lock.service.LockService;

/**
 * Helpers of the lock services: the lock switch, and the screen measures the lock overlays are
 * laid out with.
 */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    /** Whether app lock is switched on (the "appLockState" setting the LockService follows). */
    public static boolean isLockEnabled(Context context) {
        return LockService.lockState;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The full screen size in px, as {width, height} for the given orientation
     * (Configuration.ORIENTATION_LANDSCAPE gives the longer side first).
     */
    public static int[] getScreenSize(Context context, int orientation) {
        int width;
        int height;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = windowManager.getMaximumWindowMetrics();
            width = metrics.getBounds().width();
            height = metrics.getBounds().height();
        } else if (windowManager != null) {
            Point size = new Point();
            Display display = windowManager.getDefaultDisplay();
            display.getRealSize(size);
            width = size.x;
            height = size.y;
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        int shorter = Math.min(width, height);
        int longer = Math.max(width, height);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return new int[]{longer, shorter};
        }
        return new int[]{shorter, longer};
    }

    /** Whether the screen has a display cutout (notch). */
    public static boolean isNotchDevice(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        WindowInsets insets = windowManager.getCurrentWindowMetrics().getWindowInsets();
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    /**
     * Whether the fingerprint of an overlay lock screen must be checked by the transparent lock
     * activity: from Android 10 a service cannot check a fingerprint from the background, so the
     * activity asks through the system biometric prompt.
     */
    public static boolean shouldUseTransparentActivity() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
