package b1;

import android.content.Context;

import app.cache.MediaDataHolder;

import com.bumptech.glide.RecycleFileHelper;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;

import java.util.List;

/**
 * Kind 13 (an app task under an obfuscated name): deletes the video albums selected on the video
 * album screen. With restore set each video goes back to where it came from; otherwise it moves to
 * the recycle bin. The album's group row is removed, then the screen leaves selection mode and
 * reloads.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean restore;

    public a_2(int kind, Object target, boolean restore) {
        this.kind = kind;
        this.target = target;
        this.restore = restore;
    }

    @Override
    public final void run() {
        VideoAlbumActivity activity = (VideoAlbumActivity) this.target;
        Context context = activity.getApplicationContext();
        HideVideoDao hideVideoDao = AppDatabase.getInstance(context).getHideVideoDao();
        GroupVideoDao groupVideoDao = AppDatabase.getInstance(context).getGroupVideoDao();
        MediaDataHolder videoService = activity.videoService;
        for (Object item : activity.videoAlbumAdapter.items) {
            VideoAlbumItem album = (VideoAlbumItem) item;
            if (!album.isEnable()) {
                continue;
            }
            for (VideoItem video : album.getVideos()) {
                if (this.restore && videoService != null && video.getTypeFile() != 2) {
                    videoService.restoreVideo(video);
                } else {
                    RecycleFileDao recycleFileDao = RecycleFileHelper.recycleFileDao;
                    if (recycleFileDao != null) {
                        recycleFileDao.insert(RecycleFileHelper.toRecycleFile(video));
                    }
                    if (video.getTypeFile() == 2) {
                        // A browser download: its row is in the download table.
                        AppDatabase.getInstance(context).getUrlDao().delete(video.getId());
                    } else {
                        hideVideoDao.deleteHideVideoById(video.getId());
                    }
                }
            }
            // The default (-1) and download (-2) albums have no group row.
            if (album.getIdGroup() >= 0) {
                List<GroupVideo> groups = groupVideoDao.loadGroupVideoById((int) album.getIdGroup());
                for (GroupVideo group : groups) {
                    groupVideoDao.delete(group);
                }
            }
        }
        activity.runOnUiThread(() -> {
            activity.exitSelectMode();
            activity.loadVideos();
        });
    }
}
