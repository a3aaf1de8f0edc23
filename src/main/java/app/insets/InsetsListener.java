package app.insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetsHelper;

/**
 * Edge-to-edge screens: kind 14 (welcome) pads the screen's root by the system bars and cutout on
 * every side, over the layout's own padding.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    private android.graphics.Rect base;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (base == null) {
            base = InsetsHelper.paddingOf(view);
        }
        int mask = InsetsHelper.LEFT | InsetsHelper.TOP | InsetsHelper.RIGHT | InsetsHelper.BOTTOM | InsetsHelper.CUTOUT;
        InsetsHelper.pad(view, mask, base, InsetsHelper.insetsFor(mask, insets));
        return WindowInsetsCompat.CONSUMED;
    }
}
