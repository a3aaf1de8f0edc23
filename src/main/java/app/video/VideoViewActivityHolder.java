package app.video;


import androidx.annotation.NonNull;

import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.google.android.material.slider.Slider;

/**
 * Seeks the video to where the user drags the slider of a VideoViewActivity.
 */
public final class VideoViewActivityHolder implements Slider.OnChangeListener {
    public final VideoViewActivity activity;

    public VideoViewActivityHolder(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Changes made by updateProgress come back here too; only the user's drags seek.
        if (fromUser) {
            activity.currentTime = (int) value;
            activity.binding.videoView.seekTo(activity.currentTime);
            activity.updateProgress();
        }
    }
}
