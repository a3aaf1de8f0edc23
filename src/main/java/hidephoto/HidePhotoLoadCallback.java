/*
 * Acts both as the recovery confirmation handler and as an RxJava SingleObserver for a photo load
 * on HidePhotoActivity. Confirming shows a waiting progress display and queues HidePhotoRunnable
 * type 0, which restores the enabled photos off the UI thread. As an observer it registers its
 * subscription with the activity and dismisses progress on error. On success it replaces the
 * photos and leaves selection mode with zero selected.
 */
package hidephoto;

import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.calculator.lock.R;

import app.executor.TaskExecutors;

import java.util.List;

import io.reactivex.rxjava3.core.SingleObserver;

public final class HidePhotoLoadCallback implements DialogCallback, SingleObserver
{
    public final HidePhotoActivity activity;

    public HidePhotoLoadCallback(HidePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int hideActivity = HidePhotoActivity.DEFAULT_VALUE;
        final HidePhotoActivity activity = this.activity;
        activity.setProgressText(R.string.waiting);
        activity.showProgress();
        TaskExecutors.getInstance().serialExecutor.execute(new HidePhotoRunnable(activity, 0));
    }

    /**
     * Cancel does nothing, since progress is shown only after confirming.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        int cancel = HidePhotoActivity.DEFAULT_VALUE;
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(Object list) {
        List list2 = (List) list;
        int success = HidePhotoActivity.DEFAULT_VALUE;
        HidePhotoActivity activity = this.activity;
        activity.dismissProgress();
        activity.replacePhotos(list2);
        // The adapter listener is pointed at the activity before selection mode is left, and the
        // menu is invalidated last so it is rebuilt from the reset state.
        activity.adapter.listener = activity;
        activity.setSelectionMode(false);
        activity.selectedCount = 0;
        activity.toggleEmptyView(activity.photoList.isEmpty());
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        int start = HidePhotoActivity.DEFAULT_VALUE;
        activity.addDisposable(disposable);
    }
}
