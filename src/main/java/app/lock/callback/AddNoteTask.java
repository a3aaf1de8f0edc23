/*
 * Saves the activity's note off the UI thread, then closes the activity on the UI thread. Mode 0
 * inserts the note through the note DAO and posts a mode-1 copy of this task with runOnUiThread.
 * Any other mode sets RESULT_OK (-1) and finishes.
 */
package app.lock.callback;

import android.content.Intent;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.ui.activity.AddNoteActivity;

public final class AddNoteTask implements Runnable {
    public final int mode;
    public final AddNoteActivity activity;

    public AddNoteTask(AddNoteActivity addNoteActivity, int i) {
        this.mode = i;
        this.activity = addNoteActivity;
    }

    @Override
    public final void run() {
        AddNoteActivity addNoteActivity = this.activity;
        switch (mode) {
            case 0:
                AppDatabase.getInstance(addNoteActivity).getNoteDao().insertNote(addNoteActivity.note);
                // Posting only after insertNote returns means the activity reports success and
                // finishes only once the row has been written.
                addNoteActivity.runOnUiThread(new AddNoteTask(addNoteActivity, 1));
                return;
            default:
                addNoteActivity.setResult(-1, new Intent());
                addNoteActivity.finish();
                return;
        }
    }
}
