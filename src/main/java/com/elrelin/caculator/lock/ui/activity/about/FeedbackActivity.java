package com.elrelin.caculator.lock.ui.activity.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import ads.util.ClickListener;
import androidx.appcompat.widget.q2_2;
import app.adapter.MultiTypeAdapter;
import app.lock.callback.ActionDispatcher;
import app.ui.binding.ActivityFeedbackBinding;

/**
 * Sends feedback by e-mail (ads.util.ClickListener 14) with the images picked through the "add
 * image" tile (MultiTypeAdapter type 9), which stays last; the list holds five items at most.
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
        // The "add image" tile: the last item, always.
        imageUris.add(Uri.parse(""));
        binding.rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvImages.setAdapter(imageAdapter);
        binding.edtFeedback.addTextChangedListener(new q2_2(6, this));
        findViewById(R.id.tv_send).setOnClickListener(new ClickListener(14, this));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
