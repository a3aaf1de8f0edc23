package com.google.android.material.datepicker;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 1 (an app task under a Material name): moves the videos selected on the hidden-video screen
 * into the video group groupId, then the screen leaves selection mode and reloads.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final long groupId;
    public final HideVideoActivity activity;

    public g_2(int kind, long groupId, HideVideoActivity activity) {
        this.kind = kind;
        this.groupId = groupId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        HideVideoActivity activity = this.activity;
        List<Long> ids = new ArrayList<>();
        for (Object item : activity.adapter.items) {
            VideoItem video = (VideoItem) item;
            if (video.isEnable()) {
                ids.add(video.getId());
            }
        }
        HideVideoDao dao = AppDatabase.getInstance(activity).getHideVideoDao();
        for (long id : ids) {
            dao.updateFolder(id, (int) this.groupId);
        }
        activity.runOnUiThread(() -> {
            activity.handleClose();
            activity.loadVideos();
        });
    }
}
