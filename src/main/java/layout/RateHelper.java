package layout;

import android.view.View;
import android.view.ViewGroup;

/** Layout helpers of the vault home. */
public final class RateHelper {
    private RateHelper() {
    }

    /** Moves the view to the given start margin, in pixels. */
    public static void applyMargin(int start, View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(start);
        view.setLayoutParams(params);
    }
}
