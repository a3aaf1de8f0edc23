package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.elrelin.caculator.lock.ui.BaseActivity;

import java.io.File;

import app.lock.callback.ManageSpaceClickListener;
import app.ui.binding.ActivityManageSpaceBinding;

/**
 * The system's "manage space" screen for this app: clear the cache or delete all data
 * (ManageSpaceClickListener 0/1). handleResult shows the cache size after clearing. The passcode is
 * asked first, on the calculator ("key_manage_space"); without it the screen closes.
 */
public class ManageSpaceActivity extends BaseActivity {
    public static final int NO_FLAG = 0;

    public ActivityManageSpaceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManageSpaceBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        handleResult();
        binding.tvClearCache.setOnClickListener(new ManageSpaceClickListener(this, 0));
        binding.tvDeleteData.setOnClickListener(new ManageSpaceClickListener(this, 1));
        if (savedInstanceState == null) {
            passcodeLauncher.launch(new Intent(this, CalculatorActivity.class).putExtra("key_manage_space", true));
        }
    }

    /** The calculator answers RESULT_OK once the passcode was typed. */
    public final ActivityResultLauncher<Intent> passcodeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != RESULT_OK) {
                    finish();
                }
            });

    @Override
    public void onForegroundClassChanged(String className) {
    }

    public void handleResult() {
        binding.tvCacheSize.setText(Formatter.formatFileSize(this, sizeOf(getCacheDir())));
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
