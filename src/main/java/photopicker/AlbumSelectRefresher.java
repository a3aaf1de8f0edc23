package photopicker;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;

import app.hidephoto.AlbumSelectTask;

/**
 * Posted by HideTask 8 once the selection is hidden: ends the album picker's progress and
 * confirms (the same step as AlbumSelectTask with the same action).
 */
public final class AlbumSelectRefresher implements Runnable {
    public final AlbumSelectActivity activity;
    public final int action;

    public AlbumSelectRefresher(AlbumSelectActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        new AlbumSelectTask(activity, action).run();
    }
}
