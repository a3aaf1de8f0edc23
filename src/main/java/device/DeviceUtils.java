package device;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;

/** Screen facts the lock overlays are sized by. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    private static Display defaultDisplay(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return displayManager == null ? null : displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    }

    /**
     * The full screen size as {width, height} for the given orientation
     * (Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE): in portrait the shorter side
     * is the width, in landscape the longer one.
     */
    @SuppressWarnings("deprecation")
    public static int[] getScreenSize(Context context, int orientation) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = defaultDisplay(context);
        if (display != null) {
            display.getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        int shorter = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longer = Math.max(metrics.widthPixels, metrics.heightPixels);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return new int[]{longer, shorter};
        }
        return new int[]{shorter, longer};
    }

    private static DisplayCutout cutout(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        Display display = defaultDisplay(context);
        return display == null ? null : display.getCutout();
    }

    public static boolean hasDisplayCutout(Context context) {
        return cutout(context) != null;
    }

    /** The widest side inset the cutout needs (left or right), 0 without a cutout. */
    public static int getCutoutInset(Context context) {
        DisplayCutout cutout = cutout(context);
        if (cutout == null) {
            return 0;
        }
        return Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight());
    }

    /**
     * The biometric prompt needs an activity from Android 9, so a lock overlay (a service) asks for
     * the fingerprint through a transparent activity there.
     */
    public static boolean shouldUseTransparentActivity() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
