package app.lock.callback;

import androidx.lifecycle.g0_2;

import app.cache.CacheStore;

import java.util.Map;

/**
 * Stores each observed map in the shared cache store.
 */
public final class CacheMapObserver implements g0_2 {
    @Override
    public final void b(Object result) {
        Map previous = CacheStore.entries;
        // Each result replaces the shared map as a whole, null included.
        CacheStore.entries = (Map) result;
    }
}
