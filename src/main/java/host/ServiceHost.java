package host;

/**
 * Holds the running LockService for the tasks that work on its behalf off the main thread.
 */
public class ServiceHost {
    public Object service;

    public ServiceHost() {
    }

    public ServiceHost(Object service) {
        this.service = service;
    }
}
