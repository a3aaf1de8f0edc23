package events;

import io.reactivex.rxjava3.core.Observable;

/**
 * Subscribing side of {@link AppEventBus}: the events of one class (and its subclasses).
 */
public final class AppEvents {
    private AppEvents() {
    }

    public static <T> Observable<T> observe(Class<T> eventType) {
        return AppEventBus.instance.toObservable(eventType);
    }

    public static void post(Object event) {
        AppEventBus.instance.post(event);
    }
}
