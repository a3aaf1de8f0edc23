/*
 * Success handler for Play services tasks whose kind picks what to do with the result: store a
 * theme version, complete a TaskCompletionSource, or pass the result to an ErrorHandler.
 */
package com.elrelin.caculator.lock.utils;

import android.content.SharedPreferences;

import callback.ErrorHandler;

public final class SuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final Object payload;

    public SuccessListener(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            // Kind 0 needs a ThemeVersion payload; the task result itself is ignored, and commit
            // writes synchronously.
            case 0:
                {
                    // Remember the theme version that has been downloaded
                    ThemeVersion themeVersion = (ThemeVersion) this.payload;
                    ((SharedPreferences) ThemeManager.getPrefs().value).edit().putLong("key_theme_unlock_version", themeVersion.version).commit();
                    return;
                }
            case 1:
                ((com.google.android.gms.tasks.TaskCompletionSource) this.payload).setResult(obj);
                return;
            default:
                ((ErrorHandler) this.payload).invoke(obj);
                return;
        }
    }
}
