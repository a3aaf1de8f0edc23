package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.io.File;

import app.lock.callback.ActionDispatcher;
import app.lock.callback.ChangeBackgroundClickListener;
import app.lock.callback.MultiCallback;
import app.ui.binding.ActivityChangeBackgroundBinding;

/**
 * Changes the vault's background: a new photo or a picked image is previewed, and saving it
 * (ChangeBackgroundClickListener 2) stores imageUri as "key_image_main".
 */
public class ChangeBackgroundActivity extends BaseActivity {
    public ActivityChangeBackgroundBinding binding;

    /** The photo being taken, and the one the preview shows after the camera returned. */
    public Uri selectedBackground;
    public Uri currentBackground;

    /** The picked image. */
    public String backgroundUri;

    /** The image to save: the latest photo or picked image. */
    public String imageUri;

    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                new ActionDispatcher(1, this).onActivityResult(result);
                if (currentBackground != null) {
                    imageUri = currentBackground.toString();
                }
            });

    public final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    openCamera();
                }
            });

    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                new MultiCallback(0, this).onActivityResult(result);
                if (backgroundUri != null) {
                    imageUri = backgroundUri;
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeBackgroundBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        findViewById(R.id.tv_take_photo).setOnClickListener(new ChangeBackgroundClickListener(this, 0));
        findViewById(R.id.tv_pick_image).setOnClickListener(new ChangeBackgroundClickListener(this, 1));
        findViewById(R.id.tv_save).setOnClickListener(new ChangeBackgroundClickListener(this, 2));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Takes a photo into a new file of the app's cache. */
    public void openCamera() {
        File file = new File(getCacheDir(), "background_" + System.currentTimeMillis() + ".jpg");
        selectedBackground = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedBackground);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraLauncher.launch(intent);
    }
}
