/*
 * Does the same field operations as the other helpers through sun.misc.Unsafe. It uses memory
 * offsets of the future's a, b and c fields and the waiter node's a and b fields, computed once
 * when the class loads. Compare-and-set maps straight to compareAndSwapObject with no retry loop,
 * and node writes use putObject. m and n are built on e and g: they reread the field and retry the
 * swap to the marker until it succeeds or the marker is already there.
 */
package concurrent.future;

import com.google.common.util.concurrent.b_2;

import java.security.PrivilegedActionException;

public final class UnsafeHelper extends com.bumptech.glide.d_2 {
  public static final sun.misc.Unsafe UNSAFE;
  public static final long waitersOffset;
  public static final long listenersOffset;
  public static final long valueOffset;
  public static final long waiterThreadOffset;
  public static final long waiterNextOffset;

  static {
    sun.misc.Unsafe unsafe;
    try {
      // getUnsafe throws SecurityException for callers not loaded by the boot class loader, so the
      // fallback obtains the instance through a privileged action.
      unsafe = sun.misc.Unsafe.getUnsafe();
    } catch (SecurityException tryReflectionInstead) {
      try {
        unsafe =
            (sun.misc.Unsafe) java.security.AccessController.doPrivileged(
                new UnsafeLookupAction());
      } catch (PrivilegedActionException e) {
        // If both paths fail, class initialization stops with the action's underlying cause.
        throw new RuntimeException("Could not initialize intrinsics", e.getCause());
      }
    }
    try {
      waitersOffset = unsafe.objectFieldOffset(b_2.class.getDeclaredField("c"));
      listenersOffset = unsafe.objectFieldOffset(b_2.class.getDeclaredField("b"));
      valueOffset = unsafe.objectFieldOffset(b_2.class.getDeclaredField("a"));
      waiterThreadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
      waiterNextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
      // UNSAFE is assigned only after every offset lookup has succeeded.
      UNSAFE = unsafe;
    } catch (NoSuchFieldException e) {
      throw new RuntimeException(e);
    } catch (RuntimeException e) {
      throw e;
    }
  }

  @Override
  public final void q(WaiterNode node, Thread newValue) {
    UNSAFE.putObject(node, waiterThreadOffset, newValue);
  }

  @Override
  public final void p(WaiterNode node, WaiterNode newValue) {
    UNSAFE.putObject(node, waiterNextOffset, newValue);
  }

  @Override
  public final boolean g(
      b_2 future, WaiterNode expect, WaiterNode update) {
    return UNSAFE.compareAndSwapObject(future, waitersOffset, expect, update);
  }

  @Override
  public final boolean e(b_2 future, ListenerNode expect, ListenerNode update) {
    return UNSAFE.compareAndSwapObject(future, listenersOffset, expect, update);
  }

  @Override
  public final ListenerNode m(b_2 future) {
    ListenerNode oldValue;
    do {
      oldValue = future.b;
    } while (ListenerNode.TOMBSTONE != oldValue && !e(future, oldValue, ListenerNode.TOMBSTONE));
    return oldValue;
  }

  @Override
  public final WaiterNode n(b_2 future) {
    WaiterNode oldValue;
    do {
      oldValue = future.c;
    } while (WaiterNode.NONE != oldValue && !g(future, oldValue, WaiterNode.NONE));
    return oldValue;
  }

  @Override
  public final boolean f(b_2 future, Object expect, Object update) {
    return UNSAFE.compareAndSwapObject(future, valueOffset, expect, update);
  }
}
