package store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The download engine's running transfer tasks. Readers lock on items while iterating.
 */
public final class TaskList {
    public final List items = Collections.synchronizedList(new ArrayList());
}
