/*
 * Turns an AudioPlayer event into an update of the HideFileActivity's player controller, the kind
 * of event being fixed by the action number given at construction. Every branch does nothing when
 * the activity has no controller, and every branch returns null.
 */
package app.lock.callback;

import android.media.MediaPlayer;

import com.elrelin.caculator.lock.ui.activity.HideFileActivity;

import audio.player.AudioPlayer;
import app.ui.AudioPlayerController;

public final class PlaybackActionHandler implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final HideFileActivity activity;

    public PlaybackActionHandler(HideFileActivity hideFileActivity, int action) {
        this.action = action;
        this.activity = hideFileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AudioPlayer audioPlayer = (AudioPlayer) obj;
        // Action 0 resets the controller to a stopped state with an empty seek range; actions 1
        // and 2 only switch the player view to playing or not playing.
        switch (this.action) {
            case 0: {
                AudioPlayerController audioPlayerController = activity.playerController;
                if (audioPlayerController != null) {
                    audioPlayerController.playing = false;
                    audioPlayerController.updatePlayerView(false);
                    audioPlayerController.setMaxSeekBar(0);
                }
                return null;
            }
            case 1: {
                AudioPlayerController audioPlayerController = activity.playerController;
                if (audioPlayerController != null) {
                    audioPlayerController.updatePlayerView(true);
                }
                return null;
            }
            case 2: {
                AudioPlayerController audioPlayerController = activity.playerController;
                if (audioPlayerController != null) {
                    audioPlayerController.updatePlayerView(false);
                }
                return null;
            }
            // Any other action sizes the seek bar to the track: a MediaPlayer reporting 90000 ms
            // gives a maximum of 90000, and a missing MediaPlayer gives 0.
            default: {
                AudioPlayerController audioPlayerController = activity.playerController;
                if (audioPlayerController != null) {
                    MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                    audioPlayerController.setMaxSeekBar(mediaPlayer != null ? mediaPlayer.getDuration() : 0);
                }
                return null;
            }
        }
    }
}
