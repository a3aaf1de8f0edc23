/*
 * Lists photo albums in a two-column grid as the entry point for hiding photos. Albums load on a
 * background thread when permission is granted, and tapping one opens AddPhotoHideActivity for
 * that album through photoLauncher. The shared HideSelectionManager carries picks between visits.
 * When the child returns RESULT_OK, this screen finishes with RESULT_OK too. Otherwise its hide
 * button count is refreshed from the manager, and that button can hide everything picked so far
 * across albums. Back navigation and a hide started here both clear the manager.
 */
package com.elrelin.caculator.lock.ui.activity.photo;

import androidx.annotation.NonNull;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import app.vault.lock.core.AppExecutors;
import app.vault.lock.core.databinding.AlbumSelectBinding;
import app.vault.lock.core.repository.PhotoRepository;
import app.vault.lock.core.ui.activity.photo.AlbumItem;
import app.vault.lock.core.ui.adapter.AlbumAdapter;
import app.vault.lock.core.utils.HideSelectionManager;
import app.vault.lock.core.utils.PermissionUtils;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumSelectActivity extends BaseActivity {

    private AlbumSelectBinding binding;
    private List<AlbumItem> albums;
    private AlbumAdapter adapter;
    private PhotoRepository albumRepository;
    private ProgressDialog progressDialog;
    /**
     * Set only from the shared manager when a child screen returns without RESULT_OK. It then
     * feeds the hide button text.
     */
    private int selectedCount = 0;

    /**
     * Initialize view elements (RecyclerView, Repository, Dialog)
     */
    private void initViews() {

        progressDialog =
                new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.setCanceledOnTouchOutside(false);

        albumRepository = new PhotoRepository(this);

        albums = new ArrayList<>();
        adapter = new AlbumAdapter();

        binding.recyclerView.setLayoutManager(
                new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Refresh album list UI
     */
    private void refreshAlbums() {
        adapter.setItems(albums);
        updateEmptyView(albums.size() == 0);
    }

    /**
     * Load album data (background thread)
     */
    private void fetchAlbums() {
        // Runs on the background thread from loadAlbumsAsync. Without permission no refresh is
        // posted, and the list stays empty.
        if (PermissionUtils.checkPermission(this)) {
            albums = albumRepository.getAlbum();
            runOnUiThread(() -> refreshAlbums());
        }
    }

    /**
     * Handles hide result returning from other activity
     */
    private void handleHideResult(ActivityResult result) {
        // RESULT_OK means the child already hid its picks and cleared the selection, so this
        // screen just passes the result on.
        if (result.getResultCode() == RESULT_OK) {
            finishWithResult();
        } else {
            // On cancel the child leaves its picks in the shared manager, so the button shows the
            // running total across albums.
            selectedCount = HideSelectionManager.getInstance().getCount();
            updateHideButton();
        }
    }

    /**
     * Open selected album screen (AddPhotoHideActivity)
     */
    private void handleAlbumClick(AlbumItem item, int position) {
        // Only the album name is used; the position is ignored.
        openAlbum(item.name);
    }

    /**
     * Dismiss progress dialog, clear the selection and finish
     */
    private void dismissAndFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared after the hide so later sessions start with no picks.
        HideSelectionManager.getInstance().clear();
        finishWithResult();
    }

    /**
     * Hides the selected photos in background, then finishes on the UI thread
     */
    private void finishAfterHide() {
        // Hides every enabled entry in the shared selection, whichever album it came from, by
        // passing it to updatePhoto with -1.
        List<ImageModelExt> selectedList =
                HideSelectionManager.getInstance().getSelected();

        if (!selectedList.isEmpty()) {
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i).isEnable()) {
                    albumRepository.updatePhoto(
                            selectedList.get(i),
                            -1
                    );
                }
            }
        }

        // This runs on the disk-IO executor, so the dialog and finish calls are posted to the UI
        // thread.
        runOnUiThread(() -> dismissAndFinish());
    }

    /**
     * Show progress dialog and start async hide image task
     */
    private void hideSelectedPhotos(View view) {
        progressDialog.setMessage(
                getString(R.string.hiding_image)
        );
        progressDialog.show();

        AppExecutors.getInstance()
                .diskIO()
                .execute(
                        () -> finishAfterHide()
                );
    }

    /**
     * Run album fetch on a background thread
     */
    private void loadAlbumsAsync() {
        Thread thread = new Thread(
                () -> fetchAlbums()
        );
        thread.start();
    }

    /**
     * Setup all UI events callbacks
     */
    private void setupListeners() {
        adapter.setListener((item, position) -> handleAlbumClick(item, position));
        binding.hideButton.setOnClickListener(
                view -> hideSelectedPhotos(view)
        );
    }

    /**
     * Finish the Activity with RESULT_OK
     */
    private void finishWithResult() {
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Setup Toolbar, Title, and Back button
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.titleText.setText(
                R.string.select_photo_album
        );
    }

    /**
     * Handle opening a specific album to select photos
     */
    private void openAlbum(String bucket) {
        Intent intent = new Intent(
                this,
                AddPhotoHideActivity.class
        );
        intent.putExtra(
                "key_album_photo",
                bucket
        );
        // The result comes back through handleHideResult.
        photoLauncher.launch(intent);
    }

    /**
     * Show or hide placeholder when album list is empty
     */
    private void updateEmptyView(boolean empty) {
        if (empty) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Launcher for opening the album's photo screen
     */
    private final ActivityResultLauncher<Intent> photoLauncher =
            registerForActivityResult(new ActivityResultContracts
                    .StartActivityForResult(), result -> handleHideResult(result));

    /**
     * Update hide button text with selected count
     */
    private void updateHideButton() {
        String text =
                getString(R.string.hide)
                        + " ("
                        + selectedCount
                        + ")";

        // The text is not set in onCreate, so it changes only after a child screen returns without
        // RESULT_OK.
        binding.hideText.setText(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlbumSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBaseFlag(false);

        setupToolbar();
        initViews();
        // The album refresh is posted to the UI thread, so it runs after onCreate returns and
        // after the listeners are attached.
        loadAlbumsAsync();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so other menu items get no further handling.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which finishes the activity, and drops any picks made in child
        // screens.
        HideSelectionManager.getInstance().clear();
    }

    @Override
    public void onTopActivityChanged(String topActivity) {
        if (getClass().getName().equals(topActivity)) {
            isTopActivity = true;
        }
    }
}
