/*
 * Listens for the result of an activity launched from HideAudioActivity and for an ad closing. On
 * RESULT_OK it shows a loading progress message and queues a HideAudioTaskRunnable on the shared
 * serial executor. Closing the ad finishes the activity.
 */
package app.lock.callback;

import androidx.activity.result.ActivityResult;

import ads.preload.AdCloseListener;
import app.executor.TaskExecutors;
import result.ResultCallback;

import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.calculator.lock.R;

public final class HideAudioCallback implements ResultCallback, AdCloseListener {
    public final HideAudioActivity activity;

    public HideAudioCallback(HideAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object object) {
        ActivityResult activityResult = (ActivityResult) object;
        HideAudioActivity hideAudioActivity = activity;
        // A cancelled or failed result (any code other than -1) does nothing, so no progress
        // dialog is left showing.
        if (activityResult.getResultCode() == -1) {
            hideAudioActivity.setProgressMessage(R.string.loading_data);
            hideAudioActivity.showProgress();
            // The progress is shown before the task is queued, so it is already visible when the
            // background work starts.
            TaskExecutors.getInstance().serialExecutor.execute(new HideAudioTaskRunnable(hideAudioActivity, 4));
        }
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
