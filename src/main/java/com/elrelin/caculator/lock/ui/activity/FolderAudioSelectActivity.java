package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;

import ads.util.ClickListener;
import app.adapter.MultiTypeAdapter;
import app.cache.MediaDataHolder;
import app.executor.TaskExecutors;
import app.lock.callback.FolderAudioHideCallback;
import app.lock.callback.FolderAudioSelectTask;
import app.ui.binding.ActivityFolderAudioSelectBinding;

/**
 * Lists the device's audio folders. A folder opens AddAudioHideActivity (ClickHandler 22);
 * FolderAudioSelectTask loads the folders and FolderAudioHideCallback takes the result.
 */
public class FolderAudioSelectActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public static final int REQUEST_CODE = 0;

    public ActivityFolderAudioSelectBinding binding;

    /** Folder names (MultiTypeAdapter type 10). */
    public ArrayList albums = new ArrayList();

    public MultiTypeAdapter adapter;

    /** Reads the audio folders and copies audio files into the vault; the same holder. */
    public MediaDataHolder audioLoader;
    public MediaDataHolder audioService;

    public int selectedCount;

    public final ActivityResultLauncher<Intent> addAudioLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new FolderAudioHideCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFolderAudioSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        audioLoader = new MediaDataHolder(this);
        audioService = audioLoader;
        adapter = new MultiTypeAdapter(10);
        adapter.source = new FolderAudioHideCallback(this);
        adapter.items = albums;
        binding.rvFolders.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFolders.setAdapter(adapter);
        binding.tvHide.setOnClickListener(new ClickListener(9, this));
        TaskExecutors.getInstance().serialExecutor.execute(new FolderAudioSelectTask(this, 0));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    public void hideProgress() {
        dismissProgress();
    }

    /** Asks before hiding whether the originals go; the choice goes to the callback. */
    public void showDialog(app.hide.HideCallback callback) {
        new app.ui.OptionsDialog(this, deleteOriginals -> {
            callback.onHide((Boolean) deleteOriginals);
            return kotlin.Unit.INSTANCE;
        }).show();
    }
}
