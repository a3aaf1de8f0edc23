package com.elrelin.caculator.lock.ui.activity.animation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.ui.BaseActivity;

import animation.AnimationAdapter;
import app.lock.callback.MultiModeWorker;
import app.ui.binding.ActivityAnimationSelectionBinding;
import app.ui.binding.LockScreenBinding;
import state.AppStateHelper;

/**
 * Picks the unlock animation ("key_animation_type"). A tap (ClickHandler 2) shows the lock-screen
 * preview and plays the animation on it; when it has played the list is shown again.
 */
public class AnimationSelectionActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public ActivityAnimationSelectionBinding binding;

    public AnimationAdapter adapter;

    public int selectedAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnimationSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.contentView);
        selectedAnimation = AppStateHelper.getAnimationIndex();
        adapter = new AnimationAdapter(new g1_2(0, this), selectedAnimation);
        binding.rvAnimations.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAnimations.setAdapter(adapter);
        LockScreenBinding preview = binding.root;
        preview.animationLayout.setListener(() -> {
            preview.rootLayout.setVisibility(View.GONE);
            preview.animationLayout.reset();
        });
        // The list is ready: the loading view goes.
        new MultiModeWorker(REQUEST_CODE, this).hideLoadingView();
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    public void selectAnimation(int position) {
        selectedAnimation = position;
        adapter.selectedPosition = position;
    }
}
