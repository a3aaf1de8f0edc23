package com.elrelin.caculator.lock.ui.activity.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.lock.callback.ActionDispatcher;
import app.ui.binding.ActivityFeedbackBinding;

/**
 * Sends feedback by e-mail (ads.util.ClickListener 14) with up to five images
 * (MultiTypeAdapter type 9).
 */
public class FeedbackActivity extends BaseActivity {
    public ActivityFeedbackBinding binding;

    public final ArrayList<Uri> imageUris = new ArrayList<>();

    public MultiTypeAdapter imageAdapter;

    /** The image picker of the "add image" tile; a picked image joins imageUris. */
    public final ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActionDispatcher(2, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        imageAdapter = new MultiTypeAdapter(9);
        imageAdapter.source = this;
        imageAdapter.items = imageUris;
        binding.rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvImages.setAdapter(imageAdapter);
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
