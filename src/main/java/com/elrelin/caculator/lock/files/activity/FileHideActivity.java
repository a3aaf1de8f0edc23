/*
 * Shows hidden files and their groups, using BaseHideActivity for edit mode, dialogs and back
 * navigation. Groups come from GroupFileService and files from HideFileService, both queried for
 * one group id on a background executor. The two lists are then applied to the FileHideAdapter on
 * the UI thread. Delete and recover walk the adapter's selected items. Each item's recoverFile
 * call is queued on the executor, and delete also calls deleteByPath with the item's old path on
 * the calling thread. The add button opens FilePreViewActivity for the current group.
 */
package com.elrelin.caculator.lock.files.activity;

import android.content.Intent;
import android.widget.AdapterView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.data.GroupFile;
import com.elrelin.caculator.lock.files.entity.HideFileExt;
import com.elrelin.caculator.lock.service.GroupFileService;
import com.elrelin.caculator.lock.service.HideFileService;

import java.util.Iterator;
import java.util.List;

import adapters.BaseHideAdapter;
import adapters.FileHideAdapter;
import executors.AppExecutors;

public class FileHideActivity extends BaseHideActivity implements BaseHideAdapter.HideListener {
    public static final String TAG = "FileHideActivity";
    public HideFileService fileRepo;
    public GroupFileService groupFileRepo;

    private void updateList(List groups, List files, int groupId) {
        hideAdapter.setData(groups, files, groupId);
        updateEmptyState(groups, files);
    }

    /**
     * Runs on the executor. Only the updateList step touches views, so it is posted to the UI
     * thread.
     */
    private void loadItems(int groupId) {
        List groups = groupFileRepo.getGroups(groupId);
        List files = fileRepo.getHideFiles(groupId);
        runOnUiThread(() -> updateList(groups, files, groupId));

    }

    @Override
    public void onGroupSelected(Object object) {
        GroupFile fileGroup = (GroupFile) object;
        // A null selection gives group id -1, and the long id is narrowed to int.
        int groupId = fileGroup != null ? (int) fileGroup.getId() : -1;
        loadGroup(groupId);
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onForegroundClassChanged(String s) {
    }

    @Override
    public void openPreview() {
        Intent intent = new Intent(this, FilePreViewActivity.class);
        intent.putExtra("beyondGroupId", hideAdapter.getCurrentGroupId());
        startActivity(intent);
    }

    private void deleteFile(HideFileExt item) {
        fileRepo.recoverFile(item);
    }

    private void deleteFileFromAll(HideFileExt item) {
        fileRepo.recoverFile(item);
    }

    private void restoreFile(HideFileExt item) {
        fileRepo.recoverFile(item);
    }

    @Override
    public void deleteSelected() {
        // Each item is captured by its own lambda, so every queued task keeps the item it was
        // created with while the loop moves on.
        Iterator iterator = hideAdapter.getSelectedItems().iterator();
        while (iterator.hasNext()) {
            HideFileExt item = (HideFileExt) iterator.next();
            // moves the file back, then removes it from its original path
            AppExecutors.getInstance().getExecutor().execute(() -> deleteFile(item));
            fileRepo.deleteByPath(item.getOldPathUrl());
        }
    }

    @Override
    public boolean deleteAll() {
        Iterator iterator = hideAdapter.getSelectedItems().iterator();
        while (iterator.hasNext()) {
            HideFileExt item = (HideFileExt) iterator.next();
            AppExecutors.getInstance().getExecutor().execute(() -> deleteFileFromAll(item));
            fileRepo.deleteByPath(item.getOldPathUrl());
        }
        return false;
    }

    @Override
    public void initAdapter() {
        AdapterView listView = (AdapterView) findViewById(R.id.hide_view_list);
        groupFileRepo = new GroupFileService(this);
        fileRepo = new HideFileService(this);
        hideAdapter = new FileHideAdapter(this, this);
        listView.setAdapter(hideAdapter);
    }

    @Override
    public void initLayout() {
        super.initLayout();

        setTitleRes(R.string.file_preview_title, R.string.file_preview_title_edit);
        tipsText.setText(R.string.file_hide_txt_add_file);
        itemNameResId = R.string.file_preview;
    }

    @Override
    public void loadGroup(int groupId) {
        AppExecutors.getInstance().getExecutor().execute(() -> loadItems(groupId));
    }

    @Override
    public void recoverSelected() {
        Iterator iterator = hideAdapter.getSelectedItems().iterator();

        while (iterator.hasNext()) {
            HideFileExt item = (HideFileExt) iterator.next();
            AppExecutors.getInstance().getExecutor().execute(() -> restoreFile(item));
        }
    }

}
