/*
 * Runs add-video screen work on the UI thread. Type 0 clears the shared VideoLibrary selection,
 * dismisses progress and finishes the screen with RESULT_OK. Any other type only refreshes the
 * album title.
 */
package app.video.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.utils.VideoLibrary;

import java.util.ArrayList;

public final class AddVideoHideRunnable implements Runnable {

    public final int type;
    public final AddVideoHideActivity activity;

    public AddVideoHideRunnable(AddVideoHideActivity addVideoHideActivity, int type) {
        this.type = type;
        this.activity = addVideoHideActivity;
    }

    @Override
    public final void run() {
        AddVideoHideActivity instance = this.activity;
        switch (this.type) {
            default:
                instance.refreshAlbumTitle();
                break;

            case 0:
                VideoLibrary videoLibrary = VideoLibrary.getInstance();
                ArrayList<VideoModelExt> dataList = videoLibrary.videos;
                // The shared list is cleared only when it exists and has items, so a null list is
                // left untouched.
                if (dataList != null && dataList.size() != 0) {
                    videoLibrary.videos.clear();
                }
                instance.dismissProgress();
                // An empty Intent goes with RESULT_OK, so the caller learns only that the work
                // succeeded.
                instance.setResult(Activity.RESULT_OK, new Intent());
                instance.finish();
                break;
        }
    }
}
