package com.elrelin.caculator.lock.utils;

import android.content.Context;

import com.elrelin.caculator.lock.model.Theme;

import java.io.File;

/** The unlock theme and its files for the lock screens, and the app's preferences (see ThemeManager). */
public final class AppUtils {
    private static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() {
    }

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    public static PreferenceStore getPreferences() {
        return PreferenceStore.getInstance();
    }

    public Theme getCurrentTheme(Context context) {
        return ThemeManager.getUnlockedTheme(context);
    }

    public File getThemeFile(Context context, int themeId, String name) {
        return ThemeManager.getThemeFile(context, themeId, name);
    }
}
