package bus;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app-wide event bus under the name the video screens use; events go through eventbus.RxBus.
 */
public final class RxBus {
    private RxBus() {
    }

    public static void post(Object event) {
        eventbus.RxBus.post(event);
    }

    public static <T> Observable<T> toObservable(Class<T> eventType) {
        return eventbus.RxBus.toObservable(eventType);
    }
}
