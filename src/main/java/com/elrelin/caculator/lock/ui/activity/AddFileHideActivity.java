package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.files.entity.FileModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.handler.ActionHandler;
import app.ui.binding.ActivityAddFileHideBinding;

/**
 * Browses the device's folders to pick files to hide. Rows (MultiTypeAdapter type 4) go to
 * ActionClickListener; HideTask 3 hides the picked files with actionHandler.
 */
public class AddFileHideActivity extends BaseActivity {
    public ActivityAddFileHideBinding binding;

    /** Rows of the folder shown. */
    public ArrayList<FileModelExt> files = new ArrayList<>();

    public MultiTypeAdapter adapter;

    /** Moves files into the vault. */
    public ActionHandler actionHandler;

    /** The folder shown. */
    public String currentPath = Environment.getExternalStorageDirectory().getPath();

    public int selectedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddFileHideBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        actionHandler = new ActionHandler(this);
        adapter = new MultiTypeAdapter(4);
        adapter.source = this;
        adapter.items = files;
        binding.rvFiles.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFiles.setAdapter(adapter);
        binding.tvPath.setText(currentPath);
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Opens a folder row: it becomes the folder shown. */
    public void hideFile(File file) {
        currentPath = file.getPath();
        binding.tvPath.setText(currentPath);
    }

    public void setProgressMessage(int message) {
        setProgressText(message);
    }
}
