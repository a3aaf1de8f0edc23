package ui;

import android.view.View;

/**
 * Shows a view when the condition holds and otherwise gives it the hidden visibility passed
 * (View.GONE or View.INVISIBLE). The other RateHelper classes delegate here.
 */
public final class RateHelper {
    private RateHelper() {
    }

    public static void setVisibleIf(View view, int hiddenVisibility, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : hiddenVisibility);
        }
    }
}
