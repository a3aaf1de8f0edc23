package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.elrelin.caculator.lock.files.entity.HideVideoExt;
import com.elrelin.caculator.lock.model.VideoModel;

import java.io.File;
import java.util.List;

import app.cache.MediaDataHolder;

/** Hidden videos of the older video screens: HideVideo rows by group, and the device's videos. */
public class HideVideoService {
    private final Context context;
    private final HideVideoDao dao;

    public HideVideoService(Context context) {
        this.context = context.getApplicationContext();
        dao = AppDatabase.getInstance(this.context).getHideVideoDao();
    }

    public List<HideVideoExt> getVideosByGroup(int groupId) {
        return DatabaseCall.run(() -> HideVideoExt.transList(dao.loadHideVideoByBeyondGroupId(groupId)));
    }

    /** The device's videos, as the video vault's picker reads them (null when there is no media store). */
    public List getList() {
        return DatabaseCall.run(() -> new MediaDataHolder(context, 10).getList());
    }

    /** Moves (with move false, copies) the video into the vault, in the group, as the video vault does. */
    public boolean add(VideoModel video, int groupId, boolean move) {
        return DatabaseCall.run(() -> new MediaDataHolder(context, 10).hideVideo(video, groupId, move));
    }

    /** Puts the video back where it was; the row goes once the file is back. */
    public void recover(HideVideo video) {
        if (HiddenFiles.restore(context, video.getNewPathUrl(), video.getOldPathUrl())) {
            DatabaseCall.run(() -> {
                dao.deleteHideVideoById(video.getId());
                return null;
            });
        }
    }

    public void delete(HideVideo video) {
        new File(video.getNewPathUrl()).delete();
        DatabaseCall.run(() -> {
            dao.deleteHideVideoById(video.getId());
            return null;
        });
    }
}
