package app.lock.callback;

import androidx.lifecycle.Observer;

import app.cache.CacheStore;

import java.util.Map;

/**
 * Stores each observed map in the shared cache store.
 */
public final class CacheMapObserver implements Observer {
    @Override
    public final void onChanged(Object result) {
        Map previous = CacheStore.entries;
        // Each result replaces the shared map as a whole, null included.
        CacheStore.entries = (Map) result;
    }
}
