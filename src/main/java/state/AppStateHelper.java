package state;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.util.Log;

import com.elrelin.caculator.lock.utils.ThemeManager;

/**
 * The app's settings and session state as the screens read them. The settings live in the
 * preferences behind ThemeManager.getPrefs(), under the keys the screens that change them write
 * (the calculator, the passcode screens, the settings switches). The other AppStateHelper classes
 * (app.state, appstate, prefs, app.prefs, app.camera, core) and the settings facades delegate
 * here, so every screen reads one store.
 *
 * Before the preferences are attached (ThemeManager.getPrefs().value is set when the application
 * starts), reads give the defaults and writes are dropped.
 */
public final class AppStateHelper {
    /** Set once the calculator passcode has been created. */
    public static final String KEY_PASSWORD_CREATED = "fistcalculator";
    /** The plain calculator passcode; the default opens the vault until one is created. */
    public static final String KEY_CALCULATOR_PASSWORD = "password";
    public static final String DEFAULT_CALCULATOR_PASSWORD = "11223344";
    /** Index of the chosen security question, -1 while none is set. */
    public static final String KEY_SECURITY_QUESTION = "secretQuestion_id";
    public static final String KEY_SECURITY_ANSWER = "question";
    /** True when apps are locked with the number keypad, false for the pattern. */
    public static final String KEY_NUMBER_MODE = "IsNumModel";
    /** Hash of the app-lock PIN (see crypto.PasswordHasher.hash). */
    public static final String KEY_NUMBER_PASSWORD = "NumPassword";
    /** A correct passcode on the check screen also ends visitor mode. */
    public static final String KEY_UNLOCK_USER_BY_ENTER = "UnlockUserByEnter";
    public static final String KEY_UNLOCK_FINGER = "key_unlock_finger";
    /** Fingerprint only: the keypad or pattern stays hidden on the lock screens. */
    public static final String KEY_HIDE_PASSWORD = "key_hide_pass_word";
    public static final String KEY_SHOW_ANIMATION = "key_show_animation_unlock";
    /** Position of the chosen unlock animation; -1 picks one at random. */
    public static final String KEY_ANIMATION_TYPE = "key_animation_type";
    /** Index of the disguise icon in the icon list; the icon dialog writes it. */
    public static final String KEY_ICON_INDEX = "key_icon_index";
    /** Path of the custom main-screen background, empty for the default one. */
    public static final String KEY_BACKGROUND = "key_image_main";
    public static final String KEY_SKIPPED_SECURITY_QUESTION = "key_has_skipped_security_question";

    /** The photo album the vault screens work in; -1 is the default album. */
    private static volatile int currentImageGroupId = -1;
    /** The video album the vault screens work in; -1 is the default album. */
    private static volatile long currentVideoGroupId = -1L;

    private AppStateHelper() {
    }

    /** The app's preferences, or null before the application has attached them. */
    public static SharedPreferences getPreferences() {
        Object value = ThemeManager.getPrefs().value;
        return value instanceof SharedPreferences ? (SharedPreferences) value : null;
    }

    public static boolean getBoolean(String key, boolean def) {
        SharedPreferences preferences = getPreferences();
        return preferences == null ? def : preferences.getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        SharedPreferences preferences = getPreferences();
        return preferences == null ? def : preferences.getInt(key, def);
    }

    public static String getString(String key, String def) {
        SharedPreferences preferences = getPreferences();
        return preferences == null ? def : preferences.getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).commit();
        }
    }

    public static void putInt(String key, int value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            preferences.edit().putInt(key, value).commit();
        }
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).commit();
        }
    }

    // --- The calculator passcode ---

    public static boolean isPasswordCreated() {
        return getBoolean(KEY_PASSWORD_CREATED, false);
    }

    /** The vault is locked behind the calculator once a passcode exists. */
    public static boolean isLockEnabled() {
        return isPasswordCreated();
    }

    public static boolean isLockActive() {
        return isLockEnabled();
    }

    public static String getCalculatorPassword() {
        return getString(KEY_CALCULATOR_PASSWORD, DEFAULT_CALCULATOR_PASSWORD);
    }

    public static int getSecurityQuestion() {
        return getInt(KEY_SECURITY_QUESTION, -1);
    }

    public static int getSavedIndex() {
        return getSecurityQuestion();
    }

    public static String getSecurityAnswer() {
        return getString(KEY_SECURITY_ANSWER, "");
    }

    public static boolean hasSkippedSecurityQuestion() {
        return getBoolean(KEY_SKIPPED_SECURITY_QUESTION, false);
    }

    // --- The app lock ---

    /** True for the number keypad, false for the pattern. */
    public static boolean isNumberKey() {
        return getBoolean(KEY_NUMBER_MODE, false);
    }

    public static boolean isPasswordMode() {
        return isNumberKey();
    }

    public static void setNumberKey(boolean numberMode) {
        putBoolean(KEY_NUMBER_MODE, numberMode);
    }

    /** The app lock uses the PIN (number keypad) rather than the pattern. */
    public static boolean isLoggedIn() {
        return isNumberKey();
    }

    /** The stored PIN hash, empty while no PIN has been created. */
    public static String getAccountName() {
        return getStoredPassword();
    }

    /** The stored PIN hash, empty while no PIN is set. */
    public static String getStoredPassword() {
        return getString(KEY_NUMBER_PASSWORD, "");
    }

    public static boolean isUserUnlockEnabled() {
        return getBoolean(KEY_UNLOCK_USER_BY_ENTER, false);
    }

    public static boolean shouldResetVisitor() {
        return isUserUnlockEnabled();
    }

    public static boolean isFingerprintEnabled() {
        return getBoolean(KEY_UNLOCK_FINGER, false);
    }

    public static boolean isHidePasswordEnabled() {
        return getBoolean(KEY_HIDE_PASSWORD, false);
    }

    public static Boolean isHidePassword() {
        return Boolean.valueOf(isHidePasswordEnabled());
    }

    public static boolean isAnimationEnabled() {
        return getBoolean(KEY_SHOW_ANIMATION, false);
    }

    public static int getAnimationIndex() {
        return getInt(KEY_ANIMATION_TYPE, -1);
    }

    // --- Disguise and look ---

    public static int getSelectedIconIndex() {
        return getInt(KEY_ICON_INDEX, 0);
    }

    public static int getIconIndex() {
        return getSelectedIconIndex();
    }

    public static void setSelectedIconIndex(int index) {
        putInt(KEY_ICON_INDEX, index);
    }

    public static String getBackgroundPath() {
        return getString(KEY_BACKGROUND, "");
    }

    // --- The albums the vault screens work in ---

    public static int getCurrentImageGroupId() {
        return currentImageGroupId;
    }

    public static void setCurrentImageGroupId(int groupId) {
        currentImageGroupId = groupId;
    }

    public static void saveGroupId(int groupId) {
        setCurrentImageGroupId(groupId);
    }

    public static long getCurrentVideoGroupId() {
        return currentVideoGroupId;
    }

    public static void setCurrentVideoGroupId(long groupId) {
        currentVideoGroupId = groupId;
    }

    // --- Process state ---

    /** True while one of the app's own screens is in the foreground. */
    public static boolean isInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** Verbose trace of a state change of the given component. */
    public static void trace(String tag) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, "state changed");
        }
    }
}
