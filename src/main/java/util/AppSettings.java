package util;

import android.content.SharedPreferences;

import com.elrelin.caculator.lock.AppLockApplication;

/** Settings of the app lock's older screens, kept in the app preferences. */
public final class AppSettings {
    public static final String KEY_TIP_LOCK = "tipsNewApp";
    public static final String KEY_SHOW_USER_HELP = "showUserHelp";
    public static final String KEY_SERVICE_STARTED = "lockServiceStarted";
    public static final String KEY_LAST_UPDATE_CHECK = "lastUpdateCheckTime";

    private AppSettings() {
    }

    /** Whether a newly installed app brings up the offer to lock it. */
    public static boolean isTipLockEnabled() {
        return prefs() != null && prefs().getBoolean(KEY_TIP_LOCK, false);
    }

    public static void setTipLockEnabled(boolean enabled) {
        if (prefs() != null) prefs().edit().putBoolean(KEY_TIP_LOCK, enabled).apply();
    }

    /** The user lock's help is shown until the user goes on from it once. */
    public static boolean shouldShowUserHelp() {
        return prefs() == null || prefs().getBoolean(KEY_SHOW_USER_HELP, true);
    }

    public static void setShowUserHelp(boolean show) {
        if (prefs() != null) prefs().edit().putBoolean(KEY_SHOW_USER_HELP, show).apply();
    }

    public static boolean isServiceStarted() {
        return prefs() != null && prefs().getBoolean(KEY_SERVICE_STARTED, false);
    }

    public static void setServiceStarted(boolean started) {
        if (prefs() != null) prefs().edit().putBoolean(KEY_SERVICE_STARTED, started).apply();
    }

    public static long getLastUpdateCheckTime() {
        return prefs() == null ? 0L : prefs().getLong(KEY_LAST_UPDATE_CHECK, 0L);
    }

    public static void setLastUpdateCheckTime(long time) {
        if (prefs() != null) prefs().edit().putLong(KEY_LAST_UPDATE_CHECK, time).apply();
    }

    private static SharedPreferences prefs() {
        return AppLockApplication.preferences;
    }
}
