package tasks;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import app.storage.FaviconDatabase;

/**
 * Run after a site's icon is stored (kind 11): the browser redraws its tabs on the main thread so
 * they show the new icon.
 */
public final class FaviconSaveTask implements Runnable {
    public final int kind;
    public final FaviconDatabase database;
    public final BrowserActivity activity;

    public FaviconSaveTask(int kind, FaviconDatabase database, BrowserActivity activity) {
        this.kind = kind;
        this.database = database;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(activity::refreshTabs);
        }
    }
}
