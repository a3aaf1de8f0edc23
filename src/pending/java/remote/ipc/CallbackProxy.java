/*
 * Wraps an IBinder as an ICallback through BaseBinderInterface, adding no methods.
 */
package remote.ipc;

import android.os.IBinder;

import location.internal.BaseBinderInterface;

public final class CallbackProxy extends BaseBinderInterface implements ICallback {
    public CallbackProxy(IBinder binder) {
        super(binder);
    }
}
