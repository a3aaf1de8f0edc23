package concurrent.future;

/**
 * Node for a thread waiting on a future; NONE is the shared empty marker.
 */
public final class WaiterNode {
  /**
   * NONE uses the int constructor, so creating it registers no thread. The no-arg constructor
   * stores Thread.currentThread() through the helper.
   */
  public static final WaiterNode NONE = new WaiterNode(0);

  /** The waiting thread; the field is looked up by name. */
  public volatile Thread a;

  /** The next waiter; the field is looked up by name. */
  public volatile WaiterNode b;

  /** Registers the current thread as the waiter. */
  public WaiterNode() {
    com.google.common.util.concurrent.b_2.f.q(this, Thread.currentThread());
  }

  /** Constructor for NONE. */
  public WaiterNode(int ignored) {}
}
