package engine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The download engine: runs transfers on a pool of workers, at most parallel at once (the
 * "key_tasks" setting), the others wait their turn. A listener that is expired has its
 * transfers paused, e.g. when the download service pauses everything.
 */
public class Downloader {
    public final List<Object> expiredListeners = new ArrayList<>();

    private ThreadPoolExecutor workers;

    public synchronized void expire(Object listener) {
        if (!expiredListeners.contains(listener)) {
            expiredListeners.add(listener);
        }
    }

    public synchronized boolean isExpired(Object listener) {
        return expiredListeners.contains(listener);
    }

    /** Hands a transfer to a worker; parallel is how many may run at the same time. */
    public synchronized void launch(TransferTask task, int parallel) {
        expiredListeners.remove(task.listener);
        int size = Math.max(1, parallel);
        if (workers == null) {
            workers = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            workers.allowCoreThreadTimeOut(true);
        } else if (size > workers.getMaximumPoolSize()) {
            workers.setMaximumPoolSize(size);
            workers.setCorePoolSize(size);
        } else if (size < workers.getMaximumPoolSize()) {
            workers.setCorePoolSize(size);
            workers.setMaximumPoolSize(size);
        }
        workers.execute(task);
    }
}
