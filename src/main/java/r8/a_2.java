package r8;

import app.executor.TaskExecutors;

import java.util.concurrent.Executor;

/**
 * The app's background executor holder: a() is the shared instance, a the executor that runs the
 * database and file work in submission order.
 */
public final class a_2 {
    public static a_2 instance;
    public final Executor a;

    public a_2(Executor executor) {
        this.a = executor;
    }

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2(TaskExecutors.getInstance().serialExecutor);
        }
        return instance;
    }
}
