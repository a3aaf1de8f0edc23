package executors;

import app.executor.TaskExecutors;

import java.util.concurrent.ExecutorService;

/**
 * The app's shared executors under the names some screens and services use: executor is the
 * serial one (work runs one at a time, in order), background the pool (see TaskExecutors).
 */
public final class AppExecutors {
    private static AppExecutors instance;

    public final ExecutorService executor;
    public final ExecutorService background;

    private AppExecutors(TaskExecutors executors) {
        this.executor = executors.serialExecutor;
        this.background = executors.parallelExecutor;
    }

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors(TaskExecutors.getInstance());
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** The serial executor, under the name the older photo and video screens use. */
    public ExecutorService diskIO() {
        return executor;
    }
}
