package com.elrelin.caculator.lock.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A request for the resources of the given languages, built by LanguageRequestBuilder.
 */
public final class LanguageRequest {
    public final List<Locale> languages;

    public LanguageRequest(LanguageRequestBuilder builder) {
        this.languages = Collections.unmodifiableList(new ArrayList<>(builder.languages));
    }

    public List<Locale> getLanguages() {
        return languages;
    }
}
