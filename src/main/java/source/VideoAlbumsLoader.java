package source;

import android.content.Context;

import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import app.media.util.MediaFileUtils;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import loader.FolderLoader;

/**
 * Loads the Download video album (group -2): the browser's downloaded files that are videos,
 * newest first.
 */
public final class VideoAlbumsLoader implements SingleOnSubscribe {
    public final Context context;
    public final int kind;

    public VideoAlbumsLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            emitter.onSuccess(downloadAlbum(context));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    public static VideoAlbumItem downloadAlbum(Context context) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        for (UrlDownload download : FolderLoader.downloads(context, "video/")) {
            videos.add(MediaFileUtils.urlDownloadToVideoItem(download));
        }
        return new VideoAlbumItem(context.getString(R.string.download), -2L, videos, false);
    }
}
