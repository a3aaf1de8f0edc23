/*
 * Runs the list-changing steps of HideVideoActivity, chosen by mode. Modes 1 and 3 work on the
 * selected videos, meaning those whose isEnable is true. Mode 1 moves them into the recycle table
 * and mode 3 restores them. Both then replace videoList on the UI thread and finish through mode 5
 * or mode 4, which hide progress and refresh the adapter, the empty view and the toolbar. Mode 2
 * rebuilds the folder list without the current group, mode 0 refreshes the views after a change,
 * and any other value shows a toast.
 */
package app.video;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.files.entity.GroupVideoExt;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.dialog.ShowFolderVideoBottomDialog;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.caculator.lock.utils.VideoLibrary;
import com.elrelin.calculator.lock.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class HideVideoTask implements Runnable {
    public final int mode;
    public final HideVideoActivity activity;

    public HideVideoTask(HideVideoActivity hideVideoActivity, int mode) {
        this.mode = mode;
        this.activity = hideVideoActivity;
    }

    @Override
    public final void run() {
        HideVideoActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Unlike modes 4 and 5, this also marks the activity's result as changed and does
                // not dismiss progress.
                activity.dataChanged = true;
                activity.adapter.notifyDataSetChanged();
                activity.updateEmptyView();
                activity.setResultChanged(true);
                activity.updateToolbar();
                return;
            case 1:
                // Works on a copy so items can be removed while iterating. The shared list is
                // replaced in one clear-and-add on the UI thread after the loop.
                ArrayList items = new ArrayList<>(activity.videoList);
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    VideoItem VideoItem = (VideoItem) iterator.next();
                    if (VideoItem.isEnable()) {
                        // Type 2 items are deleted from the URL table, and every other type from
                        // the hidden-video table.
                        if (VideoItem.getTypeFile() == 2) {
                            AppDatabase.getInstance(activity.getBaseContext()).getUrlDao().delete(VideoItem.getId());
                        } else {
                            AppDatabase.getInstance(activity.getBaseContext()).getHideVideoDao().deleteHideVideoById(VideoItem.getId());
                        }
                        // A recycle record is built from the item and inserted only after its
                        // original row has been deleted.
                        RecycleFile recycleFile = com.bumptech.glide.RecycleFileHelper.toRecycleFile(VideoItem);
                        RecycleFileDao recycleFileDao = com.bumptech.glide.RecycleFileHelper.recycleFileDao;
                        if (recycleFileDao == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("recycleFileDao");
                            throw null;
                        }
                        recycleFileDao.insert(recycleFile);
                        // Removed items leave the copy. For example, five videos with two selected
                        // leave three, and those three become the new videoList.
                        iterator.remove();
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and refilling keeps the same videoList instance instead of
                        // assigning a new list.
                        activity.videoList.clear();
                        activity.videoList.addAll(items);
                        new HideVideoTask(activity, 5).run();
                    }
                });
                return;
            case 2:
                activity.getClass();
                // The groups from VideoLibrary are copied and the entry whose id equals groupId is
                // dropped, so folderList ends up holding every other group.
                ArrayList items2 = new ArrayList<>(VideoLibrary.getInstance().groups);
                Iterator iterator2 = items2.iterator();
                while (iterator2.hasNext()) {
                    if (((GroupVideoExt) iterator2.next()).getId() == activity.groupId) {
                        iterator2.remove();
                    }
                }
                activity.folderList.clear();
                activity.folderList.addAll(items2);
                ShowFolderVideoBottomDialog dialog = activity.folderDialog;
                // If there is no dialog or no adapter, folderList is still updated and only the
                // redraw is skipped.
                if (dialog != null) {
                    RecyclerView.Adapter folderAdapter = dialog.folderAdapter;
                    if (folderAdapter != null) {
                        folderAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ArrayList items3 = new ArrayList<>(activity.videoList);
                Iterator iterator3 = items3.iterator();
                while (iterator3.hasNext()) {
                    VideoItem VideoItem2 = (VideoItem) iterator3.next();
                    if (VideoItem2.isEnable()) {
                        // restoreVideo returns nothing here, so the file check below is what
                        // decides success.
                        activity.videoRestorer.restoreVideo(VideoItem2);
                        // A video whose file could not be moved back stays in the list.
                        if (!new File(VideoItem2.getPathVideo()).exists()) {
                            iterator3.remove();
                        }
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.videoList.clear();
                        activity.videoList.addAll(items3);
                        new HideVideoTask(activity, 4).run();
                    }
                });
                return;
            // Mode 4 finishes a restore from mode 3 and mode 5 finishes a deletion from mode 1;
            // their steps are the same.
            case 4:
                activity.dismissProgress();
                activity.dataChanged = true;
                activity.adapter.notifyDataSetChanged();
                activity.updateEmptyView();
                activity.updateToolbar();
                return;
            case 5:
                activity.dismissProgress();
                activity.dataChanged = true;
                activity.adapter.notifyDataSetChanged();
                activity.updateEmptyView();
                activity.updateToolbar();
                return;
            default:
                activity.showToast(activity.getString(R.string.folder_has_been_created));
                return;
        }
    }
}
