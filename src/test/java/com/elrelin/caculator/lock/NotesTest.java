package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.Note;
import com.elrelin.caculator.lock.ui.activity.AddNoteActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;
import com.elrelin.caculator.lock.ui.activity.UpdateNoteActivity;
import com.elrelin.calculator.lock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The vault's notes, from the home's Notes tile. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /** The database outlives a test (a static instance): each test starts with no notes. */
    @Before
    public void noNotes() {
        Host.storage(true);
    }

    private static NoteActivity notes(MainActivity home) {
        home.findViewById(R.id.tile_note).performClick();
        NoteActivity notes = Host.open(shadowOf(home).getNextStartedActivity());
        Host.waitFor(() -> !notes.isBusy());
        return notes;
    }

    private static void store(MainActivity home, String... texts) throws Exception {
        Host.background(() -> {
            for (String text : texts) {
                AppDatabase.getInstance(home).getNoteDao().insertNote(new Note(0, text, "1700000000000"));
            }
            return null;
        });
    }

    private static List<String> rows(NoteActivity notes) {
        Host.idle(1);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < notes.binding.rvNotes.getChildCount(); i++) {
            texts.add(((TextView) notes.binding.rvNotes.getChildAt(i).findViewById(R.id.txt_note)).getText().toString());
        }
        return texts;
    }

    /** The screen the notes list started finishes; its result goes back to the list. */
    private static <T extends Activity> T edit(NoteActivity notes, String text) {
        Intent started = shadowOf(notes).getNextStartedActivity();
        T editor = Host.open(started);
        ((TextView) editor.findViewById(R.id.edt_note)).setText(text);
        editor.findViewById(R.id.txt_save).performClick();
        Host.waitFor(editor::isFinishing);
        shadowOf(notes).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        return editor;
    }

    @Test
    public void listShowsNewestFirstOrTheEmptyState() throws Exception {
        MainActivity home = Host.vault();
        NoteActivity empty = notes(home);
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());

        store(home, "first", "second");
        NoteActivity list = notes(home);
        assertEquals(View.GONE, list.binding.emptyView.getVisibility());
        assertEquals(List.of("second", "first"), rows(list));
    }

    @Test
    public void addNoteStoresItAndAnEmptyOneIsDropped() {
        NoteActivity notes = notes(Host.vault());
        notes.binding.btnAdd.performClick();
        AddNoteActivity blank = edit(notes, "  ");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blank).getResultCode());

        notes.binding.btnAdd.performClick();
        edit(notes, "Buy milk");
        Host.waitFor(() -> rows(notes).equals(List.of("Buy milk")));
        assertEquals(View.GONE, notes.binding.emptyView.getVisibility());
    }

    @Test
    public void openEditAndSaveANote() throws Exception {
        MainActivity home = Host.vault();
        store(home, "draft");
        NoteActivity notes = notes(home);
        rows(notes);
        notes.binding.rvNotes.getChildAt(0).performClick();
        UpdateNoteActivity editor = edit(notes, "final text");
        assertEquals("draft", editor.getIntent().getStringExtra("key_note"));
        Host.waitFor(() -> rows(notes).equals(List.of("final text")));
        assertEquals(1, Host.background(() -> AppDatabase.getInstance(home).getNoteDao().getListNotes()).size());
    }

    @Test
    public void selectNotesAndDeleteThemAfterConfirming() throws Exception {
        MainActivity home = Host.vault();
        store(home, "keep", "drop one", "drop two");
        NoteActivity notes = notes(home);
        rows(notes);
        notes.binding.rvNotes.getChildAt(0).performLongClick();
        rows(notes);
        notes.binding.rvNotes.getChildAt(1).performClick();
        assertEquals(2, notes.selectedCount);
        assertEquals(View.VISIBLE, notes.binding.txtDelete.getVisibility());

        notes.binding.txtDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> notes.selectedCount == 0);
        assertEquals(List.of("keep"), rows(notes));
        assertEquals(View.VISIBLE, notes.binding.btnAdd.getVisibility());
        List<Note> stored = Host.background(() -> AppDatabase.getInstance(home).getNoteDao().getListNotes());
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getNoteDescription().equals("keep"));
    }
}
