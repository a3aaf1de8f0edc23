/*
 * Gson type token that keeps the List<Theme> element type at runtime for deserializing.
 */
package com.elrelin.caculator.lock.utils;

import com.elrelin.caculator.lock.model.Theme;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ThemeListToken extends TypeToken<List<Theme>> {
    public ThemeListToken() {}
}
