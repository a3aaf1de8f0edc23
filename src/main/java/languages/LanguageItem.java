package languages;

import java.util.Locale;

/**
 * One row of the language lists: the BCP 47 tag (also the name of the row's flag asset) and the
 * name shown, which is the language's own name.
 */
public final class LanguageItem {
    public final String languageTag;
    public final String displayName;
    public final Locale locale;

    public LanguageItem(String languageTag, String displayName) {
        this.languageTag = languageTag;
        this.displayName = displayName;
        this.locale = Locale.forLanguageTag(languageTag);
    }

    public LanguageItem(Locale locale) {
        this(locale.toLanguageTag(), displayNameOf(locale));
    }

    /** The language's name in that language, first letter capitalized, e.g. "Español". */
    public static String displayNameOf(Locale locale) {
        String name = locale.getDisplayName(locale);
        if (name.isEmpty()) {
            return locale.toLanguageTag();
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    @Override
    public String toString() {
        return displayName;
    }
}
