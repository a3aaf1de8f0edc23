package engine;

import java.util.HashMap;
import java.util.Map;

/** What the engine keeps about each transfer (by id) so that it can resume it. */
public class TaskStore {
    public final Map<Integer, Object> records = new HashMap<>();

    public synchronized void put(int id, Object record) {
        records.put(id, record);
    }

    /** Forgets a transfer; true when something was stored for it. */
    public synchronized boolean clear(int id) {
        return records.remove(id) != null;
    }
}
