/*
 * Purges the selected downloads of a DownloadActivity and then refreshes its screen. Type 0
 * deletes each selected entry's database row and writes a recycle-bin record for it. It then posts
 * a UI-thread step that drops those entries from the in-memory list and runs a type-1 task inline.
 * Any other type only leaves edit mode and redraws. The owner's target must be the
 * DownloadActivity, since both branches cast it.
 */
package app.dispatch;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import app.billing.listeners.MultiTypeCallback;

import java.util.ArrayList;
import java.util.Date;

public final class DownloadCleanupTask implements Runnable {
    /**
     * 0 purges and then refreshes; any other value only refreshes.
     */
    public final int type;
    public final MultiTypeCallback owner;

    public DownloadCleanupTask(MultiTypeCallback multiTypeCallback, int i) {
        this.type = i;
        this.owner = multiTypeCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MultiTypeCallback multiTypeCallback = this.owner;
        switch (this.type) {
            case 0:
                final DownloadActivity downloadActivity = (DownloadActivity) multiTypeCallback.target;
                // Without a loaded list nothing is purged, and the refresh step never runs either.
                if (downloadActivity.downloadList != null) {
                    final ArrayList<Object> removed = new ArrayList<>();
                    // The loop walks backwards; the gathered entries are removed from the list on
                    // the UI thread afterwards.
                    for (int size = downloadActivity.downloadList.size() - 1; size >= 0; size--) {
                        // An entry counts as selected when its enable flag is set.
                        if (downloadActivity.downloadList.get(size).isEnable()) {
                            AppDatabase.getInstance(downloadActivity.getApplicationContext()).getUrlDao().delete((UrlDownload) downloadActivity.downloadList.get(size));
                            UrlDownload folders = (UrlDownload) downloadActivity.downloadList.get(size);
                            // The recycle record keeps the local path as the new path and the
                            // source URL as the old one, stamped with the current time in
                            // milliseconds.
                            RecycleFile recycleFile = new RecycleFile();
                            recycleFile.setName("");
                            recycleFile.setTypeFile(2);
                            recycleFile.setRemoveDate(new Date().getTime());
                            recycleFile.setBeyondGroupId(-2L);
                            recycleFile.setNewPathUrl(folders.getPath());
                            recycleFile.setOldPathUrl(folders.getUrl());
                            RecycleFileDao recycleFileDao = com.bumptech.glide.RecycleFileHelper.recycleFileDao;
                            if (recycleFileDao != null) {
                                recycleFileDao.insert(recycleFile);
                                // An entry is queued for list removal only after its recycle
                                // record has been inserted.
                                removed.add(downloadActivity.downloadList.get(size));
                            } else {
                                throw null;
                            }
                        }
                    }
                    downloadActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (Object item : removed) {
                                downloadActivity.downloadList.remove(item);
                            }
                            // The refresh runs synchronously after the removals, so the adapter is
                            // notified with the trimmed list.
                            new DownloadCleanupTask(multiTypeCallback, 1).run();
                        }
                    });
                    return;
                }
                return;
            default:
                // Throws NullPointerException at once if the owner is null.
                multiTypeCallback.getClass();
                DownloadActivity downloadActivity2 = (DownloadActivity) multiTypeCallback.target;
                downloadActivity2.setEditMode(false);
                downloadActivity2.checkEmpty();
                downloadActivity2.adapter.notifyDataSetChanged();
                downloadActivity2.refreshMenu();
                return;
        }
    }
}
