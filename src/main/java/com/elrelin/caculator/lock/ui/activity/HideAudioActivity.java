package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.files.entity.HideAudioExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import ads.preload.InterstitialAdManager;
import app.cache.MediaDataHolder;
import app.dynamite.DynamiteUtils;
import app.executor.TaskExecutors;
import app.lock.callback.ActionDispatcher;
import app.lock.callback.HideAudioCallback;
import app.lock.callback.HideAudioTaskRunnable;
import app.lock.callback.MultiCallback;
import app.lock.callback.MultiModeWorker;
import app.ui.AudioPlayerController;
import app.ui.binding.ActivityHideAudioBinding;
import holder.ActivityHolder;

/**
 * The vault's hidden audio: plays, restores or deletes the audio files kept in the vault. The
 * work is done by HideAudioTaskRunnable, HideAudioCallback(2) and the list's click listeners.
 * "+" opens the device's audio folders (FolderAudioSelectActivity); a long press starts the
 * selection, whose bottom bar restores (MultiModeWorker 2) or deletes (ActionDispatcher 2).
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

    /** Opens the audio folders; audio hidden there reloads the list. */
    public final ActivityResultLauncher<Intent> addAudioLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new HideAudioCallback(this));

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
        binding.actionView.setAction(new BackAction(this), 0);
        binding.actionView.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.addButton.setOnClickListener(v -> addAudioLauncher.launch(new Intent(this, FolderAudioSelectActivity.class)));
        binding.recoveryButton.setOnClickListener(v -> {
            if (actionsEnabled && selectedCount > 0) {
                DynamiteUtils.showConfirmDialog(this, getString(R.string.recovery), getString(R.string.message_dialog_recovery),
                        getString(R.string.cancel), getString(R.string.ok), new MultiModeWorker(2, this), false);
            }
        });
        binding.deleteButton.setOnClickListener(v -> {
            if (actionsEnabled && selectedCount > 0) {
                DynamiteUtils.showConfirmDialog(this, getString(R.string.delete), getString(R.string.message_delete_dialog),
                        getString(R.string.cancel), getString(R.string.ok), new ActionDispatcher(2, this), false);
            }
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (audioAdapter.editMode) {
                    setSelectionMode(false);
                } else {
                    InterstitialAdManager.getInstance().showInterstitialAd(HideAudioActivity.this, new MultiCallback(2, HideAudioActivity.this));
                }
            }
        });
        showLoading(R.string.loading_data);
        TaskExecutors.getInstance().serialExecutor.execute(new HideAudioTaskRunnable(this, 4));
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

    /** Edit mode shows the check boxes and the bottom bar; leaving it clears the selection. */
    public void setSelectionMode(boolean selectionMode) {
        audioAdapter.editMode = selectionMode;
        if (selectionMode) {
            binding.actionView.setAction(new CloseAction(), 1);
        } else {
            binding.actionView.setAction(new BackAction(this), 1);
            for (HideAudioExt audio : audioList) {
                audio.setEnable(false);
            }
            selectedCount = 0;
        }
        binding.bottomBar.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.addButton.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        audioAdapter.notifyDataSetChanged();
        updateTitle();
    }

    public void updateEmptyView() {
        binding.emptyView.setVisibility(audioList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void updateTitle() {
        binding.tvTitle.setText(audioAdapter.editMode
                ? getString(R.string.audiofile_selected, selectedCount) : getString(R.string.audiofile_title_audio));
    }

    /** After a change of the list or the selection: the count is taken again from the rows. */
    public void updateSelectionView() {
        actionsEnabled = true;
        selectedCount = 0;
        for (HideAudioExt audio : audioList) {
            if (audio.isEnable()) {
                selectedCount++;
            }
        }
        if (audioAdapter.editMode && selectedCount == 0) {
            setSelectionMode(false);
        }
        updateTitle();
    }

    public void updateSelectionViews() {
        updateSelectionView();
    }
}
