package com.elrelin.caculator.lock.utils;

/** The app's preferences (see PreferenceStore). */
public final class Prefs {
    private Prefs() {
    }

    public static PreferenceStore getInstance() {
        return PreferenceStore.getInstance();
    }
}
