/*
 * Performs the atomic reads, writes and swaps on a future's waiter list, listener list and value,
 * and on a waiter node's thread and next link, through five reflective field updaters supplied by
 * the caller. Node writes use lazySet. The three compare-and-set methods loop and report failure
 * only once the field no longer holds the expected value. m and n swap in the TOMBSTONE or NONE
 * marker and return whatever was there before, so later calls get the marker back.
 */
package concurrent.future;

import com.google.common.util.concurrent.b_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends com.bumptech.glide.d_2 {
  public final AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater;
  public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater;
  public final AtomicReferenceFieldUpdater<b_2, WaiterNode> waitersUpdater;
  public final AtomicReferenceFieldUpdater<b_2, ListenerNode> listenersUpdater;
  public final AtomicReferenceFieldUpdater<b_2, Object> valueUpdater;

  public AtomicUpdaterHelper(
      AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater,
      AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater,
      AtomicReferenceFieldUpdater<b_2, WaiterNode> waitersUpdater,
      AtomicReferenceFieldUpdater<b_2, ListenerNode> listenersUpdater,
      AtomicReferenceFieldUpdater<b_2, Object> valueUpdater) {
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }

  @Override
  public final void q(WaiterNode node, Thread newValue) {
    // lazySet orders this store after earlier writes but does not force it to become visible to
    // other threads at once.
    threadUpdater.lazySet(node, newValue);
  }

  @Override
  public final void p(WaiterNode node, WaiterNode newValue) {
    nextUpdater.lazySet(node, newValue);
  }

  @Override
  public final boolean g(b_2 future, WaiterNode expect, WaiterNode update) {
    // A failed compareAndSet while the field still equals expect is retried rather than reported,
    // so a false result means the field really holds another value.
    while (!waitersUpdater.compareAndSet(future, expect, update)) {
      // Retry only while the field still holds the expected value.
      if (waitersUpdater.get(future) != expect) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean e(b_2 future, ListenerNode expect, ListenerNode update) {
    while (!listenersUpdater.compareAndSet(future, expect, update)) {
      if (listenersUpdater.get(future) != expect) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final ListenerNode m(b_2 future) {
    // getAndSet is atomic, so when threads race only one receives the list that was stored; the
    // others receive TOMBSTONE.
    return listenersUpdater.getAndSet(future, ListenerNode.TOMBSTONE);
  }

  @Override
  public final WaiterNode n(b_2 future) {
    return waitersUpdater.getAndSet(future, WaiterNode.NONE);
  }

  @Override
  public final boolean f(b_2 future, Object expect, Object update) {
    while (!valueUpdater.compareAndSet(future, expect, update)) {
      if (valueUpdater.get(future) != expect) {
        return false;
      }
    }
    return true;
  }
}
