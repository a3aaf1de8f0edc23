package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.files.entity.HideAudioExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;

import java.util.ArrayList;

import app.cache.MediaDataHolder;
import app.ui.AudioPlayerController;
import app.ui.binding.ActivityHideAudioBinding;
import holder.ActivityHolder;

/**
 * The vault's hidden audio: plays, restores or deletes the audio files kept in the vault. The
 * work is done by HideAudioTaskRunnable, HideAudioCallback(2) and the list's click listeners.
 */
public class HideAudioActivity extends BaseActivity {
    public static final int INIT_FLAG = 0;

    public ActivityHideAudioBinding binding;

    public final ArrayList<HideAudioExt> audioList = new ArrayList<>();

    /** The list adapter; handlers read it under both names. */
    public ActivityHolder audioAdapter;
    public ActivityHolder adapter;

    /** Audio rows and files of the vault. */
    public MediaDataHolder mediaHolder;

    /** The player dialog of the file being played. */
    public AudioPlayerController playerController;

    public int selectedCount;

    public boolean actionsEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHideAudioBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        mediaHolder = new MediaDataHolder(this);
        audioAdapter = new ActivityHolder(this);
        audioAdapter.items = audioList;
        adapter = audioAdapter;
        binding.rvAudio.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAudio.setAdapter(audioAdapter);
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    public void setLoadingMessage(int message) {
        setProgressText(message);
    }

    public void setProgressMessage(int message) {
        setProgressText(message);
    }

    public void showLoadingDialog() {
        showProgress();
    }

    public void showLoading(int message) {
        setProgressText(message);
        showProgress();
    }

    public void disableActions() {
        actionsEnabled = false;
    }

    public void setSelectionMode(boolean selectionMode) {
        audioAdapter.editMode = selectionMode;
        if (selectionMode) {
            binding.actionView.setAction(new CloseAction(), 1);
        } else {
            binding.actionView.setAction(new BackAction(this), 1);
        }
    }

    public void updateEmptyView() {
        binding.emptyView.setVisibility(audioList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void updateTitle() {
        binding.tvTitle.setText(audioAdapter.editMode ? String.valueOf(selectedCount) : getTitle());
    }

    public void updateSelectionView() {
        updateTitle();
    }

    public void updateSelectionViews() {
        updateSelectionView();
    }
}
