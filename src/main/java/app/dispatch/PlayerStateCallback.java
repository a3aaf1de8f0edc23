/*
 * Maps audio player events onto the download screen's player controller, with type naming the
 * event. Type 0 resets to stopped with zero duration, 1 marks playing, 2 marks paused, and any
 * other value copies the media player's duration. Each branch does nothing when the activity has
 * no controller, and invoke returns null in every case.
 */
package app.dispatch;

import android.media.MediaPlayer;

import app.ui.AudioPlayerController;
import audio.player.AudioPlayer;
import kotlin.jvm.functions.Function1;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;

public final class PlayerStateCallback implements Function1 {
    public final int type;
    public final DownloadActivity activity;

    public PlayerStateCallback(DownloadActivity downloadActivity, int i) {
        this.type = i;
        this.activity = downloadActivity;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke(Object obj) {
        int i = this.type;
        // The cast runs for every type, so a non-AudioPlayer argument throws even in branches that
        // never read it.
        AudioPlayer audioPlayer = (AudioPlayer) obj;
        DownloadActivity downloadActivity = this.activity;
        switch (i) {
            case 0:
                // The controller is read from the activity on each call, so one created later is
                // picked up.
                AudioPlayerController audioPlayerController = downloadActivity.playerController;
                if (audioPlayerController != null) {
                    audioPlayerController.isPlaying = false;
                    audioPlayerController.setPlaying(false);
                    audioPlayerController.setDuration(0);
                    break;
                }
                break;
            case 1:
                AudioPlayerController audioPlayerController2 = downloadActivity.playerController;
                if (audioPlayerController2 != null) {
                    audioPlayerController2.setPlaying(true);
                    break;
                }
                break;
            case 2:
                AudioPlayerController audioPlayerController3 = downloadActivity.playerController;
                if (audioPlayerController3 != null) {
                    audioPlayerController3.setPlaying(false);
                    break;
                }
                break;
            default:
                AudioPlayerController audioPlayerController4 = downloadActivity.playerController;
                if (audioPlayerController4 != null) {
                    MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                    // With no MediaPlayer the controller gets duration 0 rather than a
                    // NullPointerException.
                    audioPlayerController4.setDuration(mediaPlayer != null ? mediaPlayer.getDuration() : 0);
                    break;
                }
                break;
        }
        return null;
    }
}
