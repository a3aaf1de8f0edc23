/*
 * Lets the user pick videos from one album, named by the "key_album_video" intent extra, into the
 * selection shared through the HiddenVideoManager singleton, and then hides the selected videos
 * through VideoRepository. The album's videos load on an AppExecutors thread and are handed back
 * to the UI thread, which fills a three-column grid. Tapping an item or the toolbar checkbox
 * changes both each video's enable flag and the shared selection, which is capped at 5000 across
 * all albums. Hiding runs on the executor, then clears the selection, returns RESULT_OK and
 * finishes.
 */
package com.elrelin.caculator.lock.ui.activity.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.calculator.vault.core.AppExecutors;
import app.calculator.vault.core.data.VideoRepository;
import app.calculator.vault.core.databinding.AddVideoHideBinding;
import app.calculator.vault.core.ui.adapter.VideoHideAdapter;
import app.calculator.vault.core.util.HiddenVideoManager;

import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

public class AddVideoHideActivity extends BaseActivity implements VideoHideAdapter.VideoHideListener {

    private AddVideoHideBinding binding;
    private VideoHideAdapter adapter;
    /**
     * Stays an empty list until the background load replaces it, so the checkbox menu item is
     * hidden until then.
     */
    private List<VideoModelExt> videos;
    private VideoRepository repository;
    /**
     * Counts this album's enabled videos only; onPrepareOptionsMenu compares it with videos.size()
     * to pick the checkbox icon, while the button text shows the manager's global count.
     */
    private int selectedCount = 0;
    private ProgressDialog progressDialog;
    /**
     * True means the next checkbox tap selects everything; onPrepareOptionsMenu recomputes it from
     * selectedCount on every menu refresh.
     */
    private boolean selectAll = true;

    @Override
    public void markTopActivity(String className) {
        if (this.getClass().getName().equals(className)) {
            isTopActivity = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddVideoHideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLockEnabled(false);
        setupToolbar();
        initViews();
        setListeners();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        binding.tvTitle.setText(R.string.add_video);
    }

    private void initViews() {
        progressDialog = new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.setCanceledOnTouchOutside(false);
        repository = new VideoRepository(this);
        videos = new ArrayList<>();
        adapter = new VideoHideAdapter();

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The loader reassigns the videos field off the main thread and then posts onVideosLoaded
        // back with runOnUiThread.
        AppExecutors.getInstance().getExecutor().execute(this::onLoadVideos);
    }

    private void setListeners() {
        adapter.setListener(this);
        binding.btnHide.setOnClickListener(this::onHideClicked);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_video, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_checkbox_add:
                if (selectAll) {
                    // At most 5000 videos can be selected for hiding
                    if (HiddenVideoManager.getInstance().getSelectedCount() + videos.size() <= 5000) {
                        adapter.selectAll();
                        selectedCount = videos.size();
                        selectAll = false;
                        HiddenVideoManager.getInstance().addAll(videos);
                    } else {
                        showLimitExceeded();
                    }
                } else {
                    adapter.unselectAll();
                    selectedCount = 0;
                    selectAll = true;
                    // Removes only this album's videos from the shared selection, so selections
                    // made in other albums stay.
                    for (int i = 0; i < videos.size(); i++) {
                        HiddenVideoManager.getInstance().remove(videos.get(i));
                    }
                }
                updateHideButtonText();
                // Triggers onPrepareOptionsMenu again so the checkbox icon and selectAll follow
                // the new selectedCount.
                supportInvalidateOptionsMenu();
                break;
        }

        // Every item, handled or not, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_checkbox_add).setVisible(videos.size() != 0);
        // With an empty album both values are 0 and the active icon is set, but the item is hidden
        // by the line above.
        if (selectedCount == videos.size()) {
            menu.findItem(R.id.action_checkbox_add).setIcon(R.drawable.ic_check_square_active);
            selectAll = false;
        } else {
            menu.findItem(R.id.action_checkbox_add).setIcon(R.drawable.ic_check_square_inactive);
            selectAll = true;
        }
        return true;
    }

    @Override
    public void onVideoSelected(VideoModelExt videoModelExt) {
        if (!videoModelExt.isEnable()) {
            // The strict less-than still admits the 5000th video: at 4999 selected, one more
            // brings the total to exactly 5000.
            if (HiddenVideoManager.getInstance().getSelectedCount() < 5000) {
                videoModelExt.setEnable(true);
                selectedCount++;
                HiddenVideoManager.getInstance().add(videoModelExt);
            } else {
                showLimitExceeded();
            }
        } else {
            HiddenVideoManager.getInstance().remove(videoModelExt);
            videoModelExt.setEnable(false);
            selectedCount--;
        }
        updateHideButtonText();
        // Redraws the whole grid so the toggled flag shows on the tapped item.
        adapter.notifyDataSetChanged();
        supportInvalidateOptionsMenu();
    }

    private void setEmptyViewVisible(boolean show) {
        if (show) {
            binding.viewEmpty.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the empty view's layout space, unlike GONE.
            binding.viewEmpty.setVisibility(View.INVISIBLE);
        }
    }

    private void showLimitExceeded() {
        Toast.makeText(this,
                String.format(getString(R.string.videos_limit_exceeded), 5000),
                Toast.LENGTH_SHORT).show();
    }

    private void updateHideButtonText() {
        // Shows the global count across all albums, not this album's selectedCount.
        String text = getString(R.string.hide) + " (" + HiddenVideoManager.getInstance().getSelectedCount() + ")";
        binding.tvHide.setText(text);
    }

    private int countEnabledVideos() {
        int count = 0;
        for (VideoModelExt video : videos) {
            if (video.isEnable()) {
                count++;
            }
        }
        return count;
    }

    private void onVideosLoaded() {
        adapter.setVideos(videos);
        updateHideButtonText();
        setEmptyViewVisible(videos.size() == 0);
        // Derived from the enable flags of the loaded models, so the checkbox icon matches them
        // when the menu is invalidated next.
        selectedCount = countEnabledVideos();
        supportInvalidateOptionsMenu();
    }

    // Runs on a background executor
    private void onLoadVideos() {
        // Must match the extra key that the launching activity puts into the intent.
        String albumName = getIntent().getStringExtra("key_album_video");
        videos = repository.getListByAlbum(albumName);
        this.runOnUiThread(this::onVideosLoaded);
    }

    private void onHideClicked(View view) {
        progressDialog.setMessage(getString(R.string.hiding_video));
        progressDialog.show();
        AppExecutors.getInstance().getExecutor().execute(this::onHideVideos);
    }

    // Runs on a background executor
    private void onHideVideos() {
        // Covers every selected video from every album, not just this one, and only entries whose
        // enable flag is still set are hidden.
        List<VideoModelExt> elements = HiddenVideoManager.getInstance().getSelectedVideos();
        if (!elements.isEmpty()) {
            for (int i = 0; i < elements.size(); i++) {
                if (elements.get(i).isEnable()) {
                    repository.hideVideo(elements.get(i), -1);
                }
            }
        }
        this.runOnUiThread(this::onHideFinished);
    }

    private void onHideFinished() {
        HiddenVideoManager.getInstance().clear();
        // The callback can arrive after the activity is finishing or destroyed, so dismissing is
        // guarded to avoid touching a dead window.
        if (!isDestroyed() && !isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The caller treats RESULT_OK as "hiding done" and finishes as well.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
