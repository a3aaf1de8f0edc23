/*
 * Shows one hidden image full screen and offers delete, recovery, share and an info dialog. The
 * image and an OpenViewStyle arrive as intent extras. The style picks which DAO deletes the record
 * and which repository recovers it, and the DOWNLOAD style hides the recovery button. Delete and
 * recovery each ask for confirmation, run on the disk-IO executor and post back to the UI thread
 * to finish with RESULT_OK. Share and info act directly on the loaded image.
 */
package com.elrelin.caculator.lock.ui.activity.photo;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;

import app.vault.lock.core.AppExecutors;
import app.vault.lock.core.databinding.PhotoViewBinding;
import app.vault.lock.core.repository.FileRepository;
import app.vault.lock.core.repository.PhotoRepository;
import app.vault.lock.core.utils.ConfirmDialog;
import app.vault.lock.core.utils.ShareUtils;
import app.vault.lock.core.utils.dialog.PhotoInfoDialog;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.files.entity.HideImageExt;
import com.elrelin.caculator.lock.files.entity.HideVideoExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.utils.OpenViewStyle;

public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {

    private PhotoViewBinding binding;
    private HideImageExt image;
    private OpenViewStyle style;
    private PhotoRepository imageRepository;
    private FileRepository fileRepository;

    /**
     * Loads the image from Intent and applies to UI
     */
    private void loadImage() {
        Intent intent = getIntent();
        // onCreate calls this before attaching any click listener, so image and style are set
        // before any handler reads them.
        image = intent.getParcelableExtra("image_hide");
        style = (OpenViewStyle) intent.getSerializableExtra("hide_image_style");

        // The default picture shows while loading and stays if the load fails.
        Glide.with(this)
            .load(image.getNewPathUrl())
            .placeholder(R.drawable.default_picture)
            .error(R.drawable.default_picture)
            .into(binding.imageView);

        binding.titleText.setText(image.getDisplayName());
    }

    /**
     * Sets up Toolbar and back navigation
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Opens info dialog with hide image metadata
     */
    private void showInfoDialog(boolean isDownload) {
        // The image fields are wrapped in a HideVideoExt for the dialog, and isDownload is passed
        // through unchanged.
        PhotoInfoDialog dialog = new PhotoInfoDialog(
            this, new HideVideoExt(
            image.getId(),
            image.getBeyondGroupId(),
            image.getNewPathUrl(),
            image.getOldPathUrl(),
            image.getDisplayName(),
            image.getMoveDate()),
            isDownload
        );
        dialog.show();
    }

    private void deletePhoto() {
        // Each style uses a different DAO. NORMAL deletes by entity, while FILE and DOWNLOAD
        // delete by id. If no style matches, nothing is deleted, but the screen still finishes
        // with RESULT_OK.
        if (OpenViewStyle.NORMAL == style) {
            AppDatabase
                .getInstance(getBaseContext())
                .getHideImageDao()
                .delete(image);
        } else if (OpenViewStyle.FILE == style) {
            AppDatabase
                .getInstance(getBaseContext())
                .getHideFileDao()
                .delete(image.getId());
        } else if (OpenViewStyle.DOWNLOAD == style) {
            AppDatabase
                .getInstance(getBaseContext())
                .getUrlDao()
                .delete(image.getId());
        }
        // Called on the disk-IO executor, so the result and finish are posted to the UI thread.
        runOnUiThread(() -> {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    private void movePhotoToRecovery() {
        // There is no DOWNLOAD branch, and onCreate hides the recovery button for that style.
        if (OpenViewStyle.NORMAL == style) {
            imageRepository.recoverImage(image);
        } else if (OpenViewStyle.FILE == style) {
            // HideFile takes the display name before the old and new paths, which is a different
            // order from the HideVideoExt call in showInfoDialog, so each call must keep the order
            // written here.
            fileRepository.recoverFile(
                new HideFile(
                    image.getId(),
                    image.getBeyondGroupId(),
                    image.getDisplayName(),
                    image.getOldPathUrl(),
                    image.getNewPathUrl(),
                    image.getMoveDate()
                )
            );
        }
        runOnUiThread(() -> finishWithResult());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frDelete:
                // Confirm dialog before deleting the photo
                ConfirmDialog.show(
                    this,
                    getString(R.string.delete),
                    getString(R.string.message_delete_dialog),
                    getString(R.string.cancel),
                    getString(R.string.ok),
                    new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The database work runs only after confirmation and off the main
                            // thread.
                            AppExecutors.getInstance()
                                    .diskIO()
                                    .execute(
                                            () -> deletePhoto()
                                    );
                        }

                        @Override
                        public void onCancel() {}
                    }, false
                );
                break;
            case R.id.frRecovery:
                // Confirm dialog before recovering the photo
                ConfirmDialog.show(
                    this,
                    getString(R.string.recovery),
                    getString(R.string.message_dialog_recovery),
                    getString(R.string.cancel),
                    getString(R.string.ok),
                    new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AppExecutors.getInstance()
                                    .diskIO()
                                    .execute(
                                            () -> movePhotoToRecovery()
                                    );
                        }

                        @Override
                        public void onCancel() {}
                    }, false
                );
                break;
            case R.id.frShare:
                // Shares the stored copy at the new path, not the original location.
                ShareUtils.share(image.getNewPathUrl(), this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoViewBinding.inflate(getLayoutInflater());
        // The binding is already inflated, so the toolbar exists even though the content view is
        // set on the next line.
        setupToolbar();
        setContentView(binding.getRoot());
        setBaseFlag(false);

        // Both repositories must exist before a confirmed recovery can run.
        imageRepository = new PhotoRepository(this);
        fileRepository = new FileRepository(this);

        loadImage();
        binding.frRecovery.setOnClickListener(this);
        binding.frDelete.setOnClickListener(this);
        binding.frShare.setOnClickListener(this);

        // Replace the VM policy with an empty one
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The VM policy is process-wide, so this setting stays in effect after this screen closes.
        StrictMode.setVmPolicy(builder.build());

        if (OpenViewStyle.DOWNLOAD == style) {
            // Downloaded images can only be deleted or shared, not recovered.
            binding.frRecovery.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate action bar menu
        getMenuInflater().inflate(R.menu.action_bar_view, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The info item is matched by an id from com.google.firebase.R, and the dialog is told
        // whether the image came from a download.
        if (item.getItemId() == com.google.firebase.R.id.info) {
            showInfoDialog(OpenViewStyle.DOWNLOAD == style);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish explicitly after super's back handling.
        finish();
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
