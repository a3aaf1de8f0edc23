package queue;

import android.content.SharedPreferences;

import com.elrelin.caculator.lock.utils.PreferenceStore;

import engine.TransferTask;

/**
 * The download service's queue; wifiOnly follows the "key_wifi" setting and the number of
 * downloads run at once the "key_tasks" setting (3 until one is chosen).
 */
public class DownloadQueue extends app.processing.DownloadQueue {
    public boolean wifiOnly;

    @Override
    public void start() {
        parallel = ((SharedPreferences) PreferenceStore.getInstance().preferences).getInt("key_tasks", 3);
        for (TransferTask task : tasks) {
            if (task != null) {
                task.wifiRequired = wifiOnly;
            }
        }
        super.start();
    }
}
