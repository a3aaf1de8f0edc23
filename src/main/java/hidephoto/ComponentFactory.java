package hidephoto;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.VideoAlbum;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.files.entity.PhotoAlbumExt;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.caculator.lock.utils.CompletionListener;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.ArrayList;
import java.util.List;

import app.media.util.MediaFileUtils;
import app.task.Task;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import kotlin.Pair;
import loader.FolderLoader;

/**
 * Loads and small callbacks of the album screens, chosen by kind:
 * 0 (PhotoAlbumActivity) loads the Download album's preview: its first five photos and its size;
 * 1 (the GroupImage DAO holder) loads the hidden-photo folders with their photos;
 * 18 (a GroupVideo Task) loads the hidden-video folders with their videos;
 * 24 (VideoAlbumActivity) hears that the video folders were reloaded and rebuilds the menu;
 * 28 (a folder sheet) pads its list above the system bars.
 */
public final class ComponentFactory implements SingleOnSubscribe, CompletionListener, OnApplyWindowInsetsListener {
    /** How many photos an album row previews. */
    public static final int PREVIEW_COUNT = 5;

    public final int kind;
    public final Object target;

    public ComponentFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            emitter.onSuccess(load());
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private Object load() {
        switch (kind) {
            case 0: {
                List<PhotoItem> downloads = FolderLoader.downloadPhotos((PhotoAlbumActivity) target);
                List<PhotoItem> preview = new ArrayList<>(downloads.subList(0, Math.min(PREVIEW_COUNT, downloads.size())));
                return new Pair<>(preview, downloads.size());
            }
            case 1: {
                GroupImageDao dao = (GroupImageDao) ((q4_2) target).b;
                return dao == null ? new ArrayList<PhotoAlbumExt>() : PhotoAlbumExt.transList(dao.getListPhotoAlbum());
            }
            default: {
                GroupVideoDao dao = (GroupVideoDao) ((Task) target).second;
                List<VideoAlbumItem> albums = new ArrayList<>();
                if (dao != null) {
                    for (VideoAlbum album : dao.getListVideoAlbum()) {
                        GroupVideo group = album.groupVideo;
                        List<HideVideo> newestFirst = new ArrayList<>(album.hideVideos);
                        newestFirst.sort((a, b) -> Long.compare(b.getMoveDate(), a.getMoveDate()));
                        ArrayList<VideoItem> videos = MediaFileUtils.hideVideosToItems(newestFirst);
                        albums.add(new VideoAlbumItem(group.getName(), group.getId(), videos, false));
                    }
                }
                return albums;
            }
        }
    }

    @Override
    public void onCompleted() {
        VideoAlbumActivity activity = (VideoAlbumActivity) target;
        activity.runOnUiThread(activity::invalidateOptionsMenu);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
