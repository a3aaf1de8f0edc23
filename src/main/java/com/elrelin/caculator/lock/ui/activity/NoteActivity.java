package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.lock.adapter.NoteAdapter;
import app.lock.callback.NoteResultHandler;
import app.ui.binding.ActivityNoteBinding;

/**
 * The vault's notes: a list of hidden notes with add, edit and multi-select delete. The list is
 * filled by NoteLoader; NoteClickListener, NoteDeleteTask and the adapter's listeners act on it.
 */
public class NoteActivity extends BaseActivity {
    public static final int NO_FLAG = 0;

    public ActivityNoteBinding binding;

    /** The notes shown; NoteLoader replaces it and hands it to the adapter. */
    public List notes = new ArrayList();

    /** The list adapter; handlers read it under both names. */
    public NoteAdapter noteAdapter;
    public NoteAdapter adapter;

    public int selectedCount;

    public boolean loading;

    public final ActivityResultLauncher<Intent> addNoteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new NoteResultHandler(this, 0).i(result));

    public final ActivityResultLauncher<Intent> updateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new NoteResultHandler(this, 1).i(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        noteAdapter = new NoteAdapter();
        noteAdapter.activity = this;
        noteAdapter.notes = notes;
        adapter = noteAdapter;
        binding.rvNotes.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNotes.setAdapter(noteAdapter);
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    public boolean isBusy() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Shows the list again after notes were removed from it. */
    public void refreshNotes() {
        selectedCount = 0;
        noteAdapter.notes = notes;
        noteAdapter.notifyDataSetChanged();
    }

    public void updateEmptyView() {
        binding.emptyView.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void invalidateToolbar() {
        invalidateOptionsMenu();
    }

    public void updateSelectionUi() {
        invalidateOptionsMenu();
    }

    /** Redraws the toolbar menu for the current selection. */
    public void t() {
        updateSelectionUi();
    }
}
