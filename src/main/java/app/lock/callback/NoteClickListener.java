/*
 * Dispatches clicks on the note screen by action. 0 opens AddNoteActivity through the activity's
 * result launcher. 1 shows an interstitial ad unless the activity reports it is busy. Any other
 * value shows a delete confirmation built from string resources.
 */
package app.lock.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.AddNoteActivity;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;
import com.elrelin.calculator.lock.R;

import ads.preload.InterstitialAdManager;
import app.dynamite.DynamiteUtils;

public final class NoteClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final NoteActivity activity;

    public NoteClickListener(NoteActivity noteActivity, int action) {
        this.action = action;
        this.activity = noteActivity;
    }

    @Override
    public final void onClick(View view) {
        NoteActivity noteActivity = this.activity;
        switch (action) {
            case 0:
                int addFlag = NoteActivity.NO_FLAG;
                Intent intent = new Intent(view.getContext(), AddNoteActivity.class);
                // Launching through the ActivityResultLauncher delivers the result to the callback
                // registered for addNoteLauncher.
                noteActivity.addNoteLauncher.launch(intent);
                return;
            case 1:
                int adFlag = NoteActivity.NO_FLAG;
                // While the activity is busy the click is ignored and no ad is requested.
                if (noteActivity.isBusy()) {
                    return;
                }
                InterstitialAdManager.getInstance().show(noteActivity, new MultiCallback(4, noteActivity));
                return;
            default:
                int deleteFlag = NoteActivity.NO_FLAG;
                // Casting the view's context assumes the button sits directly in an Activity; a
                // wrapped context would throw ClassCastException.
                Activity activity = (Activity) view.getContext();
                ActionDispatcher actionDispatcher = new ActionDispatcher(4, noteActivity);
                DynamiteUtils.showConfirmDialog(activity, activity.getString(R.string.delete), activity.getString(R.string.message_delete_dialog), activity.getString(android.R.string.cancel), activity.getString(android.R.string.ok), actionDispatcher, false);
                return;
        }
    }
}
