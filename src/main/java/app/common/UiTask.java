package app.common;

import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;

import app.video.callbacks.AlbumVideoRefresher;

/**
 * Main-thread refresh posted when a background load of a screen completes. Kind 2: the add-video
 * screen's album list and folder label (as AlbumVideoRefresher kind 1); posted without a screen
 * it has nothing to refresh.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind) {
        this(kind, null);
    }

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof AlbumVideoActivity) {
            new AlbumVideoRefresher((AlbumVideoActivity) target, 1).run();
        }
    }
}
