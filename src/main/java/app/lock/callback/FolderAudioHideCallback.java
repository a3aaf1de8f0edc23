/*
 * Serves two roles for the audio folder selection screen. As an activity result callback, it
 * closes the screen with RESULT_OK when the child screen succeeded, and otherwise refreshes the
 * hide button's count from the shared audio list. As a hide callback, it shows progress and queues
 * the hiding work on the serial executor.
 */
package app.lock.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.elrelin.caculator.lock.ui.activity.FolderAudioSelectActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import app.executor.TaskExecutors;
import app.hide.HideCallback;
import app.hide.task.HideTask;

public final class FolderAudioHideCallback implements androidx.activity.result.ActivityResultCallback, HideCallback {
	public final FolderAudioSelectActivity activity;

	public FolderAudioHideCallback(FolderAudioSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActivityResult(Object obj) {
		ActivityResult result = (ActivityResult) obj;
		FolderAudioSelectActivity activity = this.activity;

        // A successful child result is passed up to this screen's caller with an empty intent.
        if (result.getResultCode() == Activity.RESULT_OK) {
			activity.setResult(Activity.RESULT_OK, new Intent());
			activity.finish();
        } else {
            // The shared list may not exist yet. A null list counts as zero, so the label reads
            // the hide text followed by (0).
            ArrayList audioList = (ArrayList) ThemeManager.getAudioList().value;
            activity.selectedCount = audioList == null ?
                    0 :
                    audioList.size();
            activity.binding.tvHide.setText(activity.getString(R.string.hide) +
                            " (" +
                            activity.selectedCount +
                            ")");
        }
    }

    @Override
	public void onHide(boolean hiddenOriginal) {
		FolderAudioSelectActivity hideActivity = this.activity;

        hideActivity.setProgressText(R.string.hiding_audio);
		hideActivity.showProgress();
		// Progress text and the spinner are set before queuing, so they are already showing while
		// HideTask with mode 4 runs. The hiddenOriginal flag is passed to it unchanged.
		TaskExecutors.getInstance().serialExecutor.execute(new HideTask(4, hideActivity, hiddenOriginal));
	}
}
