package com.elrelin.caculator.lock.utils;

import android.content.Context;

import com.elrelin.caculator.lock.model.Theme;

import java.io.File;

/** The unlock theme and its files for the lock screens, and the app's preferences (see ThemeManager). */
public final class ThemeHelper {
    private static final ThemeHelper INSTANCE = new ThemeHelper();

    private ThemeHelper() {
    }

    public static ThemeHelper getInstance() {
        return INSTANCE;
    }

    public static PreferenceStore getPrefs() {
        return PreferenceStore.getInstance();
    }

    /** The theme chosen for the lock screens, the default one when none is chosen. */
    public Theme loadTheme(Context context) {
        return ThemeManager.getUnlockedTheme(context);
    }

    public File getThemeFile(Context context, int themeId, String name) {
        return ThemeManager.getThemeFile(context, themeId, name);
    }
}
