package com.elrelin.caculator.lock.ui.activity.download;

import android.os.Bundle;


import com.elrelin.caculator.lock.ui.BaseActivity;

import app.ui.binding.ActivityDownloadSettingsBinding;

/**
 * Download settings: Wi-Fi only ("key_wifi", SettingSwitchListener 1) and the number of
 * parallel downloads ("key_tasks", DownloadSettingsDialog).
 */
public class DownloadSettingsActivity extends BaseActivity {
    public static final int INIT_FLAG = 0;

    public ActivityDownloadSettingsBinding binding;

    /** Time of the last touch on the switch, to ignore quick repeats. */
    public long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
