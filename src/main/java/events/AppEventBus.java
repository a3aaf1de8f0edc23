package events;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app-wide event bus under the name the lock and photo screens use; events go through
 * eventbus.RxBus, so every subscriber of the app sees them whichever name posted them.
 */
public final class AppEventBus {
    public static final AppEventBus instance = new AppEventBus();

    private AppEventBus() {
    }

    public static AppEventBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        eventbus.RxBus.post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return eventbus.RxBus.toObservable(eventType);
    }
}
