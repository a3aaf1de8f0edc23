package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.files.entity.AudioModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import ads.util.ClickListener;
import app.adapter.MultiTypeAdapter;
import app.cache.MediaDataHolder;
import app.executor.TaskExecutors;
import app.lock.callback.AddAudioUpdateRunnable;
import app.ui.binding.ActivityAddAudioHideBinding;

/**
 * Picks audio files of one folder ("key_folder_audio") to hide. Rows are toggled by
 * ClickHandler 19; HideTask 2 hides the picked ones and AddAudioUpdateRunnable refreshes or
 * closes the screen. The folder's audio is read off the main thread when the screen opens.
 */
public class AddAudioHideActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public ActivityAddAudioHideBinding binding;

    public ArrayList<AudioModelExt> audioList = new ArrayList<>();

    /** Audio rows (MultiTypeAdapter type 3); its source is this screen. */
    public MultiTypeAdapter adapter;

    /** Copies audio files into the vault. */
    public MediaDataHolder audioService;

    public int selectedCount;

    public String folderPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAudioHideBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        folderPath = getIntent().getStringExtra("key_folder_audio");
        audioService = new MediaDataHolder(this);
        adapter = new MultiTypeAdapter(3);
        adapter.source = this;
        adapter.items = audioList;
        binding.rvAudio.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAudio.setAdapter(adapter);
        binding.tvHide.setOnClickListener(new ClickListener(6, this));
        TaskExecutors.getInstance().serialExecutor.execute(() -> {
            audioList = new ArrayList<>(audioService.getListByAlbum(folderPath));
            runOnUiThread(new AddAudioUpdateRunnable(this, 0));
        });
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Shows the number of picked files on the hide button. */
    public void updateSelectedCount() {
        if (selectedCount == 0) {
            binding.tvHide.setText(R.string.hide);
        } else {
            binding.tvHide.setText(getString(R.string.hide) + " (" + selectedCount + ")");
        }
    }

    public void refreshSelection() {
        updateSelectedCount();
    }

    public void updateSelectionUi() {
        updateSelectedCount();
    }
}
