/*
 * Runs one of three periodic jobs: kind 1 updates a camera timer every 100 ms, kind 8 a video
 * position every 300 ms, and kind 16 audio progress every 400 ms, each by reposting itself to its
 * own Handler. Any other kind makes run do nothing, since the switch has no default branch.
 */
package app.task2;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;

import audio.player.AudioPlayer;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;

/** Runnable that performs one of several small jobs on its target, selected by kind. */
public final class TaskRunnable implements Runnable {
	public final int kind;

	public final Object target;

	public TaskRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
    }

    @Override
    public void run() {
    	switch(kind) {
    		case 1: {
    			long elapsedTime = SystemClock.uptimeMillis() - ((CameraFragment)target).lastCaptureTime;
    			((CameraFragment)target).lastVolumeKeyTime = elapsedTime;
		  	    // For 61999 ms elapsed, seconds is 61, minutes is 1 and the remaining seconds is
		  	    // 1, giving "1:01".
		  	    int seconds = (int) (elapsedTime / 1000);
		        int minutes = seconds / 60;
		        seconds = seconds % 60;
		        ((CameraFragment)target).getBinding().timerLayout.timerText.setText(String.format("%d:%02d", minutes, seconds));
		        ((CameraFragment) target).handler.postDelayed(this, 100L);
				break;
			}
		    case 8: {
	            ((VideoViewActivity)target).currentTime = ((VideoViewActivity)target).binding.videoView.getCurrentPosition();
	            ((VideoViewActivity)target).updateProgress();
	            // Continue updating
	            ((VideoViewActivity)target).mainHandler.postDelayed(this, 300);
		    	break;
		    }
	    case 16: {
	    	AudioPlayer audioPlayer = (AudioPlayer) target;
	    	MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
	        // Only this branch reposts the runnable, so a null or stopped player ends the loop.
	        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	            try {
	            	mediaPlayer.getCurrentPosition();
	                audioPlayer.onProgress.invoke(audioPlayer, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
	            } catch (Throwable th) {
	                kotlin.ResultKt.createFailure(th);
	            }

	            Handler handler = audioPlayer.handler;
	            // An unset handler raises Kotlin's uninitialized-property exception, and the
	            // following throw null only satisfies Java's flow analysis.
	            if (handler == null) {
	                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("handler");
	                throw null;
	            }

	            handler.postDelayed(this, 400);
	        }
	        break;
	    }
        }
    }


}
