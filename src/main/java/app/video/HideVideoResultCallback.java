/*
 * Handles results from activities launched by HideVideoActivity. Mode 0 reads a group id from the
 * returned intent, marks the data as changed and reloads the videos. Other modes only need
 * RESULT_OK to mark the result changed and reload. Any result code other than -1 (RESULT_OK), such
 * as a cancel, leaves the activity untouched.
 */
package app.video;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;

import androidx.activity.result.ActivityResultCallback;

public final class HideVideoResultCallback implements ActivityResultCallback {
    public final int mode;
    public final HideVideoActivity activity;

    public HideVideoResultCallback(HideVideoActivity hideVideoActivity, int mode) {
        this.mode = mode;
        this.activity = hideVideoActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        HideVideoActivity hideVideoActivity = this.activity;
        int mode = this.mode;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (mode) {
            case 0:
                // getClass acts only as a null check, throwing NullPointerException if the
                // activity is null.
                hideVideoActivity.getClass();
                // -1 is Activity.RESULT_OK. A cancelled pick (0), or a result with no data intent,
                // changes nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        hideVideoActivity.dataChanged = true;
                        // If the extra is missing, groupId becomes -1 before loadVideos runs.
                        hideVideoActivity.groupId = intent.getLongExtra("video_group_id_key", -1L);
                        hideVideoActivity.loadVideos();
                        return;
                    }
                    return;
                }
                return;
            default:
                hideVideoActivity.getClass();
                if (activityResult.getResultCode() == -1) {
                    hideVideoActivity.setResultChanged(true);
                    hideVideoActivity.dataChanged = true;
                    hideVideoActivity.loadVideos();
                    return;
                }
                return;
        }
    }
}
