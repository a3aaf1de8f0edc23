package com.elrelin.caculator.lock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.Note;
import com.elrelin.caculator.lock.ui.BaseActivity;

import app.executor.TaskExecutors;
import app.ui.binding.ActivityUpdateNoteBinding;

/**
 * Edits a note. The notes list opens it with the note's text ("key_note") and id
 * ("key_note_id"). Save stores the text under the same id with the time of the edit and returns
 * RESULT_OK, so the list reloads; an unchanged or emptied text stores nothing.
 */
public class UpdateNoteActivity extends BaseActivity {
    public ActivityUpdateNoteBinding binding;

    public int noteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        noteId = getIntent().getIntExtra("key_note_id", 0);
        String original = getIntent().getStringExtra("key_note");
        binding.edtNote.setText(original);
        binding.txtSave.setOnClickListener(v -> {
            String text = binding.edtNote.getText().toString();
            if (text.trim().isEmpty() || text.equals(original)) {
                finish();
                return;
            }
            Note note = new Note(noteId, text, String.valueOf(System.currentTimeMillis()));
            TaskExecutors.getInstance().serialExecutor.execute(() -> {
                // insertNote replaces the row with the same id.
                AppDatabase.getInstance(this).getNoteDao().insertNote(note);
                runOnUiThread(() -> {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                });
            });
        });
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
