package engine;

/**
 * What a transfer reports while it runs, in this order: pending when queued, started when a
 * worker takes it, progress while bytes arrive (at least once), then one of completed, error or
 * paused. Calls come from the worker threads.
 */
public interface TransferListener {
    void pending(TransferTask task);

    void started(TransferTask task);

    void progress(TransferTask task);

    void completed(TransferTask task);

    void error(TransferTask task, Throwable error);

    void paused(TransferTask task);
}
