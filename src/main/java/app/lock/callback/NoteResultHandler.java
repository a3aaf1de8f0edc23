/*
 * Reacts to results from screens launched by the note list and to an ad closing. On RESULT_OK in
 * either result mode, the notes are reloaded through NoteLoader on the serial executor. Closing
 * the ad finishes the note screen.
 */
package app.lock.callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elrelin.caculator.lock.ui.activity.NoteActivity;

import ads.preload.AdCloseListener;
import app.executor.TaskExecutors;

public final class NoteResultHandler implements ActivityResultCallback<Object>, AdCloseListener {
	public final NoteActivity activity;
	public final int option;

	public NoteResultHandler(NoteActivity activity, int option) {
		this.option = option;
		this.activity = activity;
	}

	@Override
	public void onActivityResult(Object obj) {
		NoteActivity activity = this.activity;
		int option = this.option;
		ActivityResult result = (ActivityResult) obj;
		switch (option) {
			case 0:
				// Both option branches do the same thing. Any result other than RESULT_OK, such as
				// a cancelled screen, leaves the notes unchanged.
				if (result.getResultCode() == Activity.RESULT_OK) {
					TaskExecutors.getInstance().serialExecutor.execute(new NoteLoader(activity, 0));
				}
				break;
			default:
				if (result.getResultCode() == Activity.RESULT_OK) {
					TaskExecutors.getInstance().serialExecutor.execute(new NoteLoader(activity, 0));
				}
		}
	}

	/** The name the note screen's result callbacks call onActivityResult by. */
	public void i(Object obj) {
		onActivityResult(obj);
	}

	@Override
	public void onAdClosed() {
		activity.finish();
	}
}
