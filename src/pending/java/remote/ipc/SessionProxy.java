/*
 * Wraps an IBinder as an ISession through BaseBinderInterface, adding no methods.
 */
package remote.ipc;

import android.os.IBinder;

import location.internal.BaseBinderInterface;

public final class SessionProxy extends BaseBinderInterface implements ISession {
    public SessionProxy(IBinder binder) {
        super(binder);
    }
}
