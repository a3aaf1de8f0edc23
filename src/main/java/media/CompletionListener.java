package media;

import android.media.MediaPlayer;

import audio.player.AudioPlayer;

/**
 * When an AudioPlayer's source has played to the end, stops the progress ticks and reports it
 * through its second callback (every screen's player resets its dialog there).
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final AudioPlayer player;

    public CompletionListener(int kind, AudioPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.stopProgressUpdates();
        player.onStart.invoke(player);
    }
}
