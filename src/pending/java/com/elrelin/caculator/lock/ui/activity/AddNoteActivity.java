package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import com.elrelin.caculator.lock.data.Note;
import com.elrelin.caculator.lock.ui.BaseActivity;

import app.ui.binding.ActivityAddNoteBinding;

/**
 * Writes a new note. AddNoteTask stores note and returns RESULT_OK to the notes list.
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
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
