package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.files.entity.HideFileExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import audio.player.AudioPlayer;

import ads.preload.InterstitialAdManager;
import app.dynamite.DynamiteUtils;
import app.executor.TaskExecutors;
import app.handler.ActionHandler;
import app.lock.callback.ActionDispatcher;
import app.lock.callback.HideFileTask;
import app.lock.callback.MultiCallback;
import app.lock.callback.MultiModeWorker;
import app.lock.callback.HideFileResultListener;
import app.lock.callback.ModeTaskRunnable;
import app.lock.callback.PlaybackActionHandler;
import app.lock.callback.StateAction;
import app.lock.callback.StateConsumer;
import app.lock.callback.SwitchInvokeFunction;
import app.ui.AudioPlayerController;
import app.ui.binding.ActivityHideFileBinding;
import holder.ActivityHolder;

/**
 * The vault's hidden files: opens, restores or deletes the files kept in the vault. The work is
 * done by HideFileTask, HideFileResultListener, PlaybackActionHandler and the list's listeners.
 * "+" opens AddFileHideActivity; a long press starts the selection, whose bottom bar restores
 * (ActionDispatcher 3) or deletes (MultiModeWorker 3).
 */
public class HideFileActivity extends BaseActivity {
    public static final int INIT_FLAG = 0;

    public ActivityHideFileBinding binding;

    public final ArrayList<HideFileExt> hideFiles = new ArrayList<>();

    /** The list adapter; handlers read it under both names. */
    public ActivityHolder fileAdapter;
    public ActivityHolder adapter;

    /** Hides and restores file rows. */
    public ActionHandler fileHandler;

    /** The player dialog of an audio file being played. */
    public AudioPlayerController playerController;

    public int selectedCount;

    public boolean actionsEnabled = true;

    /** Opens a file in the viewers and the add-file screen. */
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new HideFileResultListener(this).onResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHideFileBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        fileHandler = new ActionHandler(this);
        fileAdapter = new ActivityHolder(this);
        fileAdapter.items = hideFiles;
        adapter = fileAdapter;
        binding.rvFiles.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFiles.setAdapter(fileAdapter);
        binding.actionView.setAction(new BackAction(this), 0);
        binding.actionView.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.addButton.setOnClickListener(v -> launcher.launch(new Intent(this, AddFileHideActivity.class)));
        binding.recoveryButton.setOnClickListener(v -> {
            if (actionsEnabled && selectedCount > 0) {
                DynamiteUtils.showConfirmDialog(this, getString(R.string.recovery), getString(R.string.message_dialog_recovery),
                        getString(R.string.cancel), getString(R.string.ok), new ActionDispatcher(3, this), false);
            }
        });
        binding.deleteButton.setOnClickListener(v -> {
            if (actionsEnabled && selectedCount > 0) {
                DynamiteUtils.showConfirmDialog(this, getString(R.string.delete), getString(R.string.message_delete_dialog),
                        getString(R.string.cancel), getString(R.string.ok), new MultiModeWorker(3, this), false);
            }
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (fileAdapter.editMode) {
                    setSelectionMode(false);
                } else {
                    InterstitialAdManager.getInstance().showInterstitialAd(HideFileActivity.this, new MultiCallback(3, HideFileActivity.this));
                }
            }
        });
        setLoadingMessage(R.string.loading_data);
        showLoadingDialog();
        TaskExecutors.getInstance().executor.execute(new HideFileTask(this, 0));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Plays a hidden audio file in the player dialog, as the downloads screen does. */
    public void playAudio(HideFileExt file) {
        AudioPlayer audioPlayer = new AudioPlayer(new PlaybackActionHandler(this, 3),
                new PlaybackActionHandler(this, 0), new PlaybackActionHandler(this, 1),
                new PlaybackActionHandler(this, 2), new SwitchInvokeFunction(1, this));
        audioPlayer.loadSource(file.getNewPathUrl());
        new Handler(Looper.getMainLooper()).postDelayed(new ModeTaskRunnable(audioPlayer, 0), 100L);
        AudioPlayerController controller = new AudioPlayerController(0);
        controller.cancelable = true;
        controller.builder = new AlertDialog.Builder(this);
        controller.setupView();
        controller.setFileName(file.getName());
        controller.setOnNegative(new StateConsumer(audioPlayer, 4));
        controller.setOnPositive(new StateConsumer(audioPlayer, 5));
        playerController = controller;
        controller.show();
        controller.setOnDismiss(new StateAction(audioPlayer, 2));
    }

    public void setLoadingMessage(int message) {
        setProgressText(message);
    }

    public void showLoadingDialog() {
        showProgress();
    }

    public void showLoading(int message) {
        setProgressText(message);
        showProgress();
    }

    public void hideLoading() {
        dismissProgress();
    }

    public void disableActions() {
        actionsEnabled = false;
    }

    /** Edit mode shows the check boxes and the bottom bar; leaving it clears the selection. */
    public void setSelectionMode(boolean selectionMode) {
        fileAdapter.editMode = selectionMode;
        if (selectionMode) {
            binding.actionView.setAction(new CloseAction(), 1);
        } else {
            binding.actionView.setAction(new BackAction(this), 1);
            for (HideFileExt file : hideFiles) {
                file.setEnable(false);
            }
            selectedCount = 0;
        }
        binding.bottomBar.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.addButton.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        fileAdapter.notifyDataSetChanged();
        updateTitle();
    }

    public void updateEmptyView() {
        binding.emptyView.setVisibility(hideFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void updateTitle() {
        binding.tvTitle.setText(fileAdapter.editMode
                ? getString(R.string.audiofile_selected, selectedCount) : getString(R.string.audiofile_title_file));
    }

    /** After a change of the list or the selection: the count is taken again from the rows. */
    public void updateSelection() {
        actionsEnabled = true;
        selectedCount = 0;
        for (HideFileExt file : hideFiles) {
            if (file.isEnable()) {
                selectedCount++;
            }
        }
        if (fileAdapter.editMode && selectedCount == 0) {
            setSelectionMode(false);
        }
        updateTitle();
    }

    public void updateSelectionViews() {
        updateSelection();
    }
}
