package app.browser.listeners;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import java.util.List;

import app.browser.DispatchHolder;

/**
 * Reads one list page of the browser from browser.db, off the main thread: kind 3 the start
 * sites (page_1), kind 4 the bookmarks (page_2). The rows are handed to the activity on its
 * main thread.
 */
public final class BrowserPageLoader implements Runnable {
    public final BrowserActivity activity;
    public final int kind;

    public BrowserPageLoader(BrowserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        DispatchHolder database = new DispatchHolder(activity);
        database.openDatabase(false);
        final List items;
        try {
            items = kind == 3 ? database.getStartSites(activity) : database.getBookmarks(activity, false, 0L);
        } finally {
            database.closeDatabase();
        }
        activity.runOnUiThread(() -> activity.showPageItems(items));
    }
}
