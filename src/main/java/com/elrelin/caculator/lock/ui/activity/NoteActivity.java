package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.files.entity.NoteExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;

import java.util.ArrayList;
import java.util.List;

import app.executor.TaskExecutors;
import app.lock.adapter.NoteAdapter;
import app.lock.callback.NoteClickListener;
import app.lock.callback.NoteLoader;
import app.lock.callback.NoteResultHandler;
import app.ui.binding.ActivityNoteBinding;

/**
 * The vault's notes: a list of hidden notes with add, edit and multi-select delete. The list is
 * filled by NoteLoader; NoteClickListener, NoteDeleteTask and the adapter's listeners act on it.
 * A long press puts the toolbar's close action up, and the list is then in selection mode.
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
        binding.actionView.setAction(new BackAction());
        binding.actionView.setOnClickListener(this::back);
        binding.btnAdd.setOnClickListener(new NoteClickListener(this, 0));
        binding.txtDelete.setOnClickListener(new NoteClickListener(this, 2));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back(binding.actionView);
            }
        });
        setLoading(true);
        TaskExecutors.getInstance().serialExecutor.execute(new NoteLoader(this, 0));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Back first leaves selection mode, clearing the selection; else the screen closes (action 1). */
    private void back(View view) {
        if (!noteAdapter.selectionMode) {
            new NoteClickListener(this, 1).onClick(view);
            return;
        }
        for (Object note : notes) {
            ((NoteExt) note).setEnable(false);
        }
        selectedCount = 0;
        binding.actionView.setAction(new BackAction(), ActionView.ROTATE_CLOCKWISE);
        t();
    }

    public boolean isBusy() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Shows the list again after notes were removed from it, out of selection mode. */
    public void refreshNotes() {
        selectedCount = 0;
        binding.actionView.setAction(new BackAction(), ActionView.ROTATE_CLOCKWISE);
        noteAdapter.notes = notes;
        noteAdapter.notifyDataSetChanged();
    }

    public void updateEmptyView() {
        binding.emptyView.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void invalidateToolbar() {
        t();
    }

    public void updateSelectionUi() {
        t();
    }

    /**
     * Puts the screen in the mode the toolbar action shows: with the close action up, the rows
     * show their check boxes, a tap toggles a note and the delete button replaces the add button.
     */
    public void t() {
        boolean selecting = binding.actionView.getAction() instanceof CloseAction;
        noteAdapter.selectionMode = selecting;
        noteAdapter.checkboxVisible = selecting;
        binding.txtDelete.setVisibility(selecting ? View.VISIBLE : View.GONE);
        binding.btnAdd.setVisibility(selecting ? View.GONE : View.VISIBLE);
        noteAdapter.notifyDataSetChanged();
    }
}
