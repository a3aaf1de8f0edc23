/*
 * Lists the device's video albums in a two-column grid and opens AddVideoHideActivity for the
 * tapped album, where videos are added to the selection shared through HiddenVideoManager. Albums
 * load on a plain thread, and only when storage permission is granted. When the picker returns
 * RESULT_OK, it has already hidden the videos, so this screen finishes with RESULT_OK too;
 * otherwise the button count is refreshed from the shared selection. The hide button hides the
 * whole shared selection itself, and leaving with back clears that selection.
 */
package com.elrelin.caculator.lock.ui.activity.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.calculator.vault.core.AppExecutors;
import app.calculator.vault.core.data.VideoRepository;
import app.calculator.vault.core.databinding.AlbumVideoBinding;
import app.calculator.vault.core.ui.activity.gallery.AlbumItem;
import app.calculator.vault.core.ui.adapter.AlbumAdapter;
import app.calculator.vault.core.util.HiddenVideoManager;
import app.calculator.vault.core.util.PermissionUtils;

import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumVideoActivity extends BaseActivity implements AlbumAdapter.AlbumAdapterListener {
    private List<AlbumItem> albums;
    private AlbumVideoBinding binding;
    private VideoRepository repository;
    private AlbumAdapter adapter;
    /**
     * Mirrors the manager's global count and is refreshed only when the picker returns without
     * hiding.
     */
    private int selectedCount = 0;
    private ProgressDialog progressDialog;

    /**
     * Registered in a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickerResult);

    @Override
    public void markTopActivity(String className) {
        if (this.getClass().getName().equals(className))
            isTopActivity = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared selection so a later visit starts with nothing selected.
        HiddenVideoManager.getInstance().clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlbumVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLockEnabled(false);
        setupToolbar();
        initViews();
        // Must follow initViews because the loader's callback uses the adapter and repository
        // created there.
        startAlbumLoad();
        setupListeners();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        binding.tvTitle.setText(R.string.select_video_album);
    }

    private void initViews() {
        progressDialog = new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.setCanceledOnTouchOutside(false);
        repository = new VideoRepository(this);
        albums = new ArrayList<>();
        adapter = new AlbumAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        adapter.setListener(this);
        binding.btnHide.setOnClickListener(this::onHideClicked);
    }

    private void setEmptyViewVisible(boolean show) {
        if (show) {
            binding.viewEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.viewEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Consumes every item, so none reach the superclass.
        return true;
    }

    @Override
    public void onAlbumClicked(AlbumItem album, int position) {
        openAddVideos(album.name);
    }

    private void openAddVideos(String albumName) {
        Intent intent = new Intent(this, AddVideoHideActivity.class);
        // This key is the one AddVideoHideActivity reads to choose which album to list.
        intent.putExtra("key_album_video", albumName);
        pickerLauncher.launch(intent);
    }

    private void updateHideButtonText() {
        String text = getString(R.string.hide) + " (" + selectedCount + ")";
        binding.tvHide.setText(text);
    }

    private void onAlbumsLoaded() {
        adapter.setAlbums(albums);
        setEmptyViewVisible(albums.size() == 0);
    }

    // Runs on a background thread
    private void onLoadAlbums() {
        // Without permission nothing loads and onAlbumsLoaded never runs, so the empty view is not
        // shown either.
        if (PermissionUtils.hasStoragePermission(this)) {
            albums = repository.getAlbum();
            this.runOnUiThread(this::onAlbumsLoaded);
        }
    }

    private void onPickerResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            finishWithResult();
        } else {
            // The picker may have added or removed items before being closed, so the count is read
            // back from the shared selection.
            selectedCount = HiddenVideoManager.getInstance().getSelectedCount();
            updateHideButtonText();
        }
    }

    private void onHideClicked(View view) {
        progressDialog.setMessage(getString(R.string.hiding_video));
        progressDialog.show();
        AppExecutors.getInstance().getExecutor().execute(this::onHideVideos);
    }

    // Runs on a background executor
    private void onHideVideos() {
        // Hides the selection from all albums, skipping entries whose enable flag was cleared.
        List<VideoModelExt> elements = HiddenVideoManager.getInstance().getSelectedVideos();
        for (VideoModelExt element : elements) {
            if (element.isEnable()) {
                repository.hideVideo(element, -1);
            }
        }
        this.runOnUiThread(this::onHideFinished);
    }

    private void onHideFinished() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared after hiding so the same videos are not processed again on a later run.
        HiddenVideoManager.getInstance().clear();
        finishWithResult();
    }

    private void finishWithResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    private void startAlbumLoad() {
        // Uses a raw thread, not the AppExecutors pool that the hide step uses.
        new Thread(this::onLoadAlbums).start();
    }
}
