package app.processing;

import engine.TaskRegistry;
import engine.TransferTask;

/**
 * Hands a batch of transfers to the engine. start() registers every task that is not already
 * running and marks it pending.
 */
public class DownloadQueue {
    public TransferTask[] tasks = new TransferTask[0];

    public void start() {
        synchronized (TaskRegistry.instance.items) {
            for (TransferTask task : tasks) {
                if (task == null) {
                    continue;
                }
                if (!TaskRegistry.instance.items.contains(task)) {
                    TaskRegistry.instance.items.add(task);
                }
                task.state.status = TransferTask.STATUS_PENDING;
            }
        }
    }
}
