/*
 * Kotlin one-argument callback that forwards audio player events to the recycle bin's player
 * dialog, held in the activity's confirmDialogHolder field. The action code picks the event: 0
 * sets progress to the player's duration, 1 resets to stopped at position 0, 2 shows playing and
 * any other code shows paused. Every branch does nothing when no dialog is held, and invoke always
 * returns Unit.
 */
package app.recyclebin;

import android.media.MediaPlayer;

import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;

import app.ui.AudioPlayerController;
import audio.player.AudioPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecycleBinPlayerCallback implements Function1 {
    public final int action;
    public final RecycleBinActivity activity;

    public RecycleBinPlayerCallback(RecycleBinActivity recycleBinActivity, int i) {
        this.action = i;
        this.activity = recycleBinActivity;
    }

    @Override // uj.l_2
    public final Object invoke(Object obj) {
        int duration;
        Unit unitValue = Unit.INSTANCE;
        RecycleBinActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Only this branch reads its argument, which must be an AudioPlayer; the other
                // branches ignore it.
                AudioPlayer controller = (AudioPlayer) obj;
                AudioPlayerController audioPlayerController = activity.confirmDialogHolder;
                if (audioPlayerController != null) {
                    MediaPlayer mediaPlayer = controller.mediaPlayer;
                    if (mediaPlayer != null) {
                        duration = mediaPlayer.getDuration();
                    } else {
                        // With no MediaPlayer present the progress falls back to 0.
                        duration = 0;
                    }
                    audioPlayerController.setProgress(duration);
                    break;
                }
                break;
            case 1:
                AudioPlayerController audioPlayerController2 = activity.confirmDialogHolder;
                if (audioPlayerController2 != null) {
                    // Clears the isPlaying field directly as well as calling setPlaying(false),
                    // then puts the shown progress back to 0.
                    audioPlayerController2.isPlaying = false;
                    audioPlayerController2.setPlaying(false);
                    audioPlayerController2.setProgress(0);
                    break;
                }
                break;
            case 2:
                AudioPlayerController audioPlayerController3 = activity.confirmDialogHolder;
                if (audioPlayerController3 != null) {
                    audioPlayerController3.setPlaying(true);
                    break;
                }
                break;
            default:
                AudioPlayerController audioPlayerController4 = activity.confirmDialogHolder;
                if (audioPlayerController4 != null) {
                    audioPlayerController4.setPlaying(false);
                    break;
                }
                break;
        }
        return unitValue;
    }
}
