package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

/**
 * Views of activity_video_view, the hidden-video player. root and rootLayout are the same view,
 * as are slider and sliderProgress.
 */
public final class ActivityVideoViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    /** The banner ad view (MyBannerView). */
    public final View banner;
    public final TextView fileTitle;
    public final FrameLayout frVideo;
    public final ImageView imgFastForward;
    public final ImageView imgPlay;
    public final ImageView imgRemind;
    public final ImageView imgRotate;
    public final Slider slider;
    public final Slider sliderProgress;
    public final Toolbar toolbar;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final VideoView videoView;

    public ActivityVideoViewBinding(ConstraintLayout root, ConstraintLayout rootLayout, View banner, TextView fileTitle,
                                    FrameLayout frVideo, ImageView imgFastForward, ImageView imgPlay,
                                    ImageView imgRemind, ImageView imgRotate, Slider slider, Toolbar toolbar,
                                    TextView tvCurrentTime, TextView tvDuration, VideoView videoView) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.fileTitle = fileTitle;
        this.frVideo = frVideo;
        this.imgFastForward = imgFastForward;
        this.imgPlay = imgPlay;
        this.imgRemind = imgRemind;
        this.imgRotate = imgRotate;
        this.slider = slider;
        this.sliderProgress = slider;
        this.toolbar = toolbar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.videoView = videoView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
