/*
 * Applies the display cutout's safe insets as padding to the view given at construction, which
 * need not be the view the listener is attached to. The insets are returned unchanged for further
 * handling.
 */
package com.elrelin.caculator.lock.utils;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;

    public CutoutInsetsListener(View view) {
        this.view = view;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        DisplayCutout displayCutoutCompat = insets.getDisplayCutout();
        // When the window has no cutout, getDisplayCutout returns null and the view keeps its
        // current padding.
        if (displayCutoutCompat != null) {
            this.view.setPadding(displayCutoutCompat.getSafeInsetLeft(), displayCutoutCompat.getSafeInsetTop(), displayCutoutCompat.getSafeInsetRight(), displayCutoutCompat.getSafeInsetBottom());
        }
        return insets;
    }
}
