package app.tasks;

import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.utils.VideoLibrary;
import com.elrelin.calculator.lock.R;

import app.task.Task;
import app.video.callbacks.AddVideoHideRunnable;
import app.video.callbacks.AlbumVideoRefresher;

/**
 * Creates the video folder the user named in a video picker's folder sheet (run off the main
 * thread). A taken name only shows a notice. Otherwise the folder becomes the hide target, the
 * folders are reloaded and the picker's label is refreshed. Kind 5 serves AddVideoHideActivity,
 * 6 AlbumVideoActivity.
 */
public final class FaviconSaveTask implements Runnable {
    public final int kind;
    public final BaseActivity activity;
    public final String name;

    public FaviconSaveTask(int kind, BaseActivity activity, String name) {
        this.kind = kind;
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
        Task loader = kind == 5 ? ((AddVideoHideActivity) activity).loadHelper : ((AlbumVideoActivity) activity).loadHelper;
        GroupVideoDao dao = (GroupVideoDao) loader.second;
        if (dao == null) {
            return;
        }
        if (dao.isExistsGroupName(name)) {
            activity.showToast(activity.getString(R.string.group_is_exists));
            return;
        }
        long id = dao.insert(new GroupVideo(0, name, System.currentTimeMillis()));
        app.prefs.AppStateHelper.setCurrentVideoAlbum(id);
        VideoLibrary.getInstance().reloadGroups(activity, loader, true);
        if (kind == 5) {
            AddVideoHideActivity act = (AddVideoHideActivity) activity;
            act.albumId = id;
            act.runOnUiThread(new AddVideoHideRunnable(act, 1));
        } else {
            AlbumVideoActivity act = (AlbumVideoActivity) activity;
            act.albumId = id;
            act.runOnUiThread(new AlbumVideoRefresher(act, 1));
        }
    }
}
