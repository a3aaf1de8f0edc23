/*
 * Builds the list of selectable languages once, at construction, from the locales held by
 * LocaleSettings, and publishes it through languageList. selectedLanguageIndex starts at -1,
 * meaning none is chosen.
 */
package app.clicks;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.f0_2;

import format.ParcelReader;

import java.util.ArrayList;
import java.util.Locale;

import support.ViewFinder;
import locales.LocaleSettings;
import languages.LanguageItem;
import runtime.Intrinsics;

public final class LanguageViewModel extends a_2 {
    public final f0_2 selectedLanguageIndex = new f0_2(-1);
    public final f0_2 languageList = new f0_2();

    public LanguageViewModel(Application application) {
        Intrinsics.e(application, "application");
        ArrayList arrayList = new ArrayList();
        LocaleSettings localeSettings = ViewFinder.getLocaleSettings(application);
        int count = localeSettings.getCount();
        for (int i = 0; i < count; i++) {
            Locale locale = localeSettings.getLocale(i);
            // Null locales are skipped, so the list can be shorter than count and positions need
            // not match LocaleSettings indices.
            if (locale != null) {
                // Each language is named in its own language, so a German locale shows as Deutsch.
                // The tag is the BCP 47 form, such as pt-BR, which the adapter uses in flag file
                // names.
                String displayLanguage = locale.getDisplayLanguage(locale);
                Intrinsics.d(displayLanguage, "getDisplayLanguage(...)");
                String displayName = ParcelReader.toDisplayName(displayLanguage, locale);
                String languageTag = locale.toLanguageTag();
                Intrinsics.d(languageTag, "toLanguageTag(...)");
                arrayList.add(new LanguageItem(locale, displayName, languageTag));
            }
        }
        this.languageList.j(arrayList);
    }
}
