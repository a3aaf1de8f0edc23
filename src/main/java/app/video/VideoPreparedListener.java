/*
 * Starts playback once the MediaPlayer is prepared, then sets up the duration label and the seek
 * slider. When startPosition is above zero it supplies the range, stored in retryCount; otherwise
 * the video's duration does. Finally it posts hideControlsTask after 100 ms.
 */
package app.video;

import app.media.util.MediaFileUtils;

import android.media.MediaPlayer;

import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewActivity activity;
    public final long startPosition;

    public VideoPreparedListener(VideoViewActivity videoViewActivity, long startPosition) {
        this.activity = videoViewActivity;
        this.startPosition = startPosition;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoViewActivity activity = this.activity;
        activity.binding.videoView.start();
        long saved = this.startPosition;
        // For example, a start position of 0 with a 90000 ms video gives retryCount 90000 and a
        // slider from 0 to 90000. A position of 5000 gives a slider from 0 to 5000.
        if (saved > 0) {
            activity.retryCount = (int) saved;
        } else {
            activity.retryCount = activity.binding.videoView.getDuration();
        }
        activity.binding.tvDuration.setText(MediaFileUtils.formatDuration(activity.retryCount));
        activity.binding.sliderProgress.setValueFrom(0.0f);
        int i = activity.retryCount;
        // When the value is zero or negative, the slider keeps its previous upper bound.
        if (i > 0) {
            activity.binding.sliderProgress.setValueTo(i);
        }
        activity.mainHandler.postDelayed(activity.hideControlsTask, 100L);
    }
}
