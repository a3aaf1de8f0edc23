package insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Inset listeners by kind. Kind 2 (folder sheet list): the view keeps its own padding plus the
 * navigation bar at the bottom, so the last rows can scroll above it.
 */
public class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object owner;
    private Rect base;

    public InsetsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (base == null) {
            base = InsetsHelper.paddingOf(view);
        }
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        InsetsHelper.pad(view, InsetsHelper.BOTTOM, base, bars);
        return insets;
    }
}
