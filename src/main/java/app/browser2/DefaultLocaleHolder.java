/*
 * Holds a shared set and the default locale captured once, when the class loads.
 */
package app.browser2;

import java.util.HashSet;
import java.util.Locale;

public final class DefaultLocaleHolder {
    public static final HashSet entries = new HashSet();
    public static final Locale locale = Locale.getDefault();
}
