package connection;

import com.google.android.gms.common.Feature;

import client.ConnectionRequest;
import client.ServiceAccessor;
import client.SignOutCallback;

import java.util.Set;

/**
 * A client for interacting with connection back-end services.
 */
public interface ServiceClient
{
    /**
     * Connect to a service.
     */
    void connect(ConnectionRequest request);

    /**
     * Disconnects from the service without giving a reason.
     */
    void disconnect();

    /**
     * Disconnect from a service with a reason.
     */
    void disconnect(String reason);

    /**
     * Gets the {@link Feature}s that are available.
     */
    Feature[] getAvailableFeatures();

    /**
     * Indicates if the client is connected.
     */
    boolean isConnected();

    /**
     * Indicates if an attempt to connect is in progress.
     */
    boolean isConnecting();

    /**
     * Gets all scopes that this client has been granted access to.
     */
    Set getScopes();

    /**
     * Obtains the remote service through the given accessor for the given scopes.
     */
    void getRemoteService(ServiceAccessor accessor, Set scopes);

    /**
     * Get the minimum APK version
     *
     * @return The minimum APK version
     */
    int getMinApkVersion();
    /**
     * Indicates if this client requires the user to be signed in to use.
     */
    boolean requiresSignIn();

    /**
     * Returns the requested endpoint package name.
     */
    String getEndpointPackageName();

    /**
     * Checks if this client requires connection services to be installed.
     */
    boolean requiresGooglePlayServices();

    /**
     * Returns the message recorded when the client last disconnected.
     */
    String getLastDisconnectMessage();

    /**
     * Handles the user signing out, reporting through the given callback.
     */
    void onUserSignOut(SignOutCallback signOutCallback);
}
