package app.processing;

import engine.EngineHolder;
import engine.TaskRegistry;
import engine.TransferListener;
import engine.TransferTask;

/**
 * Hands a batch of transfers to the engine. start() registers every task that is neither running
 * nor done, tells the listener it is pending and launches it, at most parallel at once. Batches
 * that arrive together start one after the other, so each task is launched once.
 */
public class DownloadQueue {
    public TransferTask[] tasks = new TransferTask[0];

    /** Told about every task this queue starts that has no listener of its own. */
    public TransferListener listener;

    public int parallel = 3;

    public synchronized void start() {
        for (TransferTask task : tasks) {
            if (task == null || task.state.status > 0 || task.state.status == TransferTask.STATUS_COMPLETED) {
                continue;
            }
            if (task.listener == null) {
                task.listener = listener;
            }
            synchronized (TaskRegistry.instance.items) {
                if (!TaskRegistry.instance.items.contains(task)) {
                    TaskRegistry.instance.items.add(task);
                }
            }
            task.state.status = TransferTask.STATUS_PENDING;
            ((TransferListener) task.listener).pending(task);
            EngineHolder.instance.launch(task, parallel);
        }
    }
}
