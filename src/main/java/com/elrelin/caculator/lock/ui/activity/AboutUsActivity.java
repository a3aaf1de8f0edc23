package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import app.lock.callback.AboutNavigationClickListener;

/**
 * About the app (settings' About row): feedback to the maker and the privacy policy
 * (AboutNavigationClickListener 0 and 1).
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.tv_feedback).setOnClickListener(new AboutNavigationClickListener(this, 0));
        findViewById(R.id.tv_privacy).setOnClickListener(new AboutNavigationClickListener(this, 1));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
