/*
 * Final class that hands an IBinder and its descriptor string to the superclass constructor
 * unchanged.
 */
package ads.util;

import dramerex.zm;

import android.os.IBinder;

public final class BinderServiceProxy extends zm implements yg_2 {
    public BinderServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
