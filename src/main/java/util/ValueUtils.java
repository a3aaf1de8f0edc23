package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Turns loosely typed values into typed ones.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** The strings of a collection, in order; anything else gives an empty list. */
    public static List<String> unwrap(Object value) {
        if (!(value instanceof Collection)) {
            return Collections.emptyList();
        }
        List<String> out = new ArrayList<>();
        for (Object item : (Collection<?>) value) {
            if (item instanceof String) {
                out.add((String) item);
            }
        }
        return out;
    }
}
