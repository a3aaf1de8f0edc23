package com.elrelin.caculator.lock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;

import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.lanbenix.adsmodule.AdsApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The application. AdsApplication's lifecycle methods are final, so the preferences and the
 * process-wide context (toasts, notifications) are attached in attachBaseContext, before any
 * provider, activity or service can read them.
 *
 * The lock state lives in the app preferences in two groups: "lastAppEnter*" for the app's own PIN
 * screen (NumberCheckActivity, saveLockState) and "lastUserEnter*" for the overlays over locked apps
 * (GestureUnlockService, NumberUnlockService, saveUnlockState). Each group keeps whether the last
 * entry was correct, when the screen was left, the index into the lockout lengths and the seconds
 * of lockout still left at that moment.
 */
public class AppLockApplication extends AdsApplication implements Configuration.Provider {

    public static final String KEY_APP_CORRECT = "lastAppEnterCorrentPwd";
    public static final String KEY_APP_LEAVE_TIME = "lastAppEnterPwdLeaverDateMiliseconds";
    public static final String KEY_APP_ERROR_INDEX = "lastAppEnterPwdErrorCount";
    public static final String KEY_APP_DELAY = "lastAppEnterPwdDelayTime";
    public static final String KEY_USER_CORRECT = "lastUserEnterCorrentPwd";
    public static final String KEY_USER_LEAVE_TIME = "lastUserEnterPwdLeaverDateMiliseconds";
    public static final String KEY_USER_ERROR_INDEX = "lastUserEnterPwdErrorCount";
    public static final String KEY_USER_DELAY = "lastUserEnterPwdDelayTime";
    public static final String KEY_VISITOR = "visitorState";
    /** Read by LockService; true while apps are locked. */
    public static final String KEY_LOCK_STATE = "appLockState";
    public static final String KEY_INTRUDER_CAPTURE = "autoRecordPic";
    public static final String KEY_WARNING_SOUND = "playWarringSound";
    public static final String KEY_SHOW_SECRET_CONFIG = "showSecretConfig";
    public static final String KEY_REPLY_COUNT = "replyCount";

    public static AppLockApplication instance;
    /** The app preferences (the default preferences file); ThemeManager.getPrefs() holds the same. */
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;
    /** Live screens, weakly held; BaseActivity adds and removes them. */
    public static final List<WeakReference<Activity>> activeActivityList = new ArrayList<>();
    /** Locked apps first, then favourites, then by package name. */
    public static final Comparator<CommLockInfo> lockInfoComparator = new Comparator<CommLockInfo>() {
        @Override
        public int compare(CommLockInfo a, CommLockInfo b) {
            int locked = Boolean.compare(Boolean.TRUE.equals(b.getIsLocked()), Boolean.TRUE.equals(a.getIsLocked()));
            if (locked != 0) {
                return locked;
            }
            int favorite = Boolean.compare(Boolean.TRUE.equals(b.getIsFavoriteApp()), Boolean.TRUE.equals(a.getIsFavoriteApp()));
            if (favorite != 0) {
                return favorite;
            }
            String nameA = a.getPackageName() == null ? "" : a.getPackageName();
            String nameB = b.getPackageName() == null ? "" : b.getPackageName();
            return nameA.compareTo(nameB);
        }
    };

    private static boolean appLockEnabled = true;

    /** Mirrors the "appLockState" preference for this process. */
    public boolean lockEnabled = true;
    private List<CommLockInfo> commLockInfoList;

    public AppLockApplication() {
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        app.base.ParcelReader.appContext = this;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        preferences = prefs;
        sharedPreferences = prefs;
        ThemeManager.getPrefs().value = prefs;
        updateLockState();
    }

    public static AppLockApplication getInstance() {
        return instance;
    }

    public static AppLockApplication get() {
        return instance;
    }

    /** Lets WorkManager start on demand (the worker of LockService is enqueued from the app). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    // --- First-run data ---

    /** Run once the storage access is granted (welcome screen): stores the lock defaults. */
    public void initAppData() {
        initLockData();
    }

    /** Same setup from the permission screen. */
    public void initLockData() {
        // The vault's shared DAO holders: the database lives in external storage, so they are
        // filled here, once storage access is held.
        com.bumptech.glide.RecycleFileHelper.init(this);
        SharedPreferences prefs = preferences;
        if (prefs != null && !prefs.contains(KEY_LOCK_STATE)) {
            prefs.edit().putBoolean(KEY_LOCK_STATE, true).commit();
        }
        updateLockState();
    }

    // --- App lock on/off ---

    public static void updateLockState() {
        SharedPreferences prefs = preferences;
        appLockEnabled = prefs == null || prefs.getBoolean(KEY_LOCK_STATE, true);
        if (instance != null) {
            instance.lockEnabled = appLockEnabled;
        }
    }

    public static boolean isAppLockEnabled() {
        return appLockEnabled;
    }

    public boolean isAppLockOpen() {
        return lockEnabled;
    }

    public void setAppLockOpen(boolean open) {
        if (preferences != null) {
            preferences.edit().putBoolean(KEY_LOCK_STATE, open).commit();
        }
        updateLockState();
    }

    /**
     * The PIN screen was left without a correct entry: the screens of the vault that are still open
     * are closed, so the vault is not reachable behind it.
     */
    public static void lockIfNeeded(Activity activity) {
        if (!isAppLockEnabled()) {
            return;
        }
        for (WeakReference<Activity> reference : new ArrayList<>(activeActivityList)) {
            Activity open = reference.get();
            if (open != null && open != activity && !open.isFinishing()) {
                open.finish();
            }
        }
    }

    // --- Visitor mode ---

    public static void setVisitorMode(boolean visitor) {
        putBoolean(KEY_VISITOR, visitor);
    }

    public static void setVisitorState(boolean visitor) {
        setVisitorMode(visitor);
    }

    // --- Intruder capture and warning sound (advanced settings) ---

    public static boolean isIntruderCaptureEnabled() {
        return getBoolean(KEY_INTRUDER_CAPTURE, false);
    }

    public static boolean isWarningSoundEnabled() {
        return getBoolean(KEY_WARNING_SOUND, false);
    }

    public static boolean isIntruderAlarmEnabled() {
        return isWarningSoundEnabled();
    }

    public static boolean isWarningEnabled() {
        return isWarningSoundEnabled();
    }

    // --- Lockout of the app's own PIN screen ---

    public static void saveLockState(boolean lastEnterCorrect, long leaveTime, int errorIndex, int delaySeconds) {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
            return;
        }
        prefs.edit()
                .putBoolean(KEY_APP_CORRECT, lastEnterCorrect)
                .putLong(KEY_APP_LEAVE_TIME, leaveTime)
                .putInt(KEY_APP_ERROR_INDEX, errorIndex)
                .putInt(KEY_APP_DELAY, delaySeconds)
                .commit();
    }

    /** Seconds of lockout that were left when the PIN screen was last left. */
    public static int getLockTimeoutSeconds() {
        return getInt(KEY_APP_DELAY, 0);
    }

    public static int getAppEnterLockSeconds() {
        return getLockTimeoutSeconds();
    }

    // --- Lockout of the overlays over locked apps ---

    public static void saveUnlockState(boolean lastEnterCorrect, long leaveTime, int errorIndex, int delaySeconds) {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
            return;
        }
        prefs.edit()
                .putBoolean(KEY_USER_CORRECT, lastEnterCorrect)
                .putLong(KEY_USER_LEAVE_TIME, leaveTime)
                .putInt(KEY_USER_ERROR_INDEX, errorIndex)
                .putInt(KEY_USER_DELAY, delaySeconds)
                .commit();
    }

    /** Seconds of lockout that were left when the overlay was last closed. */
    public static int getLockoutSeconds() {
        return getInt(KEY_USER_DELAY, 0);
    }

    public static int getLockDuration() {
        return getLockoutSeconds();
    }

    public static int getUnlockLockSeconds() {
        return getLockoutSeconds();
    }

    /** When the overlay was last closed, in ms. */
    public static long getLastErrorTime() {
        return getLong(KEY_USER_LEAVE_TIME, 0L);
    }

    public static long getLockoutStart() {
        return getLastErrorTime();
    }

    public static long getLockTimeLast() {
        return getLastErrorTime();
    }

    public static long getLockStartTime() {
        return getLastErrorTime();
    }

    public static long getLastUnlockLeaveTime() {
        return getLastErrorTime();
    }

    /** Index into the lockout lengths (0..4). */
    public static int getWrongAttempts() {
        return getInt(KEY_USER_ERROR_INDEX, 0);
    }

    public static void setWrongAttempts(int index) {
        putInt(KEY_USER_ERROR_INDEX, index);
    }

    public static int getLockIndex() {
        return getWrongAttempts();
    }

    public static void setLockIndex(int index) {
        setWrongAttempts(index);
    }

    // --- Legacy lock screens ---

    public boolean isShowSecretConfig() {
        return getBoolean(KEY_SHOW_SECRET_CONFIG, true);
    }

    public void setShowSecretConfig(boolean show) {
        putBoolean(KEY_SHOW_SECRET_CONFIG, show);
    }

    public List<CommLockInfo> getCommLockInfoList() {
        return commLockInfoList;
    }

    public void setCommLockInfoList(List<CommLockInfo> list) {
        this.commLockInfoList = list;
    }

    /** The app has no update feed of its own; updates come through the store. */
    public boolean hasNewVersion() {
        return false;
    }

    public String getUpdateInfo() {
        return "";
    }

    public String getUpdateIntro() {
        return "";
    }

    public String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public int getReplyCount() {
        return getInt(KEY_REPLY_COUNT, 0);
    }

    // --- Preference access ---

    private static boolean getBoolean(String key, boolean def) {
        return preferences == null ? def : preferences.getBoolean(key, def);
    }

    private static int getInt(String key, int def) {
        return preferences == null ? def : preferences.getInt(key, def);
    }

    private static long getLong(String key, long def) {
        return preferences == null ? def : preferences.getLong(key, def);
    }

    private static void putBoolean(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).commit();
        }
    }

    private static void putInt(String key, int value) {
        if (preferences != null) {
            preferences.edit().putInt(key, value).commit();
        }
    }
}
