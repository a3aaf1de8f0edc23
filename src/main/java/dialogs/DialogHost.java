package dialogs;

/**
 * Hands an event to the app-wide event bus (eventbus.RxBus). The video album picker sends a
 * ListDialog through it when the user leaves with a choice.
 */
public final class DialogHost {
    public static final DialogHost shared = new DialogHost();

    private DialogHost() {
    }

    public void show(Object event) {
        eventbus.RxBus.post(event);
    }
}
