/*
 * Wraps video model records with an enable flag for BaseHideAdapter.IEnable and a megabyte label.
 * copyVal copies all ten constructor values, including the precomputed duration string, and
 * transList maps a list through it into a new list.
 */
package com.elrelin.caculator.lock.files.entity;

import com.bumptech.glide.c_2;
import com.elrelin.caculator.lock.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseHideAdapter;

public class VideoModelExt extends VideoModel implements BaseHideAdapter.IEnable {
    /**
     * copyVal does not set this, so every copy starts false.
     */
    private boolean enable;

    public VideoModelExt(long id, String title, String album, String artist, String displayName, String mineType, String path, long size, long duration, String durationString) {
        super(id, title, album, artist, displayName, mineType, path, size, duration, durationString);
    }

    public static VideoModelExt copyVal(VideoModel bean) {
        VideoModelExt videoExt = new VideoModelExt(bean.getId(), bean.getTitle(), bean.getAlbum(), bean.getArtist(),
                bean.getDisplayName(), bean.getMimeType(), bean.getPath(), bean.getSize(), bean.getDuration(), bean.getDurationString());
        return videoExt;
    }

    public static List<VideoModelExt> transList(List<VideoModel> videoList) {
        List<VideoModelExt> listExt = new ArrayList<>();
        // A null list returns an empty list; a null element fails in copyVal.
        if (null != videoList) {
            for (int i = 0; i < videoList.size(); i++) {
                VideoModelExt ext = copyVal(videoList.get(i));
                listExt.add(ext);
            }
        }
        return listExt;
    }

    public String getSizeStr() {
        // Unlike the hidden-video label, this keeps the fraction, e.g. 2621440 bytes gives 2.5
        // before c_2.q is applied and "MB" appended.
        float mbNumber = getSize() / 1024F / 1024F;
        return c_2.q(mbNumber) + "MB";
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
