package holder;

import host.ServiceHost;

/**
 * Holds the running LockService for the foreground-app poll (app.lock.tasks.AppSwitchObserver).
 */
public class ServiceHolder extends ServiceHost {
    public ServiceHolder() {
    }

    public ServiceHolder(Object service) {
        super(service);
    }
}
