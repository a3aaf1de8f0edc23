package com.lanbenix.languagepicker;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import languages.LanguageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The languages the picker offers and the switch of the app language (per-app locales through
 * AppCompatDelegate, which recreates the open screens).
 */
public final class LanguageLib {
    /** Tags of the offered languages, in the order shown. */
    public static final String[] LANGUAGE_TAGS = {
            "en", "es", "pt", "fr", "de", "it", "ru", "tr", "ar", "hi", "id", "vi", "th", "ja", "ko", "zh-CN"
    };

    private static List<LanguageItem> languages;

    private LanguageLib() {
    }

    public static synchronized List<LanguageItem> getLanguages() {
        if (languages == null) {
            ArrayList<LanguageItem> list = new ArrayList<>();
            for (String tag : LANGUAGE_TAGS) {
                list.add(new LanguageItem(Locale.forLanguageTag(tag)));
            }
            languages = Collections.unmodifiableList(list);
        }
        return languages;
    }

    /** The language the app shows now: the chosen app locale, else the system's. */
    public static Locale getCurrentLocale() {
        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
        if (!appLocales.isEmpty() && appLocales.get(0) != null) {
            return appLocales.get(0);
        }
        return Locale.getDefault();
    }

    /** Index of the current language in getLanguages(), matched by language code; -1 if absent. */
    public static int indexOfCurrent() {
        String language = getCurrentLocale().getLanguage();
        List<LanguageItem> list = getLanguages();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).locale.getLanguage().equals(language)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Makes locale the app language. With asDefault the JVM default locale changes too, so
     * formatting in this process follows at once.
     */
    public static void applyLocale(Locale locale, boolean asDefault) {
        if (locale == null) {
            return;
        }
        if (asDefault) {
            Locale.setDefault(locale);
        }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale));
    }
}
