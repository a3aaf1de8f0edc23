/*
 * Lazily builds one process-wide set of executors: a single-thread executor and a pool of three
 * threads. getInstance uses double-checked locking on lock, so only the first caller creates the
 * services and a main-looper Handler, and later callers get that same instance. serialExecutor,
 * databaseExecutor, executor and ioExecutor all refer to the same single-thread service, so work
 * sent to any of them runs one task at a time, in the order it was submitted.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mainthread.MainThreadExecutor;

public final class TaskExecutors {

    /**
     * Null until the first getInstance call, and only set inside the synchronized block.
     */
    public static TaskExecutors instance;
    public static final Object lock = new Object();
    public final ExecutorService parallelExecutor;
    public final ExecutorService serialExecutor;
    // Names the callers use for the same single-thread executor.
    public final ExecutorService databaseExecutor;
    public final ExecutorService executor;
    public final ExecutorService ioExecutor;

    public TaskExecutors(ExecutorService serialService, ExecutorService parallelService, MainThreadExecutor mainThreadExecutor) {
        parallelExecutor = parallelService;
        serialExecutor = serialService;
        databaseExecutor = serialService;
        executor = serialService;
        ioExecutor = serialService;
    }

    public static TaskExecutors getInstance() {

        if (instance == null) {
            synchronized (lock) {
                // Second check: another thread may have built the instance while this one waited
                // for the lock. Without this check, a second set of threads would be created and
                // would overwrite the first.
                if (instance != null) {
                    return instance;
                }
                ExecutorService serialService = Executors.newSingleThreadExecutor();
                // At most three tasks run here at once, and further tasks wait in the queue.
                ExecutorService parallelService = Executors.newFixedThreadPool(3);

                Handler mainHandler = new Handler(Looper.getMainLooper());
                MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
                mainThreadExecutor.handler = mainHandler;
                instance = new TaskExecutors(serialService, parallelService, mainThreadExecutor);
            }
        }

        return instance;
    }
}
