/*
 * Shows the photos of one album in a three-column grid, lets the user pick which to hide, then
 * hides the picks and returns RESULT_OK. The album key arrives as the "key_album_photo" extra. The
 * photos load on a plain thread and are handed back to the UI thread through refreshList. Each tap
 * or select-all toggles a photo's enable flag and mirrors it into the shared HideSelectionManager
 * singleton, which keeps picks across albums and is capped at 5000 here. The hide button shows a
 * progress dialog, runs the hide on the disk-IO executor, then returns to the UI thread to clear
 * the selection and finish.
 */
package com.elrelin.caculator.lock.ui.activity.photo;

import androidx.annotation.NonNull;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.vault.lock.core.AppExecutors;
import app.vault.lock.core.databinding.AddPhotoHideBinding;
import app.vault.lock.core.repository.PhotoRepository;
import app.vault.lock.core.ui.adapter.PhotoSelectAdapter;
import app.vault.lock.core.utils.HideSelectionManager;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddPhotoHideActivity extends BaseActivity implements PhotoSelectAdapter.OnPhotoClickListener {
    private AddPhotoHideBinding binding;
    private PhotoSelectAdapter adapter;
    private PhotoRepository photoRepository;
    private List<ImageModelExt> photos;
    private ProgressDialog progressDialog;
    /**
     * Local tally of enabled photos in this album. It is recomputed after loading, moved by one
     * per tap, and compared with photos.size() to choose the checkbox icon.
     */
    private int selectedCount = 0;
    /**
     * True means the next checkbox tap selects all, false means it deselects all.
     * onPrepareOptionsMenu resets it from the counts each time the menu is prepared.
     */
    private boolean selectAll = true;

    /**
     * Counts only enabled photos
     */
    private int countEnabled() {
        // Reads each photo's own enable flag rather than the shared manager, so only this album's
        // photos are counted.
        int count = 0;
        for (ImageModelExt p : photos) {
            if (p.isEnable()) count++;
        }
        return count;
    }

    /**
     * Toolbar setup
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.titleText.setText(R.string.add_photo);
    }

    /**
     * Initialize view elements (RecyclerView, Repository, Dialog)
     */
    private void initViews() {
        // Outside touches can't dismiss the dialog, so it stays up until finishWithResult closes
        // it after the hide.
        progressDialog = new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.setCanceledOnTouchOutside(false);

        photoRepository = new PhotoRepository(this);
        photos = new ArrayList<>();

        adapter = new PhotoSelectAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        Intent intent = getIntent();
        String bucket = intent.getStringExtra("key_album_photo");

        // The repository query runs off the main thread. Until it returns, photos is the empty
        // list created just above.
        new Thread(() -> fetchAlbumPhotos(bucket)).start();
    }

    /**
     * Refresh adapter data & UI
     */
    private void refreshList() {
        // The adapter gets the same list object that select-all later passes to
        // HideSelectionManager.addAll.
        adapter.setItems(photos);
        updateHideButton();
        updateEmptyView(photos.size() == 0);

        // Recalculate selected count
        selectedCount = countEnabled();

        v0();
    }

    /**
     * Load photos from repository (background thread)
     */
    private void fetchAlbumPhotos(String bucket) {
        // Replaces the list wholesale on the background thread. The UI only sees it through the
        // refreshList call posted next.
        photos = photoRepository.getListByAlbum(bucket);
        runOnUiThread(() -> refreshList());
    }

    /**
     * Finish activity with RESULT_OK
     */
    private void finishWithResult() {
        // Clearing the shared selection here means that AlbumSelectActivity, which finishes on
        // this RESULT_OK, leaves nothing selected behind.
        HideSelectionManager.getInstance().clear();

        // Dismisses only while the activity window is still alive, so the dialog is never
        // dismissed from a window that is already going away.
        if (progressDialog != null &&
                progressDialog.isShowing() &&
                !isFinishing() &&
                !isDestroyed()) {

            progressDialog.dismiss();
        }

        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Execute the hiding logic inside background thread
     */
    private void hideSelectedPhotos() {
        // The shared selection can hold photos picked earlier in other albums, so those are hidden
        // too. Only entries still enabled are passed to updatePhoto with -1.
        List<ImageModelExt> selectedList =
                HideSelectionManager.getInstance().getSelected();

        if (!selectedList.isEmpty()) {
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i).isEnable()) {
                    photoRepository.updatePhoto(
                            selectedList.get(i),
                            -1
                    );
                }
            }
        }

        // This runs on the disk-IO executor, so finishing and dismissing the dialog must be posted
        // to the UI thread.
        runOnUiThread(() -> finishWithResult());
    }

    /**
     * Progress dialog + start hiding task
     */
    private void hideWithProgress(View view) {
        progressDialog.setMessage(
                getString(R.string.hiding_image)
        );
        progressDialog.show();

        AppExecutors.getInstance()
                .diskIO()
                .execute(
                        () -> hideSelectedPhotos()
                );
    }

    /**
     * Setup UI callbacks and listeners
     */
    private void setupListeners() {
        adapter.setPhotoClickListener(this);
        binding.hideButton.setOnClickListener(
                view -> hideWithProgress(view)
        );
    }

    /**
     * Show/hide empty placeholder
     */
    private void updateEmptyView(boolean empty) {
        if (empty) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Showing warning about limit
     */
    private void showLimitExceeded() {
        Toast.makeText(
                this,
                String.format(
                        getString(R.string.limit_exceeded),
                        5000
                ),
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Update hide button text with selected count
     */
    private void updateHideButton() {
        // The count comes from the shared manager, not from selectedCount. For example, 3 photos
        // picked in an earlier album plus 2 here show "(5)".
        int count =
                HideSelectionManager
                        .getInstance()
                        .getCount();

        String text =
                getString(R.string.hide)
                        + " ("
                        + count
                        + ")";

        binding.hideText.setText(text);
    }

    /**
     * Click on a photo in the grid
     */
    @Override
    public void onPhotoClick(ImageModelExt hideImageExt) {
        if (!hideImageExt.isEnable()) {
            // A new pick is accepted only while the shared count is below 5000. At 5000 a toast
            // appears and the photo's state does not change.
            if (HideSelectionManager.getInstance().getCount() < 5000) {
                hideImageExt.setEnable(true);
                selectedCount += 1;
                HideSelectionManager.getInstance().add(hideImageExt);
            } else {
                showLimitExceeded();
            }
        } else {
            // Deselecting removes the photo from the manager before clearing its flag. It has no
            // limit check.
            HideSelectionManager.getInstance().remove(hideImageExt);
            hideImageExt.setEnable(false);
            selectedCount -= 1;
        }

        updateHideButton();
        // The whole grid is redrawn because the click callback gives no position.
        adapter.notifyDataSetChanged();
        v0();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and initViews use it. setupListeners comes
        // after initViews because the adapter is created there.
        binding = AddPhotoHideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBaseFlag(false);

        setupToolbar();
        initViews();
        setupListeners();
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
                // The shared count plus this album's size must stay within 5000. For example, 4990
                // already picked plus 20 photos gives 5010, so only a toast is shown.
                if (selectAll) { // select all
                    int sizePhoto = HideSelectionManager
                            .getInstance()
                            .getCount();
                    sizePhoto += photos.size();
                    if (sizePhoto <= 5000) {
                        adapter.selectAll();
                        selectedCount = photos.size();
                        selectAll = false;
                        HideSelectionManager.getInstance().addAll(photos);
                    } else {
                        showLimitExceeded();
                    }
                } else {
                    // Only this album's photos are removed from the manager. Picks from other
                    // albums stay.
                    adapter.deselectAll();
                    selectedCount = 0;
                    selectAll = true;
                    HideSelectionManager.getInstance().removeAll(photos);
                }
                updateHideButton();
                v0();
                break;
        }
        // The super result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The checkbox stays hidden while the list is empty, which includes the time before
        // loading finishes.
        menu.findItem(R.id.action_checkbox_add).setVisible(photos.size() != 0);
        // With 12 photos and 12 selected, the active icon shows and selectAll becomes false, so
        // the next tap deselects. With 11 selected, the next tap selects all.
        if (selectedCount == photos.size()) {
            menu.findItem(R.id.action_checkbox_add).setIcon(R.drawable.ic_check_square_active);
            selectAll = false;
        } else {
            menu.findItem(R.id.action_checkbox_add).setIcon(R.drawable.ic_check_square_inactive);
            selectAll = true;
        }
        return true;
    }

    @Override
    public void onTopActivityChanged(String topActivity) {
        // The flag is only ever set to true here, and only when this class's name matches the
        // reported top activity.
        if (getClass().getName().equals(topActivity)) {
            isTopActivity = true;
        }
    }
}
