/*
 * Removes a finished completer from the collection its owner keeps, once that completer's task
 * reports completion. kind 0 targets a ServiceConnector, 1 a CompletionRegistry's pending
 * collection, and any other value a RemoteConnector.
 */
package callbacks;

import async.CompletionCallback;
import async.Completer;
import async.PendingTask;
import registry.CompletionRegistry;
import remote.RemoteConnector;

public final class CompleteCallback implements CompletionCallback {

    public final Object owner;
    public final Completer completer;
    public final int kind;

    public CompleteCallback(Object owner, Completer completer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.completer = completer;
    }

    @Override
    public final void onComplete(PendingTask task) {
        // Both connector branches remove under the connector's lock, the lock ServiceCallRunnable
        // holds when it adds the completer; the registry branch takes no lock here.
        switch (kind) {
            case 0:
                ServiceConnector assetPackServiceController = (ServiceConnector) this.owner;
                Completer completer = this.completer;
                synchronized (assetPackServiceController.lock) {
                    assetPackServiceController.completers.remove(completer);
                }
                break;
            case 1:
                CompletionRegistry completionListener2 = (CompletionRegistry) this.owner;
                completionListener2.pending.remove(this.completer);
                break;
            default:
                RemoteConnector completionListener = (RemoteConnector) this.owner;
                Completer completer1 = this.completer;
                synchronized (completionListener.lock) {
                    completionListener.completers.remove(completer1);
                }
        }
    }
}
