package com.elrelin.caculator.lock.ui.activity.camera;

import android.os.Bundle;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import ads.util.ClickListener;

/**
 * Offers a home-screen shortcut that opens the in-app camera directly (ClickListener 16 pins it).
 */
public class PrivacyCameraShortcutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_camera_shortcut);
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.btn_add_shortcut).setOnClickListener(new ClickListener(16, this));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
