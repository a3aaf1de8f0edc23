package connection;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Has no members; only its static initializer runs, once at load.
 */
public abstract class WeakSets {
    // Builds a weak-keyed set on class load; the set is not kept
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
