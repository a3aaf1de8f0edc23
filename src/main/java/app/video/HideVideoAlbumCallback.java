/*
 * Handles the restore confirmation dialog and a single-value result for a HideVideoActivity.
 * Confirming shows a waiting message and progress, then queues HideVideoTask mode 3 on the serial
 * executor to restore the selected videos. As an RxJava SingleObserver, it hands its subscription
 * to the activity. On error it hides the progress, and on success it hides the progress and opens
 * the received VideoAlbumItem.
 */
package app.video;

import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.calculator.lock.R;

import app.executor.TaskExecutors;
import io.reactivex.rxjava3.core.SingleObserver;

public final class HideVideoAlbumCallback implements DialogCallback, SingleObserver {

    public final HideVideoActivity activity;

    public HideVideoAlbumCallback(HideVideoActivity hideVideoActivity) {
        this.activity = hideVideoActivity;
    }

    @Override
    public void onConfirm() {
        HideVideoActivity activity = this.activity;
        activity.setProgressText(R.string.waiting);
        activity.showProgress();
        TaskExecutors.getInstance().serialExecutor.execute(new HideVideoTask(activity, 3));
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        activity.addDisposable(disposable);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        this.activity.dismissProgress();
    }

    @Override
    public void onSuccess(Object obj) {
        // If the Single emits any other type, this cast throws ClassCastException before the
        // progress is dismissed.
        VideoAlbumItem VideoAlbumItem = (VideoAlbumItem) obj;
        HideVideoActivity hideVideoActivity = this.activity;
        hideVideoActivity.dismissProgress();
        HideVideoActivity.showAlbum(hideVideoActivity, VideoAlbumItem);
    }
}
