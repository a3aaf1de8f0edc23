package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import com.elrelin.caculator.lock.data.Note;
import com.elrelin.caculator.lock.ui.BaseActivity;

import app.executor.TaskExecutors;
import app.lock.callback.AddNoteTask;
import app.ui.binding.ActivityAddNoteBinding;

/**
 * Writes a new note. AddNoteTask stores note and returns RESULT_OK to the notes list. A note
 * with no text is not stored: the screen closes cancelled and the list stays as it is.
 */
public class AddNoteActivity extends BaseActivity {
    public ActivityAddNoteBinding binding;

    /** The note to store. */
    public Note note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.txtSave.setOnClickListener(v -> {
            String text = binding.edtNote.getText().toString();
            if (text.trim().isEmpty()) {
                finish();
                return;
            }
            // The time is kept as epoch milliseconds in text, as the list formats it.
            note = new Note(0, text, String.valueOf(System.currentTimeMillis()));
            TaskExecutors.getInstance().serialExecutor.execute(new AddNoteTask(this, 0));
        });
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
