package app.video;

import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;

/**
 * Only holds a VideoViewActivity reference and has no behaviour of its own.
 */
public final class VideoViewActivityHolder {
    public final VideoViewActivity activity;

    public VideoViewActivityHolder(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }
}
