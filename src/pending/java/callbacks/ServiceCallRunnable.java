/*
 * Runs one service call as a task. Kind 0 registers a completer on a ServiceConnector and then
 * hands the wrapped action to it, while kinds 1 and 2 make a binder call through the owner and
 * pass completer2 to the callback objects built for that call. The superclass completer receives
 * any exception that escapes execute. A RemoteException from either binder call is caught here,
 * logged, and set on completer2 wrapped in a RuntimeException.
 */
package callbacks;

import android.os.RemoteException;

import async.Completer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ServiceCallRunnable extends CompletableRunnable {
    /**
     * Completer followed for the whole call; for kind 0 it joins the connector's completers set
     * and is removed again when its task completes.
     */
    public final Completer completer2;

    public final int kind;
    public final Object target;
    public final Object owner;

    /** Constructor that takes the action to be executed once connected to the service. */
    public ServiceCallRunnable(ServiceConnector manager, Completer completer, Completer completer2, CompletableRunnable completableRunnable) {
        super(completer);
        this.completer2 = completer2;
        this.target = completableRunnable;
        this.owner = manager;
        // This constructor always sets kind 0, so target must be a CompletableRunnable and owner a
        // ServiceConnector.
        this.kind = 0;
    }

    /**
     * Used for kinds 1 and 2: target must be a List for kind 1 and a HashMap for kind 2 to pass
     * the casts in execute, and passing kind 0 here would fail the ServiceConnector cast.
     */
    public ServiceCallRunnable(com.google.android.play.core.assetpacks.n_2 connection, Completer completer, Object objTarget,
                               Completer completer2, int kind) {
        super(completer);
        this.completer2 = completer2;
        this.kind = kind;
        this.target = objTarget;
        this.owner = connection;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                synchronized (((ServiceConnector) owner).lock) {
                    ((ServiceConnector) owner).completers.add(completer2);
                    // When completer2's task finishes, CompleteCallback kind 0 removes it from
                    // this same set under this same lock.
                    completer2.task.addOnCompleteCallback(new CompleteCallback(owner, completer2, 0));
                    // The atomic counter tracks how many simultaneous clients want to use the connection.
                    // In other words, if it is 0, you can assume that the service is not connected.
                    if (((ServiceConnector) owner).clientCount.getAndIncrement() > 0) {
                        ((ServiceConnector) owner).logger.debug("Already connected to the service.");
                    }
                    // runTask is called for every caller whatever the counter held; the counter's
                    // old value changes only whether the log line is written.
                    ServiceConnector.runTask((ServiceConnector) owner, (CompletableRunnable) target); // Executes the parameter action.
                }
                break;
            case 1:
                Completer completer1 = completer2;
                com.google.android.play.core.assetpacks.n_2 serviceStub = (com.google.android.play.core.assetpacks.n_2) owner;
                List listCancelled = (List) target;
                ArrayList arrayList =
                        com.google.android.play.core.assetpacks.n_2.l(listCancelled);
                try {
                    serviceStub.d.service.r0(
                            serviceStub.a,
                            arrayList,
                            com.google.android.play.core.assetpacks.n_2.h(),
                            new com.google.android.play.core.assetpacks.i(
                                    serviceStub, completer1, 0));
                } catch (RemoteException e) {
                    // The exception is caught rather than rethrown, so completer2 gets the error
                    // and the superclass completer in run is not reached.
                    com.google.android.play.core.assetpacks.n_2.g.d(e, "cancelDownloads(%s)", listCancelled);
                    completer1.setError(new RuntimeException(e));
                }
                break;
            default:
                Completer completer4 = completer2;
                com.google.android.play.core.assetpacks.n_2 serviceStub2 = (com.google.android.play.core.assetpacks.n_2) owner;
                com.google.android.play.core.assetpacks.j_2 j1 =
                        new com.google.android.play.core.assetpacks.j_2(serviceStub2, completer4, 0);
                try {
                    serviceStub2.d.service.Z(
                            serviceStub2.a,
                            com.google.android.play.core.assetpacks.n_2.k(
                                    (HashMap) target),
                            j1);
                } catch (RemoteException e) {
                    // As with kind 1, the failure is logged and reported only through completer2.
                    com.google.android.play.core.assetpacks.n_2.g.d(e, "syncPacks");
                    completer4.setError(new RuntimeException(e));
                }
                break;
        }
    }
}
