package listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetsHelper;

/**
 * Pads a view over the padding captured before any insets arrived. Kind 6 (onboarding pager): the
 * status bar and cutout at the top; the rest of the screen is padded by its root.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Rect basePadding;

    public InsetsListener(int kind, Rect basePadding) {
        this.kind = kind;
        this.basePadding = basePadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int mask = InsetsHelper.TOP | InsetsHelper.CUTOUT;
        InsetsHelper.pad(view, mask, basePadding, InsetsHelper.insetsFor(mask, insets));
        return insets;
    }
}
