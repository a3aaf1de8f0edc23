/*
 * Picker that lists videos from HideVideoService.getList in a grid and hides the checked ones. The
 * list loads synchronously during initAdapter. Hiding runs on the disk executor and adds each
 * selected video under groupId. It then posts a FinishRunnable that closes the screen without
 * setting a result.
 */
package com.elrelin.caculator.lock.files.activity;

import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.service.HideVideoService;

import java.util.List;

import adapter.VideoPreviewAdapter;
import executors.AppExecutors;

public class VideoPreViewActivity extends BasePreViewActivity {
    public HideVideoService videoHideService;
    public VideoPreviewAdapter adapter;

    @Override
    public void initAdapter() {
        videoHideService = new HideVideoService(this);
        AdapterView grid = (AdapterView) findViewById(R.id.hide_view_list);
        adapter = new VideoPreviewAdapter(this, this, null);
        grid.setAdapter(adapter);
        // getList runs on the calling thread while the adapter is being set up.
        adapter.setData(VideoModelExt.transList(videoHideService.getList()));
    }

    @Override
    public void onForegroundClassChanged(String classTop) {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_file_preview);
    }

    @Override
    public void onHideClick() {
        AppExecutors.getInstance().diskIO().execute(this::hideSelectedVideos);
    }

    private void hideSelectedVideos() {
        List<VideoModelExt> selectedItems = (List<VideoModelExt>) (List) adapter.getSelectedItems();
        for (VideoModelExt item : selectedItems) {
            // groupId is narrowed to int for every add.
            videoHideService.add(item, (int) groupId, true);
        }
        // finish must run on the UI thread, so this disk-executor task posts it with
        // runOnUiThread.
        runOnUiThread(new FinishRunnable(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText(R.string.video_preview_title_add);
        CheckBox add_all = (CheckBox) findViewById(R.id.item_file_checkbox_all);
        add_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking the all box selects or clears every item in the adapter.
                adapter.selectAll(isChecked);
            }
        });
    }
}
