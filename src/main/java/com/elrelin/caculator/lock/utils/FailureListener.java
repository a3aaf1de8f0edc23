/*
 * Failure handler for Play services tasks whose behaviour depends on the constructor: the
 * no-argument form logs the error, and the ThemeVersion form ignores it.
 */
package com.elrelin.caculator.lock.utils;

import android.util.Log;

public final class FailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final int mode;

    public FailureListener() {
        this.mode = 1;
    }

    private final void ignoreFailure(Exception exc) {}

    @Override
    public final void onFailure(Exception exc) {
        switch (this.mode) {
            case 0:
                // Theme download failures are ignored
                break;
            default:
                Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
                break;
        }
    }

    /**
     * The ThemeVersion argument only selects mode 0; it is not stored.
     */
    public FailureListener(ThemeVersion themeVersion) {
        this.mode = 0;
    }
}
