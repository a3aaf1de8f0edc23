package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

/**
 * The privacy policy, opened from the welcome screen's link: a title and the scrolling text.
 */
public final class PrivacyActivity extends BaseActivity {

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
