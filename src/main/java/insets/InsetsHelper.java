package insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads views by the window insets on the sides a mask names, on top of the padding the view had
 * when the listener was set. Mask bits: 1 left, 2 top, 4 right, 8 bottom; 16 adds the keyboard to
 * the bottom inset and 32 adds the display cutout to every side (63 is all of them).
 */
public final class InsetsHelper {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;
    public static final int IME = 16;
    public static final int CUTOUT = 32;

    private InsetsHelper() {
    }

    public static Rect paddingOf(View view) {
        return new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /** The insets that mask counts: system bars, plus the cutout and the keyboard if asked. */
    public static Insets insetsFor(int mask, WindowInsetsCompat insets) {
        int types = WindowInsetsCompat.Type.systemBars();
        if ((mask & CUTOUT) != 0) {
            types |= WindowInsetsCompat.Type.displayCutout();
        }
        if ((mask & IME) != 0) {
            types |= WindowInsetsCompat.Type.ime();
        }
        return insets.getInsets(types);
    }

    public static void pad(View view, int mask, Rect base, Insets bars) {
        view.setPadding(
                base.left + ((mask & LEFT) != 0 ? bars.left : 0),
                base.top + ((mask & TOP) != 0 ? bars.top : 0),
                base.right + ((mask & RIGHT) != 0 ? bars.right : 0),
                base.bottom + ((mask & BOTTOM) != 0 ? bars.bottom : 0));
    }

    public static void applyPadding(int mask, View view) {
        final Rect base = paddingOf(view);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            pad(v, mask, base, insetsFor(mask, insets));
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
