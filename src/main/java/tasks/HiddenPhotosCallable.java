package tasks;

import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import loader.FolderLoader;

/**
 * Loads the photos of the Download album (group -2) for the photo grid.
 */
public final class HiddenPhotosCallable implements SingleOnSubscribe {
    public final HidePhotoActivity activity;
    public final int kind;

    public HiddenPhotosCallable(HidePhotoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            emitter.onSuccess(FolderLoader.downloadPhotos(activity));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
