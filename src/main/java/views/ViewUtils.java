package views;

import android.view.View;
import android.view.ViewGroup;

/** Layout helpers of the lock screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets the view's top margin in pixels; views without margin parameters are left alone. */
    public static void setTopMargin(int topMargin, View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }
}
