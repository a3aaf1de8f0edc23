/*
 * Provides the same field operations as the other helpers with plain field access under a lock on
 * the future itself. Each compare-and-set checks c, b or a against expect by reference and writes
 * update only on a match. m and n swap in TOMBSTONE or NONE and return the previous value. Waiter
 * node writes in q and p take no lock.
 */
package concurrent.future;

import com.google.common.util.concurrent.b_2;

public final class SynchronizedHelper extends com.bumptech.glide.d_2 {
  @Override
  public final void q(WaiterNode node, Thread newValue) {
    node.a = newValue;
  }

  @Override
  public final void p(WaiterNode node, WaiterNode newValue) {
    node.b = newValue;
  }

  @Override
  public final boolean g(
      b_2 future, WaiterNode expect, WaiterNode update) {
    synchronized (future) {
      if (future.c != expect) {
        return false;
      }
      future.c = update;
    }
    return true;
  }

  @Override
  public final boolean e(b_2 future, ListenerNode expect, ListenerNode update) {
    synchronized (future) {
      if (future.b != expect) {
        return false;
      }
      future.b = update;
    }
    return true;
  }

  @Override
  public final ListenerNode m(b_2 future) {
    synchronized (future) {
      ListenerNode old = future.b;
      // When the marker is already present the field is left as is, so a returned TOMBSTONE means
      // the list was already detached.
      if (old != ListenerNode.TOMBSTONE) {
        future.b = ListenerNode.TOMBSTONE;
      }
      return old;
    }
  }

  @Override
  public final WaiterNode n(b_2 future) {
    synchronized (future) {
      WaiterNode old = future.c;
      if (old != WaiterNode.NONE) {
        future.c = WaiterNode.NONE;
      }
      return old;
    }
  }

  @Override
  public final boolean f(b_2 future, Object expect, Object update) {
    synchronized (future) {
      if (future.a != expect) {
        return false;
      }
      future.a = update;
    }
    return true;
  }
}
