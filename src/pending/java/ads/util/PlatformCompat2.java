/*
 * Static wrappers over Android platform calls for SDK extension versions, window insets and
 * process exit history. Callers need API level 30 or higher, where these platform APIs first
 * appear.
 */
package ads.util;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsets.Type;

import java.util.List;

public abstract class PlatformCompat2 {
    public static int getDevExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    /**
     * Each of these wrappers reports the extension version for the SDK level it passes in: 30, 31,
     * 33 or 34.
     */
    public static int getExtensionVersionAt30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getExtensionVersionAt31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getExtensionVersionAt33() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int getExtensionVersionAt34() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static Insets getCombinedInsets(WindowInsets insets) {
        // Returns the union of system bar and display cutout insets, which takes the larger value
        // on each side.
        return insets.getInsets(Type.systemBars() | Type.displayCutout());
    }

    public static List getProcessExitReasons(ActivityManager manager) {
        // A null package means the caller's own package, pid 0 matches all processes, and a
        // maximum of 0 returns every record.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static List getProcessExitReasonsByPackage(ActivityManager manager, String packageName) {
        // A maximum of 1 returns only the most recent record.
        return manager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static List getProcessExitReasonsByPackageWithLimit(ActivityManager manager, String packageName, int maxCount) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, maxCount);
    }

    public static Insets getDisplayCutoutInsets(WindowInsets insets) {
        return insets.getInsets(Type.displayCutout());
    }
}
