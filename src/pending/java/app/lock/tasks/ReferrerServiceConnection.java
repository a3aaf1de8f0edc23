/*
 * Implements ServiceConnection for three uses chosen by mode, with owner and id fixed at
 * construction. Modes 0 and 1 take a Context owner. When connected they pass the binder and this
 * connection to a j0_2 task, with code 13 or 18, on the serial executor of TaskExecutors; when
 * disconnected they only log. Mode 2 takes a c1_2 owner and binds to the Install Referrer service.
 * It resolves the binder under the IGetInstallReferrerService descriptor, using the local i0_2
 * object when queryLocalInterface returns one and otherwise constructing a measurement j0_2 around
 * the binder. Each step is logged, and the resulting interface is handed on in a ReferrerCallback.
 */
package app.lock.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import androidx.appcompat.app.j0_2;

import app.tasks.c1_2;
import app.tasks.i1_2;
import app.tasks.n0;
import app.tasks.o1_2;

import com.google.android.gms.internal.measurement.h0;
import com.google.android.gms.internal.measurement.i0_2;

import app.executor.TaskExecutors;
import referrer.ReferrerCallback;

/**
 * Modes 0 and 1 connect the gesture worker service; mode 2 connects the Install Referrer service.
 */
public final class ReferrerServiceConnection implements ServiceConnection {
    public final int mode;
    public final Object owner;
    public final String id;

    /**
     * This constructor is the only one that sets mode 2 with a c1_2 owner.
     */
    public ReferrerServiceConnection(c1_2 referrerClient, String id) {
        this.mode = 2;
        this.owner = referrerClient;
        this.id = id;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.mode) {
            // Connection work is handed to the serial executor rather than done on the callback
            // thread, with the code argument telling the two tasks apart.
            case 0:
                TaskExecutors.getInstance().serialExecutor.execute(new j0_2(13, service, this));
                return;
            case 1:
                TaskExecutors.getInstance().serialExecutor.execute(new j0_2(18, service, this));
                return;
            default:
                c1_2 referrerClient = (c1_2) this.owner;
                // A null binder is logged as an error and the connection is otherwise ignored.
                if (service == null) {
                    n0 logger = referrerClient.a.i;
                    o1_2.j(logger);
                    logger.j.e("Install Referrer connection returned with null binder");
                    return;
                }
                try {
                    int ignored = h0.a;
                    // Looks up a same-process implementation registered under the referrer service
                    // descriptor before falling back to wrapping the raw binder.
                    IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    i0_2 referrerService = queryLocalInterface instanceof i0_2
                            ? (i0_2) queryLocalInterface
                            : new com.google.android.gms.internal.measurement.j0_2(service,
                                    "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 1);
                    if (referrerService == null) {
                        n0 logger2 = referrerClient.a.i;
                        o1_2.j(logger2);
                        logger2.j.e("Install Referrer Service implementation was not found");
                        return;
                    }
                    n0 logger3 = referrerClient.a.i;
                    o1_2.j(logger3);
                    logger3.o.e("Install Referrer Service connected");
                    i1_2 scheduler = referrerClient.a.j;
                    o1_2.j(scheduler);
                    // The callback receives this connection twice, along with the resolved
                    // interface, and is handed to the scheduler taken from the owner.
                    scheduler.O(new ReferrerCallback(this, referrerService, this));
                    return;
                } catch (RuntimeException e) {
                    n0 logger4 = referrerClient.a.i;
                    o1_2.j(logger4);
                    logger4.j.b(e, "Exception occurred while calling Install Referrer API");
                    return;
                }
        }
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName name) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 only log a warning on disconnect and attempt no rebind.
                Log.w("gesture_worker", "Service is disconnected..");
                return;
            case 1:
                Log.w("gesture_worker", "Service is disconnected..");
                return;
            default:
                // In referrer mode the disconnect is logged on the owner's second logger channel,
                // the same one used for the connected message.
                n0 logger = ((c1_2) this.owner).a.i;
                o1_2.j(logger);
                logger.o.e("Install Referrer Service disconnected");
                return;
        }
    }

    /**
     * Both branches store the same context and id, so modes 0 and 1 differ only in the task code
     * used on connect.
     */
    public ReferrerServiceConnection(Context context, int mode, String id) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.owner = context;
                this.id = id;
                return;
            default:
                this.owner = context;
                this.id = id;
                return;
        }
    }
}
