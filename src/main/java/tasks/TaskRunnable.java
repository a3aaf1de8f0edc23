package tasks;

/**
 * The camera's small main-thread steps; the work is app.work.TaskRunnable's for the same kind
 * (kind 4 resets the gallery thumbnail button).
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        new app.work.TaskRunnable(kind, target, argument).run();
    }
}
