package player;

import android.media.MediaPlayer;

import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.calculator.lock.R;

/**
 * The video viewer cannot play its video: the user gets a short message instead of the system's
 * error dialog.
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoViewActivity activity;
    public final int kind;

    public PlayerErrorListener(VideoViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        activity.showToast(activity.getString(R.string.media_cannot_play_video));
        return true;
    }
}
