/*
 * One listener class serves three buttons of the recycle-bin photo viewer, chosen by the action
 * code given at construction. Action 0 queues a restore of the current photo on the shared serial
 * executor. Action 1 shows a confirmation dialog whose outcome goes to RecycleBinDeleteCallback.
 * Any other code shares the current photo's file through the cache.
 */
package app.recyclebin;

import android.view.View;

import app.dynamite.DynamiteUtils;
import app.executor.TaskExecutors;
import app.util.FileUtils;

import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinDeleteCallback;
import com.elrelin.calculator.lock.R;

public final class PhotoRecycleClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoViewRecycleBinActivity activity;

    public PhotoRecycleClickListener(PhotoViewRecycleBinActivity photoViewRecycleBinActivity, int i) {
        this.action = i;
        this.activity = photoViewRecycleBinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoViewRecycleBinActivity photoViewRecycleBinActivity = this.activity;
        switch (this.action) {
            case 0:
                // The file work runs off the UI thread; PhotoRecycleTask with action 0 restores
                // the photo and then posts its own UI update back.
                TaskExecutors.getInstance().serialExecutor.execute(new PhotoRecycleTask(photoViewRecycleBinActivity, 0));
                return;
            case 1:
                // Deletion is left to RecycleBinDeleteCallback; this branch only shows the dialog
                // with attention, message, cancel and delete strings.
                DynamiteUtils.showConfirmDialog(photoViewRecycleBinActivity, photoViewRecycleBinActivity.getString(R.string.attention), photoViewRecycleBinActivity.getString(R.string.message_delete_recycle_bin), photoViewRecycleBinActivity.getString(R.string.cancel), photoViewRecycleBinActivity.getString(R.string.delete), new RecycleBinDeleteCallback(photoViewRecycleBinActivity), false);
                return;
            default:
                // Precondition: currentPosition must be a valid index into photoItems, since get
                // is called here with no range check.
                FileUtils.shareImageViaCache(photoViewRecycleBinActivity.photoItems.get(photoViewRecycleBinActivity.currentPosition).getPathPhoto(), photoViewRecycleBinActivity);
                return;
        }
    }
}
