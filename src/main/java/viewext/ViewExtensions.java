package viewext;

import android.view.View;

/** Padding helpers of the lock screens. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Sets the same left and right padding, keeping the top and bottom padding. */
    public static void applyHorizontalPadding(int padding, View view) {
        if (view != null) {
            view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        }
    }
}
