/*
 * Reacts to the remote process dying by failing each queued task on the owning connector and then
 * releasing its outstanding completers. The integer kind picks how the owner is cast: 0 means a
 * ServiceConnector, and any other value means a RemoteConnector. Both branches take the same steps
 * on the matching fields. Queued tasks get their errors before the queue is emptied, and completer
 * release runs under the owner's lock.
 */
package callbacks;

import android.os.IBinder;
import android.os.RemoteException;

import remote.RemoteConnector;
import remote.RemoteTask;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {

    /**
     * Connector whose tasks and completers are failed on death; its runtime type must match kind,
     * or the cast in binderDied throws ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public BinderDeathRecipient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void binderDied() {
        switch (kind) {
            case 0:
                ServiceConnector binderDeathHandlerService = (ServiceConnector) this.owner;
                binderDeathHandlerService.logger.debug("reportBinderDeath");
                if (binderDeathHandlerService.callbackRef.get() != null) {
                    throw new ClassCastException();
                }
                binderDeathHandlerService.logger.debug("%s : Binder has died.", binderDeathHandlerService.name);
                // Each queued task that has a completer gets its own RemoteException naming the
                // connector, so name "svc" yields "svc : Binder has died." and a null name yields
                // "null : Binder has died."; tasks built without a completer are dropped with no
                // error.
                for (CompletableRunnable binderDeathRunnable : binderDeathHandlerService.pendingTasks) {
                    RemoteException iBinderDeathRemoteException =
                            new RemoteException(String.valueOf(binderDeathHandlerService.name).concat(" : Binder has died."));
                    if (binderDeathRunnable.completer != null) {
                        binderDeathRunnable.completer.setError(iBinderDeathRemoteException);
                    }
                }
                // Emptying the queue after the loop keeps a later death report from failing these
                // same tasks a second time.
                binderDeathHandlerService.pendingTasks.clear();
                // releaseCompleters runs under the same lock that CompleteCallback and
                // ServiceCallRunnable hold while changing the connector's completers set.
                synchronized (binderDeathHandlerService.lock) {
                    binderDeathHandlerService.releaseCompleters();
                }
                break;
            default:
                // Every kind other than 0 lands here, so an owner that is not a RemoteConnector
                // fails the cast.
                RemoteConnector binderDeathHandlerService1 = (RemoteConnector) this.owner;
                binderDeathHandlerService1.logger.debug("reportBinderDeath");
                if (binderDeathHandlerService1.callbackRef.get() != null) {
                    throw new ClassCastException();
                }
                binderDeathHandlerService1.logger.debug("%s : Binder has died.", binderDeathHandlerService1.name);
                for (RemoteTask cancelRequest : binderDeathHandlerService1.pendingTasks) {
                    RemoteException iBinderDeathRemoteException1 = new RemoteException(String.valueOf(binderDeathHandlerService1.name).concat(" : Binder has died."));
                    if (cancelRequest.completer != null) {
                        cancelRequest.completer.setError(iBinderDeathRemoteException1);
                    }
                }
                binderDeathHandlerService1.pendingTasks.clear();
                synchronized (binderDeathHandlerService1.lock) {
                    binderDeathHandlerService1.releaseCompleters();
                }
        }
    }
}
