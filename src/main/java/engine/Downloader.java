package engine;

import java.util.ArrayList;
import java.util.List;

/**
 * The download engine. A listener that is expired gets no more callbacks, e.g. when the
 * download service pauses everything.
 */
public class Downloader {
    public final List<Object> expiredListeners = new ArrayList<>();

    public synchronized void expire(Object listener) {
        if (!expiredListeners.contains(listener)) {
            expiredListeners.add(listener);
        }
    }

    public synchronized boolean isExpired(Object listener) {
        return expiredListeners.contains(listener);
    }
}
