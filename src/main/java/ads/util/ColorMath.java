package ads.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Objects;

/**
 * Small shared helpers: interpolation, the current time, list-item inflation, menu item
 * visibility, string builders and a toast.
 */
public final class ColorMath {
    private ColorMath() {
    }

    /** Linear interpolation from start to end: start + fraction * (end - start). */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }

    public static float lerp(float end, float start, float fraction, float base) {
        return interpolate(end, start, fraction, base);
    }

    /** The current wall-clock time in milliseconds. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long timestamp() {
        return System.currentTimeMillis();
    }

    /** Inflates a list item layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Shows or hides two menu items; an id the menu lacks is skipped. */
    public static void setItemsVisible(Menu menu, int firstId, boolean firstVisible, int secondId, boolean secondVisible) {
        setVisible(menu, firstId, firstVisible);
        setVisible(menu, secondId, secondVisible);
    }

    public static void setMenuItemsVisible(Menu menu, int firstId, boolean firstVisible, int secondId, boolean secondVisible) {
        setItemsVisible(menu, firstId, firstVisible, secondId, secondVisible);
    }

    private static void setVisible(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** One step of a combined hash: (hash + value) * multiplier. */
    public static int b(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static void showToast(Context context, int messageRes, Context owner, int duration) {
        Context target = owner != null ? owner : context;
        Toast.makeText(target, target.getString(messageRes), duration).show();
    }
}
