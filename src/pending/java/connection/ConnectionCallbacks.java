package connection;

/**
 * A set of callbacks related to changes in connection status to a service
 */
public interface ConnectionCallbacks {

    /**
     * Connected to service.
     */
     void onConnected();

    /**
     * Service connection suspended.
     *
     * @param cause The reason for the suspension.
     */
    void onConnectionSuspended(int cause);
}
