package callbacks;

import async.Completer;

public abstract class CompletableRunnable implements Runnable {
    /**
     * The completer for the tasks wrapped by the {@link CompletableRunnable}.
     *
     * <p>If it is not {@code null}, any {@link Exception} raised during the {@link #run()} method
     * will be used to set the completer to the error state.
     */
    public final Completer completer;

    public CompletableRunnable() {
        this.completer = null;
    }

    public CompletableRunnable(Completer completer) {
        this.completer = completer;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            if (completer != null) {
                completer.setError(exception);
            }
        }
    }
}
