package app.lock.callback;

/**
 * Base of the handlers that act on one screen: activity is that screen (MultiModeWorker sets it
 * to its target).
 */
public class ActivityHolder {
    public Object activity;

    public ActivityHolder() {
    }

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
