/*
 * Holds the IBinder given at construction and returns it from asBinder, as IInterface requires.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseBinderInterface implements IInterface {
  public final IBinder binder;

  public BaseBinderInterface(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
