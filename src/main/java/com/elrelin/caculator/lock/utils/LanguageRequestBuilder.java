package com.elrelin.caculator.lock.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Collects the languages of a language request (the app language the user picked).
 */
public final class LanguageRequestBuilder {
    public final int kind;
    public final List<Locale> languages = new ArrayList<>();

    public LanguageRequestBuilder(int kind) {
        this.kind = kind;
    }

    public LanguageRequestBuilder addLanguage(Locale locale) {
        languages.add(locale);
        return this;
    }

    public LanguageRequest build() {
        return new LanguageRequest(this);
    }
}
