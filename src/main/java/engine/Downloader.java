package engine;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The download engine: runs transfers on a pool of workers, at most parallel at once (the
 * "key_tasks" setting), the others wait their turn. A listener that is expired has its
 * transfers paused, e.g. when the download service pauses everything.
 */
public class Downloader {
    public final List<Object> expiredListeners = new ArrayList<>();

    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final ArrayDeque<TransferTask> waiting = new ArrayDeque<>();
    private int running;
    private int parallel = 1;

    public synchronized void expire(Object listener) {
        if (!expiredListeners.contains(listener)) {
            expiredListeners.add(listener);
        }
    }

    public synchronized boolean isExpired(Object listener) {
        return expiredListeners.contains(listener);
    }

    /**
     * Hands a transfer to a worker; parallel is how many may run at the same time. The engine
     * counts the running transfers itself, so a smaller setting holds even while idle workers of
     * a larger one are still alive.
     */
    public synchronized void launch(TransferTask task, int parallel) {
        expiredListeners.remove(task.listener);
        this.parallel = Math.max(1, parallel);
        waiting.add(task);
        startWaiting();
    }

    private synchronized void startWaiting() {
        while (running < parallel && !waiting.isEmpty()) {
            TransferTask next = waiting.poll();
            running++;
            workers.execute(() -> {
                try {
                    next.run();
                } finally {
                    finished();
                }
            });
        }
    }

    private synchronized void finished() {
        running--;
        startWaiting();
    }
}
