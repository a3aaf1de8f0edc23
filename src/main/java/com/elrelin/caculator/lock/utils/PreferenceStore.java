package com.elrelin.caculator.lock.utils;

/**
 * The app's preferences as several screens name them: the SharedPreferences behind
 * ThemeManager.getPrefs(), read through the preferences field or written through the put and save
 * methods (committed at once, like ThemeManager's save methods). Also reached as
 * ThemeManager.getInstance(), Prefs.getInstance(), ThemeHelper.getPrefs() and
 * AppUtils.getPreferences().
 */
public final class PreferenceStore {
    private static PreferenceStore instance;

    /** The SharedPreferences, or null before the application has attached them. */
    public Object preferences;

    private PreferenceStore() {
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        instance.preferences = ThemeManager.getPrefs().value;
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        state.AppStateHelper.putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        state.AppStateHelper.putInt(key, value);
    }

    public void putString(String key, String value) {
        state.AppStateHelper.putString(key, value);
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    /** Value first, then key, as ThemeManager.saveInt. */
    public void saveInt(int value, String key) {
        putInt(key, value);
    }
}
