/*
 * This subclass only passes its IBinder to BaseBinderInterface and adds no behaviour.
 */
package location.internal;

import android.os.IBinder;

public final class BinderInterfaceImpl extends BaseBinderInterface {
  public BinderInterfaceImpl(IBinder binder) {
    super(binder);
  }
}
