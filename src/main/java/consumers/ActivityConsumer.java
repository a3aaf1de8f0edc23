package consumers;

import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;

import hidephoto.HidePhotoLoadCallback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Results delivered to a screen, by kind. Kind 4: the photos of the downloads album reach the
 * photo list the same way a loaded album does (HidePhotoLoadCallback).
 */
public final class ActivityConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ActivityConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        new HidePhotoLoadCallback((HidePhotoActivity) target).onSuccess(result);
    }
}
