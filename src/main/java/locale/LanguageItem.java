package locale;

import java.util.Locale;

/**
 * A language offered by the language dialogs, by its locale and the name shown for it.
 */
public final class LanguageItem {
    public final Locale locale;
    /** The locale under the name the settings' language callback reads. */
    public final Locale a;
    public final String displayName;

    public LanguageItem(Locale locale, String displayName) {
        this.locale = locale;
        this.a = locale;
        this.displayName = displayName;
    }

    public LanguageItem(Locale locale) {
        this(locale, languages.LanguageItem.displayNameOf(locale));
    }

    public Locale getLocale() {
        return locale;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
