package query;

import android.content.Context;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import source.VideoAlbumsLoader;

/**
 * Loads the Download video album (group -2) for the video album list.
 */
public final class VideoQuery implements SingleOnSubscribe {
    public final Context context;
    public final int kind;

    public VideoQuery(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            emitter.onSuccess(VideoAlbumsLoader.downloadAlbum(context));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
