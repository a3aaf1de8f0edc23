package helpers;

import android.content.Context;

import com.lanbenix.languagepicker.LanguageLib;

import java.util.ArrayList;

import languages.LanguageItem;

/**
 * The languages the settings screen's language dialog lists: the language picker's own list.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static ArrayList<LanguageItem> getLanguages(Context context) {
        return new ArrayList<>(LanguageLib.getLanguages());
    }
}
