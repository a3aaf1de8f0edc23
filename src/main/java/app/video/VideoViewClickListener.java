/*
 * Handles clicks on the VideoViewActivity controls, with mode choosing the action. Mode 0 toggles
 * the overlay controls and system bars, 1 and 2 seek ten seconds back or forward, 3 toggles play
 * and pause, and any other value flips the screen orientation. A seek cancels the pending
 * hideControlsTask, seeks, refreshes progress, and posts the task again after 100 ms. A mode 0 tap
 * also schedules VideoViewTask mode 1, which toggles everything back three seconds later.
 */
package app.video;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;

import app.dispatch.MultiTypeDelegate;
import androidx.core.view.WindowInsetsControllerCompat;

public final class VideoViewClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoViewActivity activity;

    public VideoViewClickListener(VideoViewActivity videoViewActivity, int mode) {
        this.mode = mode;
        this.activity = videoViewActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoViewActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                VideoViewTask helper = activity.viewHelper;
                if (helper != null) {
                    // Cancelling the previous auto-toggle first stops repeated taps from each
                    // leaving a delayed flip behind. Without it, two quick taps would later toggle
                    // twice more.
                    view.removeCallbacks(helper);
                }
                int i = 1;
                activity.controlsVisible = !activity.controlsVisible;
                activity.animateControls(activity.controlsVisible);
                Window window = activity.getWindow();
                View decorView = activity.getWindow().getDecorView();
                WindowInsetsControllerCompat controller;
                int sdkVersion = Build.VERSION.SDK_INT;
                if (sdkVersion >= 35) {
                    controller = new WindowInsetsControllerCompat(window, decorView);
                } else if (sdkVersion >= 30) {
                    controller = new WindowInsetsControllerCompat(window, decorView);
                } else if (sdkVersion >= 26) {
                    controller = new WindowInsetsControllerCompat(window, decorView);
                } else {
                    controller = new WindowInsetsControllerCompat(window, decorView);
                }

                if (activity.controlsVisible) {
                    controller.show(7);
                } else {
                    controller.hide(7);
                }

                // Toggle the controls back automatically after three seconds
                view.postDelayed(activity.viewHelper = new VideoViewTask(activity, i), 3000L);
                return;
            case 1:
                // For example, a currentTime of 4000 becomes -6000 and is clamped to 0.
                activity.currentTime -= 10000;
                if (activity.currentTime < 0) {
                    activity.currentTime = 0;
                }

                // Cancelling first means the 100 ms post below replaces any pending run instead of
                // adding a second one.
                activity.mainHandler.removeCallbacks(activity.hideControlsTask);
                activity.binding.videoView.seekTo(activity.currentTime);
                activity.updateProgress();
                activity.mainHandler.postDelayed(activity.hideControlsTask, 100L);
                return;
            case 2:
                activity.currentTime += 10000;
                int duration = activity.binding.videoView.getDuration();
                // For example, with a 60000 ms duration, 55000 becomes 65000 and is clamped to
                // 60000.
                if (activity.currentTime > duration) {
                    activity.currentTime = duration;
                }

                activity.mainHandler.removeCallbacks(activity.hideControlsTask);
                activity.binding.videoView.seekTo(activity.currentTime);
                activity.updateProgress();
                activity.mainHandler.postDelayed(activity.hideControlsTask, 100L);
                return;
            case 3:
                activity.togglePlayPause();
                return;
            default:
                // Portrait requests landscape (0). Otherwise only a current landscape
                // configuration (2) switches to portrait (1), and any other orientation value is
                // left unchanged.
                if (com.bumptech.glide.RecycleFileHelper.isPortrait(activity)) {
                    activity.setRequestedOrientation(0);
                    return;
                } else if (activity.getResources().getConfiguration().orientation == 2) {
                    activity.setRequestedOrientation(1);
                    return;
                } else {
                    return;
                }
        }
    }
}
