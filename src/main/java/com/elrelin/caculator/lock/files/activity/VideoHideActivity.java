/*
 * Video counterpart of the hidden-image grid, wired into BaseHideActivity's hooks. A group load
 * queries GroupVideoService and HideVideoService on the disk executor, then the UI thread feeds
 * both lists to the adapter and onDataLoaded. Delete and recover of selected videos both run on
 * the calling thread. openPreview launches VideoPreViewActivity with the adapter's beyond group
 * id.
 */
package com.elrelin.caculator.lock.files.activity;

import android.content.Intent;
import android.widget.AdapterView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.files.entity.HideVideoExt;
import com.elrelin.caculator.lock.service.GroupVideoService;
import com.elrelin.caculator.lock.service.HideVideoService;

import java.util.List;

import adapters.BaseHideAdapter;
import adapter.VideoHideAdapter;
import executors.AppExecutors;

public class VideoHideActivity extends BaseHideActivity implements BaseHideAdapter.OnGroupSelectedListener {
    public static final String TAG = "VideoHideActivity";
    public HideVideoService videoHideService;
    public GroupVideoService groupVideoService;
    /** The grid's adapter, which is also the base's hideAdapter. */
    public VideoHideAdapter groupAdapter;

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void initAdapter() {
        AdapterView grid = (AdapterView) findViewById(R.id.hide_view_list);
        groupVideoService = new GroupVideoService(this);
        videoHideService = new HideVideoService(this);
        // One adapter serves as both the base's hideAdapter and this class's typed field; unlike
        // the image grid, it takes no column count.
        hideAdapter = groupAdapter = new VideoHideAdapter(this, this);
        grid.setAdapter(groupAdapter);
    }

    @Override
    public void openPreview() {
        Intent intent = new Intent(this, VideoPreViewActivity.class);
        int beyond = groupAdapter.getBeyondGroupId();
        intent.putExtra("beyondGroupId", beyond);
        startActivity(intent);
    }

    @Override
    public boolean deleteAll() {
        return false;
    }

    @Override
    public void initExtras() {

    }

    private void loadGroup3(int groupID) {
        // Runs on the disk executor; the lists are captured as final and shown on the UI thread.
        final List groups = groupVideoService.getVideosByGroup(groupID);
        final List items = videoHideService.getVideosByGroup(groupID);
        runOnUiThread(() -> showGroupVideos(groups, items, groupID));
    }

    @Override
    public void loadGroup(int id) {
        AppExecutors.getInstance().diskIO().execute(() -> loadGroup3(id));
    }

    private void showGroupVideos(List groups, List items, int id) {
        groupAdapter.setData(groups, items, id);
        onDataLoaded(groups, items);
    }

    @Override
    public void deleteSelected() {
        // The raw-list cast is unchecked, so a wrong element type throws ClassCastException when
        // the loop reads it.
        List<HideVideoExt> selectedItems = (List<HideVideoExt>) (List) groupAdapter.getSelectedItems();
        for (HideVideoExt item : selectedItems) {
            videoHideService.delete(item);
        }
    }

    @Override
    public void onGroupSelected(Object object) {
        GroupVideo g = (GroupVideo) object;
        // A null group loads id -1.
        loadGroup(g != null ? (int) g.getId() : -1);
    }

    @Override
    public void initLayout() {
        // Layout setup is left to the base here, and the title and tips text are set after it.
        super.initLayout();
        setTitleRes(R.string.video_preview_title, R.string.video_preview_title_edit);
        tipsText.setText(R.string.file_hide_txt_add_video);
        itemNameResId = R.string.video_preview;
    }

    @Override
    public void recoverSelected() {
        List<HideVideoExt> selectedItems = (List<HideVideoExt>) (List) groupAdapter.getSelectedItems();
        for (HideVideoExt item : selectedItems) {
            // Recovery is synchronous here, with one call per selected video in selection order.
            videoHideService.recover(item);
        }
    }

    @Override
    public void onForegroundClassChanged(String classTop) {

    }
}
