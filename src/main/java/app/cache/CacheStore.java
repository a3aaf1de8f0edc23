package app.cache;

import java.util.Map;

/**
 * The last map published by the billing manager's premium state (see
 * app.lock.callback.CacheMapObserver), kept for code that reads it outside the observing screen.
 */
public final class CacheStore {
    public static volatile Map entries;

    private CacheStore() {
    }
}
