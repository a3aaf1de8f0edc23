package app.browser.listeners;

import android.media.MediaPlayer;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

/**
 * Watches the video a page shows full screen: when it ends or fails, the browser leaves full
 * screen.
 */
public final class VideoEventListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final BrowserActivity activity;

    public VideoEventListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.exitFullscreen();
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        activity.exitFullscreen();
        return false;
    }
}
