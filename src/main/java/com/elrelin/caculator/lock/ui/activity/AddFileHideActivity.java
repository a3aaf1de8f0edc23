package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;
import android.os.Environment;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.files.entity.FileModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.io.File;
import java.util.ArrayList;

import ads.util.ClickListener;
import app.adapter.MultiTypeAdapter;
import app.handler.ActionHandler;
import app.ui.binding.ActivityAddFileHideBinding;

/**
 * Browses the device's folders to pick files to hide. Rows (MultiTypeAdapter type 4) go to
 * ActionClickListener: a folder row opens the folder, a file row is picked. The hide button
 * (ClickListener 7) asks how to hide; HideTask 3 hides the picked files with actionHandler. Back
 * goes up a folder until the storage root.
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
        binding.hideButton.setOnClickListener(new ClickListener(7, this));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                File folder = new File(currentPath);
                if (folder.equals(Environment.getExternalStorageDirectory()) || folder.getParentFile() == null) {
                    finish();
                } else {
                    binding.hideButton.setText(R.string.hide);
                    hideFile(folder.getParentFile());
                }
            }
        });
        hideFile(new File(currentPath));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Opens a folder: it becomes the folder shown, with nothing picked. */
    public void hideFile(File file) {
        currentPath = file.getPath();
        binding.tvPath.setText(currentPath);
        files.clear();
        files.addAll(FileModelExt.transList(ActionHandler.listFileModels(currentPath)));
        selectedCount = 0;
        adapter.notifyDataSetChanged();
    }

    public void setProgressMessage(int message) {
        setProgressText(message);
    }
}
