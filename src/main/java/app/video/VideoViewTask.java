/*
 * Runs the restore and control steps of VideoViewActivity, chosen by mode. The default mode
 * restores the shown video, either from the recycle bin when it is open or by file type. It then
 * posts mode 0 to the UI thread, which shows the result message, sets RESULT_OK and finishes the
 * activity. Mode 1 flips controlsVisible and animates the overlay and system bars to match;
 * VideoViewClickListener posts it three seconds after a tap.
 */
package app.video;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;

import app.dispatch.MultiTypeDelegate;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewTask implements Runnable {
    public final int mode;
    public final VideoViewActivity activity;

    public VideoViewTask(VideoViewActivity videoViewActivity, int mode) {
        this.mode = mode;
        this.activity = videoViewActivity;
    }

    @Override
    public final void run() {
        VideoViewActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.showResultMessage(true);
                activity.setResult(-1, new Intent());
                activity.finish();
                return;
            case 1:
                // This flips the current state rather than forcing a hide. For example, a tap
                // shows the controls, and this run three seconds later hides them again.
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
                    return;
                } else {
                    controller.hide(7);
                    return;
                }
            default:
                if (activity.isRecycleBinOpen) {
                    VideoItem videoItem = activity.videoItem;
                    Intrinsics.checkNotNullParameter(videoItem, "videoItem");
                    // The recycle record is loaded by the item's id and then passed on to be
                    // restored.
                    com.bumptech.glide.RecycleFileHelper.restoreFromRecycle(com.bumptech.glide.RecycleFileHelper.loadRecycleFile(videoItem.getId()));
                } else if (activity.videoItem.getTypeFile() == 1) {
                    activity.orientationHelper.restoreFile(new HideFile(activity.videoItem.getId(), activity.videoItem.getTypeFile(), activity.videoItem.getDisplayName(), activity.videoItem.getOldPathVideo(), activity.videoItem.getPathVideo(), activity.videoItem.getMoveDate()));
                } else if (activity.videoItem.getTypeFile() == 4) {
                    activity.playerHelper.restoreVideo(activity.videoItem);
                }
                activity.runOnUiThread(new VideoViewTask(activity, 0));
                return;
        }
    }
}
