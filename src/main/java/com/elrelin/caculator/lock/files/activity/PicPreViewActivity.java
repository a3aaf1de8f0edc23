/*
 * Picker that lists every image from AppListLoader in a grid and hides the checked ones. The list
 * is fetched synchronously while the adapter is set up. Hiding runs on the disk executor and adds
 * each selected image under the base class's groupId. It then returns to the UI thread to finish
 * with RESULT_OK. A select-all checkbox toggles the whole adapter.
 */
package com.elrelin.caculator.lock.files.activity;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.files.widget.BGridView;
import com.elrelin.caculator.lock.service.AppListLoader;

import java.util.List;

import adapter.PicPreviewAdapter;
import executors.AppExecutors;

/**
 * Picker over every image from AppListLoader.getImageList. The selected images are hidden into groupId.
 */
public class PicPreViewActivity extends BasePreViewActivity {

    public PicPreviewAdapter adapter;
    public int columnCount;
    public AppListLoader hideImageService;

    public final void initColumnCount() {
        // Needs the grid from the layout, so it must run after setContentView; setLayout keeps
        // that order.
        BGridView grid = (BGridView) findViewById(R.id.hide_view_list);
        columnCount = grid.measureColumns(getWindowManager(), 4, 4);
    }

    @Override
    public void initAdapter() {
        hideImageService = new AppListLoader(this);
        AdapterView grid = (AdapterView) findViewById(R.id.hide_view_list);
        // columnCount is read here, so setLayout must have measured it before initAdapter;
        // otherwise it is 0.
        adapter = new PicPreviewAdapter(this, this, null, columnCount);
        grid.setAdapter(adapter);
        // getImageList runs on the calling thread during initAdapter.
        adapter.setData(ImageModelExt.transList(hideImageService.getImageList()));
    }

    @Override
    public void onForegroundClassChanged(String classTop) {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_file_preview_group);
        initColumnCount();
    }

    @Override
    public void onHideClick() {
        AppExecutors.getInstance().diskIO().execute(this::hideSelectedImages);
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText(R.string.pic_preview_title_add);
        CheckBox add_all = (CheckBox) findViewById(R.id.item_file_checkbox_all);
        add_all.setOnCheckedChangeListener(this::onSelectAllChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.release();
    }

    private void onSelectAllChanged(CompoundButton button, boolean checked) {
        adapter.selectAll(checked);
    }

    private void hideSelectedImages() {
        List<ImageModelExt> selectedItems = (List<ImageModelExt>) (List) adapter.getSelectedItems();
        for (ImageModelExt item : selectedItems) {
            // groupId is narrowed to int, and the third argument is true for every image.
            hideImageService.add(item, (int) groupId, true);
        }
        // Finishing is posted back to the UI thread because this method runs on the disk executor.
        runOnUiThread(this::finishWithResult);
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The result Intent carries no extras, so callers get only RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }
}
