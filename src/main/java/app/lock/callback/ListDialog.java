package app.lock.callback;

/**
 * The background step of a lock switch in the app-lock list, done by AsyncTaskRunner of the same
 * kind: kind 0 stores the lock state of one app (true locks it) for the list screen held by the
 * holder.
 */
public final class ListDialog implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object data;
    public final boolean flag;

    public ListDialog(int kind, Object holder, Object data, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
        this.flag = flag;
    }

    @Override
    public void run() {
        new AsyncTaskRunner(kind, holder, data, flag).run();
    }
}
