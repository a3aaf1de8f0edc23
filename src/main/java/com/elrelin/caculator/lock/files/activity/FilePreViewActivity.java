/*
 * Lets the user browse folders under a root path, tick files and hide them into the group given by
 * the launching hide screen. currentDir tracks the folder shown. openRoot, onFileSelected and
 * handleBack all go through openPath and loadDirectory, which list the folder via HideFileService
 * and replace the adapter data. The hide button hides each selected file on a background executor
 * and then, on the UI thread, sets RESULT_OK and finishes.
 */
package com.elrelin.caculator.lock.files.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.files.entity.FileModelExt;
import com.elrelin.caculator.lock.model.FileModel;
import com.elrelin.caculator.lock.service.HideFileService;

import util.UpdateFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapters.FilePreViewAdapter;
import executors.AppExecutors;

public class FilePreViewActivity extends BasePreViewActivity implements FilePreViewAdapter.OnFileSelectedListener {
    public static final String TAG = "FilePreViewActivity";
    public HideFileService fileRepo;
    public FilePreViewAdapter fileAdapter;
    /**
     * Read once, when the class is initialised. handleBack compares currentDir's path with it as a
     * string.
     */
    public static String rootPath = UpdateFiles.getRootPath();
    public File currentDir;

    private void finishWithResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onForegroundClassChanged(String s) {
    }

    /**
     * Runs off the UI thread. groupId comes from the beyondGroupId extra and is narrowed from long
     * to int. The finish is posted after every selected file has gone through hideFile.
     */
    private void saveSelected() {
        for (FileModelExt item : (List<FileModelExt>) (List) fileAdapter.getSelectedItems()) {
            fileRepo.hideFile(item, (int) groupId, true);
        }
        runOnUiThread(FilePreViewActivity.this::finishWithResult);
    }

    @Override
    public void onHideClick() {
        AppExecutors.getInstance().getExecutor().execute(() -> saveSelected());
    }

    @Override
    public void initAdapter() {
        fileRepo = new HideFileService(this);
        AdapterView listView = (AdapterView) findViewById(R.id.hide_view_list);
        fileAdapter = new FilePreViewAdapter(this, this, null);
        listView.setAdapter(fileAdapter);
        // The root folder is listed during onCreate, before initViews runs.
        openRoot();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_file_preview);
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText(R.string.file_preview_title_add);
        ((CheckBox) findViewById(R.id.item_file_checkbox_all))
                .setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(
                                    CompoundButton buttonView, boolean isChecked) {
                                FilePreViewActivity.getAdapter(FilePreViewActivity.this).selectAll(isChecked);
                            }
                        });
    }

    @Override
    public boolean handleBack() {
        if (currentDir == null || currentDir.getPath().equals(rootPath)) {
            finish();
            return false;
        }

        String path = currentDir.getParent();
        openPath(path);
        return true;
    }

    @Override
    public void onFileSelected(FileModel item) {
        if (item != null) {
            openPath(item.getPath());
        } else {
            openPath(rootPath);
        }
    }

    public void loadDirectory(File dir) {
        // currentDir changes even when the listing is empty. For example, opening an empty folder
        // shows an empty list, while back navigates from the empty folder.
        currentDir = dir;
        List files = fileRepo.getFiles(dir.getPath());
        List modelExts = new ArrayList();
        if (files != null && files.size() > 0) {
            modelExts = FileModelExt.transList(files);
        }
        // The adapter data is always replaced, with an empty list when the folder has no entries.
        fileAdapter.setData(modelExts);
    }

    public void openPath(String path) {
        Log.i(TAG, "url: " + path);
        File file = new File(path);
        loadDirectory(file);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static FilePreViewAdapter getAdapter(FilePreViewActivity activity) {
        return activity.fileAdapter;
    }

    public void openRoot() {
        openPath(rootPath);
    }
}
