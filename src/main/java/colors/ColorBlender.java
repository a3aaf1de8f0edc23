package colors;

import android.graphics.Color;

/**
 * Color mixing for ad backdrops.
 */
public final class ColorBlender {
    private ColorBlender() {
    }

    /** An opaque half-and-half mix of the two colors. */
    public static int blend(int first, int second) {
        int red = (Color.red(first) + Color.red(second)) / 2;
        int green = (Color.green(first) + Color.green(second)) / 2;
        int blue = (Color.blue(first) + Color.blue(second)) / 2;
        return Color.rgb(red, green, blue);
    }
}
