package app.lock.tasks;

import android.graphics.Rect;
import android.util.Size;

import java.util.Comparator;

/**
 * Kinds 0–2, 4 and 5 adapt a SortFunction held in arg. The default orders sizes by closeness to a
 * Rect. (Trimmed copy: kind 3, CameraX's ordering of its surface candidates, is left out.)
 */
public final class OrderComparator implements Comparator {
    public final int kind;
    public final Object arg;

    public OrderComparator(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // arg must be a SortFunction whose result for these items is a Number, such as its
                // compareTo kinds.
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            case 1:
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            case 2:
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            case 4:
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            case 5:
                return ((Number) ((SortFunction) this.arg).invoke(first, second)).intValue();
            default: {
                Size size = (Size) first;
                Size other = (Size) second;
                Rect rect = (Rect) this.arg;
                // Smaller summed width and height gaps come first. Against 1920×1080, a 1280×720
                // size scores 640 + 360 = 1000 and a 1920×1080 size scores 0, so the latter sorts
                // first.
                return Math.abs(size.getWidth() - rect.width()) + Math.abs(size.getHeight() - rect.height()) - (Math.abs(other.getWidth() - rect.width()) + Math.abs(other.getHeight() - rect.height()));
            }
        }
    }
}
