package handlers;

import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;

import app.video.callbacks.AddVideoHideCallback;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Load steps of the video picker (AddVideoHideActivity), done by AddVideoHideCallback of the same
 * type: on subscribe it lists the album's videos; as a Consumer, 0 shows the progress, 2 reports
 * an error, any other type shows the videos.
 */
public final class VideoListCallback implements Consumer, SingleOnSubscribe {
    public final AddVideoHideActivity activity;
    public final int type;
    private final AddVideoHideCallback callback;

    public VideoListCallback(AddVideoHideActivity activity, int type) {
        this.activity = activity;
        this.type = type;
        this.callback = new AddVideoHideCallback(activity, type);
    }

    @Override
    public void accept(Object value) {
        callback.accept(value);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        callback.subscribe(emitter);
    }
}
