package com.elrelin.caculator.lock.ui.activity.download;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.utils.PreferenceStore;

import ads.util.ClickListener;
import app.lock.callback.GestureHandler;
import app.lock.callback.SettingSwitchListener;
import app.ui.binding.ActivityDownloadSettingsBinding;

/**
 * Download settings: Wi-Fi only ("key_wifi", SettingSwitchListener 1; a touch goes through
 * GestureHandler 4, which asks before turning it off) and the number of parallel downloads
 * ("key_tasks", DownloadSettingsDialog).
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
        SharedPreferences preferences = (SharedPreferences) PreferenceStore.getInstance().preferences;
        binding.switchView.setChecked(preferences.getBoolean("key_wifi", false));
        binding.switchView.setOnCheckedChangeListener(new SettingSwitchListener(1));
        GestureDetector switchTouch = new GestureDetector(this, new GestureHandler(4, this));
        binding.switchView.setOnTouchListener((view, event) -> {
            switchTouch.onTouchEvent(event);
            return true;
        });
        binding.tvDownloadPath.setText(String.valueOf(preferences.getInt("key_tasks", 3)));
        binding.tvDownloadPath.setOnClickListener(new ClickListener(19, this));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
