package app.lock.callback;

import android.media.MediaPlayer;

import app.ui.AudioPlayerController;
import audio.player.AudioPlayer;

import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;

import kotlin.jvm.functions.Function1;

/**
 * Player event callback whose behaviour depends on i. 0 marks the controller playing, 1 paused, 2
 * updates the duration, and anything else resets the controller.
 */
public final class HideAudioCallback2 implements Function1 {
    public final int i;
    public final HideAudioActivity activity;

    public HideAudioCallback2(HideAudioActivity hideAudioActivity, int i) {
        this.i = i;
        this.activity = hideAudioActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch does nothing when there is no player controller and always returns null.
        HideAudioActivity hideAudioActivity = this.activity;
        AudioPlayer audioPlayer = (AudioPlayer) obj;
        switch (this.i) {
            case 0:
                AudioPlayerController audioPlayerController = hideAudioActivity.playerController;
                if (audioPlayerController != null) {
                    audioPlayerController.setPlaying(true);
                }
                return null;
            case 1:
                AudioPlayerController audioPlayerController2 = hideAudioActivity.playerController;
                if (audioPlayerController2 != null) {
                    audioPlayerController2.setPlaying(false);
                }
                return null;
            case 2:
                AudioPlayerController audioPlayerController3 = hideAudioActivity.playerController;
                if (audioPlayerController3 != null) {
                    MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                    // If the player has no MediaPlayer, the duration is set to 0 instead.
                    audioPlayerController3.setDuration(mediaPlayer != null ? mediaPlayer.getDuration() : 0);
                }
                return null;
            default:
                AudioPlayerController audioPlayerController4 = hideAudioActivity.playerController;
                if (audioPlayerController4 != null) {
                    // Resetting clears started as well as the playing state and duration, so the
                    // next playback is treated as a fresh start.
                    audioPlayerController4.started = false;
                    audioPlayerController4.setPlaying(false);
                    audioPlayerController4.setDuration(0);
                }
                return null;
        }
    }
}
