/*
 * Grid screen that lists hidden-image groups and images, wired into BaseHideActivity's hooks.
 * Loading a group queries GroupImageService and AppListLoader on the disk executor, then hands
 * both lists back to the UI thread for the adapter and onDataLoaded. Selected images are recovered
 * on the disk executor or deleted on the calling thread. openPreview starts PicPreViewActivity
 * with the adapter's beyond group id.
 */
package com.elrelin.caculator.lock.files.activity;

import android.content.Intent;
import android.widget.AdapterView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.files.entity.HideImageExt;
import com.elrelin.caculator.lock.files.widget.BGridView;
import com.elrelin.caculator.lock.service.AppListLoader;
import com.elrelin.caculator.lock.service.GroupImageService;

import java.util.List;

import adapters.BaseHideAdapter;
import adapter.PicHideAdapter;
import executors.AppExecutors;

public class PicHideActivity extends BaseHideActivity implements BaseHideAdapter.OnGroupSelectedListener {

    public static final String TAG = "PicHideActivity";
    /**
     * Set by initGridColumns. The adapter receives this value when it is built, so it gets 0 if
     * initAdapter runs first.
     */
    public int columnCount;

    public AppListLoader hideImageService;
    public GroupImageService groupImageService;
    /** The grid's adapter, which is also the base's hideAdapter. */
    public PicHideAdapter groupAdapter;

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void openPreview() {
        Intent intent = new Intent(this, PicPreViewActivity.class);
        int beyond = groupAdapter.getBeyondGroupId();
        intent.putExtra("beyondGroupId", beyond);
        startActivity(intent);
    }

    @Override
    public void initAdapter() {
        AdapterView grid = (AdapterView) findViewById(R.id.hide_view_list);
        groupImageService = new GroupImageService(this);
        hideImageService = new AppListLoader(this);
        // Assigned to both fields, so the base class and this class share one adapter instance.
        hideAdapter = groupAdapter = new PicHideAdapter(this, this, columnCount);
        grid.setAdapter(groupAdapter);
    }

    public final void initGridColumns() {
        BGridView grid = (BGridView) findViewById(R.id.hide_view_list);
        columnCount = grid.measureColumns(getWindowManager(), 4, 4);
    }

    @Override
    public void initLayout() {
        // Views can only be found after setContentView, and initGridColumns needs the grid from
        // this layout.
        setContentView(R.layout.activity_file_hide_group);
        findViews();
        setTitleRes(R.string.pic_preview_title, R.string.pic_preview_title_edit);
        initGridColumns();
        tipsText.setText(R.string.file_hide_txt_add_pic);
        itemNameResId = R.string.pic_preview;
    }

    @Override
    public void onForegroundClassChanged(String classTop) {

    }

    @Override
    public void initExtras() {

    }

    @Override
    public boolean deleteAll() {
        return false;
    }

    private void loadGroup2(int groupID) {
        // Runs on the disk executor; only the adapter update is posted back to the UI thread.
        final List groups = groupImageService.getImagesByGroup(groupID);
        final List items = hideImageService.getImagesByGroup(groupID);
        runOnUiThread(() -> showGroupImages(groups, items, groupID));
    }

    @Override
    public void loadGroup(int id) {
        AppExecutors.getInstance().diskIO().execute(() -> loadGroup2(id));
    }

    private void showGroupImages(List groups, List items, int id) {
        groupAdapter.setData(groups, items, id);
        onDataLoaded(groups, items);
    }

    @Override
    public void recoverSelected() {
        // The raw-list cast is unchecked, so a non-HideImageExt element fails with
        // ClassCastException inside the loop, not here.
        List<HideImageExt> selectedItems = (List<HideImageExt>) (List) groupAdapter.getSelectedItems();
        for (HideImageExt item : selectedItems) {
            // Each selected item gets its own executor task, which captures that item.
            AppExecutors.getInstance().diskIO().execute(() -> recoverItem(item));
        }
    }

    private void recoverItem(HideImageExt item) {
        hideImageService.recover(item);
    }

    @Override
    public void deleteSelected() {
        List<HideImageExt> selectedItems = (List<HideImageExt>) (List) groupAdapter.getSelectedItems();
        for (HideImageExt item : selectedItems) {
            // Runs on the calling thread, unlike recovery.
            hideImageService.delete(item);
        }
    }

    @Override
    public void onGroupSelected(Object object) {
        GroupImage g = (GroupImage) object;
        // A null group maps to id -1.
        loadGroup(g != null ? (int) g.getId() : -1);
    }
}
