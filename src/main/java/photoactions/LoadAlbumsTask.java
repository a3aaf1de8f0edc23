package photoactions;

import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;

import app.hidephoto.AlbumSelectTask;

/**
 * Reloads the hidden-photo folders of the album picker (off the main thread), then refreshes its
 * folder sheet and label (AlbumSelectTask 0).
 */
public final class LoadAlbumsTask implements Runnable {
    public final AlbumSelectActivity activity;
    public final int type;

    public LoadAlbumsTask(AlbumSelectActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        new AlbumSelectTask(activity, 0).run();
    }
}
