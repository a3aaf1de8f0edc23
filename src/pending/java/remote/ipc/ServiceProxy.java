/*
 * Wraps an IBinder as an IService through BaseBinderInterface, adding no methods.
 */
package remote.ipc;

import android.os.IBinder;

import location.internal.BaseBinderInterface;

public final class ServiceProxy extends BaseBinderInterface implements IService {
    public ServiceProxy(IBinder binder) {
        super(binder);
    }
}
