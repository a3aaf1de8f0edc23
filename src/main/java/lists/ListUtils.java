package lists;

import java.util.List;

/** List access from the end, tolerating a missing list or position. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The element at the given position counted from the end, 1 being the last (e.g. the newest
     * saved photo); null when the list is null or shorter.
     */
    public static Object get(int fromEnd, List<?> list) {
        if (list == null || fromEnd < 1 || fromEnd > list.size()) {
            return null;
        }
        return list.get(list.size() - fromEnd);
    }

    /** The element at the given position, or null when the position is outside the list. */
    public static Object getOrNull(int index, List<?> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
