package media;

import android.media.MediaPlayer;

import audio.player.AudioPlayer;

/**
 * Marks an AudioPlayer's source as ready (so play and seek work) and reports it through its first
 * callback (every screen's player shows the audio's length there).
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final AudioPlayer player;

    public PreparedListener(int kind, AudioPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.isPrepared = true;
        player.onReset.invoke(player);
    }
}
