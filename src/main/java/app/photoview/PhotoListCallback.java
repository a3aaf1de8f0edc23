/*
 * Serves the photo viewer in two roles: as the delete-confirmation dialog's callback and as the
 * observer of a single RxJava load of the photo list. Confirming starts PhotoDeleteTask stage 0 on
 * the shared executor, and a loaded list is passed to PhotoViewActivity.updatePhotos.
 */
package app.photoview;

import app.executor.TaskExecutors;
import io.reactivex.rxjava3.core.SingleObserver;

import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.utils.DialogCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class PhotoListCallback implements SingleObserver, DialogCallback {
    public final PhotoViewActivity activity;

    public PhotoListCallback(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }

    @Override
    public void onConfirm() {
        TaskExecutors.getInstance().executor.execute(new PhotoDeleteTask(this, 0));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.activity.addDisposable(disposable);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only printed, and the activity's photos are not updated.
        throwable.printStackTrace();
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value must be a List; any other type throws ClassCastException here.
        List list = (List) obj;
        PhotoViewActivity.updatePhotos(this.activity, list);
    }
}
