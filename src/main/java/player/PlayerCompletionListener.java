package player;

import android.media.MediaPlayer;

import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.calculator.lock.R;

/**
 * The video viewer's video has played to the end: the play button shows "play" again and the
 * position goes back to the start.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final VideoViewActivity activity;

    public PlayerCompletionListener(int kind, VideoViewActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        VideoViewActivity act = this.activity;
        act.binding.imgPlay.setImageDrawable(act.getDrawable(R.drawable.ic_player_play));
        act.currentTime = 0;
        act.updateProgress();
    }
}
