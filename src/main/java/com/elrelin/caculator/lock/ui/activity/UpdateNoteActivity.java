package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import com.elrelin.caculator.lock.ui.BaseActivity;

import app.ui.binding.ActivityUpdateNoteBinding;

/**
 * Edits a note. The notes list opens it with the note's text ("key_note") and id
 * ("key_note_id").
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
        binding.edtNote.setText(getIntent().getStringExtra("key_note"));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
