package event;

import io.reactivex.rxjava3.core.Observable;

/**
 * Subscribing side of the app-wide event bus: the events of one class (and its subclasses).
 */
public final class EventStream {
    private EventStream() {
    }

    public static <T> Observable<T> observe(Class<T> eventType) {
        return eventbus.RxBus.toObservable(eventType);
    }
}
