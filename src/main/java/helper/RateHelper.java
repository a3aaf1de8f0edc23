package helper;

import android.view.View;

/** Shows a view or gives it the hidden visibility passed (see ui.RateHelper). */
public final class RateHelper {
    private RateHelper() {
    }

    public static void setVisibility(View view, int hiddenVisibility, boolean visible) {
        ui.RateHelper.setVisibleIf(view, hiddenVisibility, visible);
    }

    public static void toggleVisibility(View view, int hiddenVisibility, boolean visible) {
        setVisibility(view, hiddenVisibility, visible);
    }
}
