package utils;

import java.util.Locale;

/** The language the phone shows. */
public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static boolean isChinese() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
