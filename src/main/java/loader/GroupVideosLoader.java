package loader;

import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.VideoAlbum;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

import app.media.util.MediaFileUtils;
import app.task.Task;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Loads one hidden-video folder with its videos, newest first, as a VideoAlbumItem. The Task must
 * be a GroupVideo task (kind 10), whose second slot is the GroupVideo DAO.
 */
public final class GroupVideosLoader implements SingleOnSubscribe {
    public final Task groupService;
    public final long groupId;

    public GroupVideosLoader(Task groupService, long groupId) {
        this.groupService = groupService;
        this.groupId = groupId;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            GroupVideoDao dao = (GroupVideoDao) groupService.second;
            VideoAlbum album = dao == null ? null : dao.loadVideoAlbumById(groupId);
            if (album == null || album.groupVideo == null) {
                emitter.onError(new IllegalStateException("No video folder " + groupId));
                return;
            }
            List<HideVideo> newestFirst = new ArrayList<>(album.hideVideos);
            newestFirst.sort((a, b) -> Long.compare(b.getMoveDate(), a.getMoveDate()));
            ArrayList<VideoItem> videos = MediaFileUtils.hideVideosToItems(newestFirst);
            emitter.onSuccess(new VideoAlbumItem(album.groupVideo.getName(), groupId, videos, false));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
