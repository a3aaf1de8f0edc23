package media;

import android.media.MediaPlayer;

import audio.player.AudioPlayer;

/**
 * Marks an AudioPlayer's source as ready (so play and seek work) and reports it through onStart.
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
        player.onStart.invoke(player);
    }
}
