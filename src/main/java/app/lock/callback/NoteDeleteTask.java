/*
 * Deletes the notes marked as enabled, in two steps chosen by option. Step 0 removes them from the
 * database and then posts step 1 to the UI thread. Step 1 takes them out of the in-memory list and
 * refreshes the note screen. Both steps reach the NoteActivity through the owner's target field.
 */
package app.lock.callback;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.Note;
import com.elrelin.caculator.lock.files.entity.NoteExt;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;

public final class NoteDeleteTask implements Runnable {
	public final ActionDispatcher owner;
	public final int option;

	public NoteDeleteTask(ActionDispatcher owner, int option) {
		this.option = option;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (option) {
			case 0:
				NoteActivity activity = (NoteActivity) owner.target;
				// Walk backwards over the notes; the in-memory list is changed later on the UI thread
				for (int i = activity.notes.size() - 1; i >= 0; i--) {
					// This step only deletes rows and leaves the list untouched, so step 1 can
					// find the same enabled entries.
					if (((NoteExt) activity.notes.get(i)).isEnable()) {
						AppDatabase.getInstance(activity.getApplicationContext()).getNoteDao()
								.deleteNote((Note) activity.notes.get(i));
					}
				}
				activity.runOnUiThread(new NoteDeleteTask(owner, 1));
				break;
			default:
				NoteActivity activity2 = (NoteActivity) owner.target;
				// Walk backwards so removals do not shift the remaining indices
				for (int i = activity2.notes.size() - 1; i >= 0; i--) {
					if (((NoteExt) activity2.notes.get(i)).isEnable()) {
						activity2.notes.remove(i);
					}
				}
				activity2.refreshNotes();
				activity2.updateEmptyView();
				activity2.t();
		}
	}
}
