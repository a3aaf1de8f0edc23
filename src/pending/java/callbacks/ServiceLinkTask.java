/*
 * Deferred CompletableRunnable work for two service connections, picked by kind. Kind 0 finishes
 * binding the asset module service: it turns the binder into an interface, stores it on the
 * RemoteServiceManager, registers the death recipient, then drains tasks queued while binding. Any
 * other kind sends a keepAlive call through the service reached from the n_2 connection and fails
 * the secondary completion source if that call throws.
 */
package callbacks;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.task2.TaskCompletionSource;

import com.google.android.play.core.assetpacks.j_2;
import com.google.android.play.core.assetpacks.n_2;

import java.util.ArrayList;

public final class ServiceLinkTask extends CompletableRunnable {

    /**
     * 0 from the first constructor, 1 from the second; execute treats every non-zero value as the
     * keep-alive path.
     */
    public final int kind;
    /**
     * An IBinder for kind 0, the secondary TaskCompletionSource for kind 1.
     */
    public final Object payload;
    public final Object owner;

    public ServiceLinkTask(ServiceConnectionImpl connection, IBinder service) {
        this.kind = 0;
        this.owner = connection;
        this.payload = service;
    }

    public ServiceLinkTask(n_2 connection,
                           TaskCompletionSource completionSource,
                           TaskCompletionSource secondary) {
        // completionSource goes to the base class; only secondary is failed by execute on a
        // RemoteException.
        super(completionSource);
        this.kind = 1;
        this.owner = connection;
        this.payload = secondary;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                ServiceConnectionImpl connection = (ServiceConnectionImpl) this.owner;
                int i = ProtocolConstants.value;
                IBinder binder = (IBinder) this.payload;
                AssetModuleInterface module = null;
                if (binder != null) {
                    String descriptor = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";
                    IInterface iFace = binder.queryLocalInterface(descriptor);
                    if (iFace instanceof AssetModuleInterface) {
                        module = (AssetModuleInterface) iFace;
                    } else {
                        module = new InterfaceProxy(binder, descriptor, 0);
                    }
                }
                RemoteServiceManager manager = (RemoteServiceManager) connection.owner;
                AssetModuleInterface moduleService = module;

                manager.service = moduleService;

                manager.logger.info("linkToDeath");
                try {
                    // If the remote process dies, manager.deathRecipient is called; a
                    // RemoteException here means the binder was already dead, and it is only
                    // logged while queued tasks still run.
                    manager.service.asBinder().linkToDeath(manager.deathRecipient, 0);
                } catch (RemoteException remoteException) {
                    Object[] args = new Object[0];
                    manager.logger.error(remoteException, "linkToDeath failed", args);
                }
                manager.binding = false;
                ArrayList list = manager.pendingTasks;
                // Size is read once: tasks added while the loop runs are skipped here and then
                // dropped by the clear below.
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    Object task = list.get(index);
                    ((Runnable) task).run();
                }
                manager.pendingTasks.clear();
                return;
            }
            default: {
                n_2 connection = (n_2) this.owner;
                try {
                    connection.e.service.keepAlive(connection.a, n_2.h(),
                            new j_2(connection, (TaskCompletionSource) this.payload, 1));
                } catch (RemoteException remoteException) {
                    // The error is logged and wrapped in a RuntimeException so waiters on the
                    // secondary source see the failure.
                    n_2.g.error(remoteException, "keepAlive");
                    ((TaskCompletionSource) this.payload).trySetException(new RuntimeException(remoteException));
                }
                return;
            }
        }
    }
}
