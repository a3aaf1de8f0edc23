package event;

/**
 * Posting side of the app-wide event bus under the name the pattern lock screen uses; events go
 * through eventbus.RxBus.
 */
public final class EventPublisher {
    public static final EventPublisher instance = new EventPublisher();

    private EventPublisher() {
    }

    public static EventPublisher getInstance() {
        return instance;
    }

    public void post(Object event) {
        eventbus.RxBus.post(event);
    }
}
