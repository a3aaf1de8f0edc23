package androidx.appcompat.widget;

import app.executor.TaskExecutors;
import app.work.TaskRunnable;

import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.utils.DialogCallback;

/**
 * Confirm-delete of one finished download (row menu of the downloads screen): the row leaves the
 * list at once, and TaskRunnable 12 moves the download into the recycle bin. d is the screen.
 */
public final class a0_2 implements DialogCallback {
    public final Object d;
    public final int position;
    public final UrlDownloadExt download;

    public a0_2(DownloadActivity activity, int position, UrlDownloadExt download) {
        this.d = activity;
        this.position = position;
        this.download = download;
    }

    @Override
    public void onConfirm() {
        DownloadActivity activity = (DownloadActivity) this.d;
        if (activity.downloadList != null) {
            activity.downloadList.remove(this.download);
        }
        activity.adapter.notifyDataSetChanged();
        activity.checkEmpty();
        activity.refreshMenu();
        TaskExecutors.getInstance().serialExecutor.execute(new TaskRunnable(12, this, this.download));
    }

    @Override
    public void onCancel() {
    }
}
