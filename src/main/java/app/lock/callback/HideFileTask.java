/*
 * Runs one of several hidden-file jobs for HideFileActivity, chosen by mode. Mode 0 loads
 * hidden-file records, drops those whose file is gone, sorts the rest and posts them to the UI
 * thread. Mode 3 restores enabled entries, and the default mode moves enabled entries into the
 * recycle table. Both work on a copy of hideFiles; then, on the UI thread, they replace hideFiles
 * and run a new HideFileTask in mode 2 or 1, which only update views and show a toast.
 * ActionDispatcher submits mode 3 to TaskExecutors' serialExecutor.
 */
package app.lock.callback;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.AudioComparator;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.HideFileDao;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.files.entity.HideFileExt;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.calculator.lock.R;

import app.handler.ActionHandler;
import app.lock.tasks.DeleteFilesThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class HideFileTask implements Runnable {
    /**
     * 0 loads, 1 refreshes after a delete, 2 refreshes after a restore, 3 restores, and any other
     * value moves entries to the recycle table.
     */
    public final int mode;
    public final HideFileActivity activity;

    public HideFileTask(HideFileActivity hideFileActivity, int i) {
        this.mode = i;
        this.activity = hideFileActivity;
    }

    @Override
    public final void run() {
        List<HideFileExt> post;
        HideFileActivity hideFileActivity = this.activity;
        switch (this.mode) {
            case 0:
                ActionHandler actionHandler = hideFileActivity.fileHandler;
                actionHandler.getClass();
                // With no DAO the list stays empty, and an empty sorted list is still posted to
                // the UI thread.
                List arrayList = new ArrayList();
                HideFileDao hideFileDao = (HideFileDao) actionHandler.delegate;
                if (hideFileDao != null) {
                    List loadHideFileByBeyondGroupId = hideFileDao.loadHideFileByBeyondGroupId(-1);
                    ArrayList arrayList2 = new ArrayList();
                    // Walks backwards so that remove(size) never shifts an element not yet
                    // visited. With three records, removing index 2 leaves indices 0 and 1 in
                    // place.
                    for (int size = loadHideFileByBeyondGroupId.size() - 1; size > -1; size--) {
                        HideFile hideFile = (HideFile) loadHideFileByBeyondGroupId.get(size);
                        if (!new File(hideFile.getNewPathUrl()).exists()) {
                            arrayList2.add(hideFile);
                            loadHideFileByBeyondGroupId.remove(size);
                        }
                    }
                    if (arrayList2.size() > 0) {
                        // Records whose file is gone go to a DeleteFilesThread started on its own
                        // thread, so this job does not wait for their removal.
                        new DeleteFilesThread(actionHandler, arrayList2, 1).start();
                    }
                    arrayList = loadHideFileByBeyondGroupId;
                }
                // Runs a second existence check over the remaining records. Any record whose file
                // is absent is deleted through the AppDatabase singleton and dropped with
                // iterator.remove, which keeps the iteration valid.
                if (arrayList.size() != 0) {
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        HideFile hideFile2 = (HideFile) iterator.next();
                        if (!new File(hideFile2.getNewPathUrl()).exists()) {
                            AppDatabase.getInstance(hideFileActivity.getApplicationContext()).getHideFileDao().delete(hideFile2);
                            iterator.remove();
                        }
                    }
                }
                post = HideFileExt.transList(arrayList);
                // The sorted list and the activity are passed to a runnable run on the UI thread,
                // so the list is complete before the UI sees it.
                Collections.sort(post, new AudioComparator(3));
                hideFileActivity.runOnUiThread(new androidx.appcompat.app.j0_2(28, hideFileActivity, post));
                return;
            case 1:
                // Mode 1 follows a delete. It touches only views, which is why the default branch
                // runs it on the UI thread.
                hideFileActivity.hideLoading();
                hideFileActivity.showToast(hideFileActivity.getString(R.string.delete_successful));
                hideFileActivity.adapter.notifyDataSetChanged();
                hideFileActivity.updateSelection();
                hideFileActivity.updateEmptyView();
                return;
            case 2:
                // Mode 2 follows a restore and shows its toast before the loading indicator is
                // hidden.
                hideFileActivity.showToast(hideFileActivity.getString(R.string.recovery_successful));
                hideFileActivity.hideLoading();
                hideFileActivity.adapter.notifyDataSetChanged();
                hideFileActivity.updateSelection();
                hideFileActivity.updateEmptyView();
                return;
            case 3:
                // Loops over a copy so hideFiles is not changed mid-iteration. Enabled entries are
                // restored and dropped (kept when their file is still hidden), and hideFiles is
                // replaced on the UI thread in one clear and addAll.
                post = new ArrayList<>(hideFileActivity.hideFiles);
                Iterator<HideFileExt> restoreIterator = post.iterator();
                while (restoreIterator.hasNext()) {
                    HideFileExt hideFileExt = restoreIterator.next();
                    if (hideFileExt.isEnable()) {
                        // restoreFile runs on this thread once per enabled entry. Disabled entries
                        // are skipped and always stay in the list.
                        hideFileActivity.fileHandler.restoreFile(hideFileExt);
                        if (!new File(hideFileExt.getNewPathUrl()).exists()) {
                            restoreIterator.remove();
                        }
                    }
                }
                // post is assigned more than once, so the anonymous class cannot capture it; this
                // final alias can.
                final List<HideFileExt> restoredList = post;
                hideFileActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideFileActivity.hideFiles.clear();
                        hideFileActivity.hideFiles.addAll(restoredList);
                        // Calling run directly keeps the refresh on the UI thread and after
                        // hideFiles has been replaced.
                        new HideFileTask(hideFileActivity, 2).run();
                    }
                });
                return;
            default:
                // Moves each enabled entry to the recycle table. A RecycleFile copies the entry's
                // name, group and both paths, gets typeFile 1 and the current time in
                // milliseconds, and is inserted through the static recycleFileDao; then the hide
                // record is deleted. Only database records change here; the file at newPathUrl is
                // not touched.
                post = new ArrayList<>(hideFileActivity.hideFiles);
                Iterator<HideFileExt> deleteIterator = post.iterator();
                while (deleteIterator.hasNext()) {
                    HideFileExt hideFileExt2 = deleteIterator.next();
                    if (hideFileExt2.isEnable()) {
                        RecycleFile recycleFile = new RecycleFile();
                        recycleFile.setName(hideFileExt2.getName());
                        recycleFile.setTypeFile(1);
                        recycleFile.setRemoveDate(new Date().getTime());
                        recycleFile.setBeyondGroupId(hideFileExt2.getBeyondGroupId());
                        recycleFile.setNewPathUrl(hideFileExt2.getNewPathUrl());
                        recycleFile.setOldPathUrl(hideFileExt2.getOldPathUrl());
                        RecycleFileDao recycleFileDao = com.bumptech.glide.RecycleFileHelper.recycleFileDao;
                        recycleFileDao.insert(recycleFile);
                        // The hide record is deleted only after the recycle insert, so if insert
                        // throws, the hide record remains.
                        AppDatabase.getInstance(hideFileActivity.getBaseContext()).getHideFileDao().delete(hideFileExt2);
                        deleteIterator.remove();
                    }
                }
                final List<HideFileExt> remainingList = post;
                hideFileActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideFileActivity.hideFiles.clear();
                        hideFileActivity.hideFiles.addAll(remainingList);
                        // Mode 1 refreshes once hideFiles holds only the entries that were not
                        // enabled.
                        new HideFileTask(hideFileActivity, 1).run();
                    }
                });
                return;
        }
    }
}
