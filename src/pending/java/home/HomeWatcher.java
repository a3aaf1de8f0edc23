package home;

/**
 * Watches the Home and Recents keys (EventReceiver 2): while a listener is set, pressing them
 * marks the app as left.
 */
public class HomeWatcher {
    public Object listener;
}
