/*
 * Loads the saved downloads into a DownloadActivity in two steps. Type 0 reads every row, deletes
 * rows whose file no longer exists, sorts the rest and stores them on the activity. It then posts
 * a type-1 instance to the UI thread. Type 1 binds that list to the adapter and refreshes the
 * empty state and menu.
 */
package app.dispatch;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.AudioComparator;
import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DownloadListLoader implements Runnable {
    public final int type;
    public final DownloadActivity activity;

    public DownloadListLoader(DownloadActivity downloadActivity, int i) {
        this.type = i;
        this.activity = downloadActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DownloadActivity downloadActivity = this.activity;
        switch (this.type) {
            case 0:
                // The list is built apart and published whole: the adapter may hold the current one.
                List<UrlDownloadExt> list = UrlDownloadExt.transList(AppDatabase.getInstance(downloadActivity.getApplicationContext()).getUrlDao().getListUrl());
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    UrlDownload urlDownload = (UrlDownloadExt) it.next();
                    // A missing file deletes the row and drops the entry through the iterator,
                    // which avoids ConcurrentModificationException during the walk.
                    if (!new File(urlDownload.getPath()).exists()) {
                        AppDatabase.getInstance(downloadActivity.getApplicationContext()).getUrlDao().delete(urlDownload);
                        it.remove();
                    }
                }
                // The list is sorted before it is published, so the UI step binds it as it is.
                Collections.sort(list, new AudioComparator(8));
                downloadActivity.downloadList = list;
                downloadActivity.runOnUiThread(new DownloadListLoader(downloadActivity, 1));
                return;
            default:
                // Reads the list set by type 0; run on its own first, it binds whatever
                // downloadList held before.
                com.google.android.material.internal.l_2 fileListAdapter = downloadActivity.adapter;
                fileListAdapter.d = downloadActivity.downloadList;
                fileListAdapter.notifyDataSetChanged();
                downloadActivity.checkEmpty();
                downloadActivity.refreshMenu();
                return;
        }
    }
}
