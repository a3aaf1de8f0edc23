/*
 * Loads notes in two steps chosen by action. Action 0 performs the database read, converts the
 * rows with NoteExt.transList into the activity's notes field, and posts action 1 to the UI
 * thread. Action 1 hands that list to the adapter, refreshes it, and updates the loading,
 * empty-view and toolbar state.
 */
package app.lock.callback;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.AudioComparator;
import com.elrelin.caculator.lock.files.entity.NoteExt;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;

import app.lock.adapter.NoteAdapter;

import java.util.Collections;

public final class NoteLoader implements Runnable {

    public final int action;
    public final NoteActivity activity;

    public NoteLoader(NoteActivity noteActivity, int action) {
        this.action = action;
        this.activity = noteActivity;
    }

    @Override
    public final void run() {
        NoteActivity noteActivity = this.activity;
        switch (action) {
            case 0:
                int flag = NoteActivity.NO_FLAG;
                noteActivity.getClass();
                noteActivity.notes = NoteExt.transList(AppDatabase.getInstance(noteActivity).getNoteDao().getListNotes());
                noteActivity.runOnUiThread(new NoteLoader(noteActivity, 1));
                return;
            default:
                NoteAdapter noteAdapter = noteActivity.noteAdapter;
                noteAdapter.notes = noteActivity.notes;
                noteAdapter.notifyDataSetChanged();
                noteActivity.setLoading(false);
                noteActivity.updateEmptyView();
                noteActivity.invalidateToolbar();
                // The list is sorted in place after the adapter is notified; the adapter shares
                // this same list object rather than a copy.
                Collections.sort(noteActivity.notes, new AudioComparator(4));
                return;
        }
    }
}
