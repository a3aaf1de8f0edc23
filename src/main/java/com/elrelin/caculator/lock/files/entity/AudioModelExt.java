/*
 * Wraps audio model records in a subclass that adds an enable flag for BaseHideAdapter.IEnable,
 * plus a size label. copyVal builds each wrapper from the source's getters, and transList maps a
 * whole list through it. Callers convert once and then set flags on the new objects.
 */
package com.elrelin.caculator.lock.files.entity;

import com.bumptech.glide.c_2;
import com.elrelin.caculator.lock.model.AudioModel;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseHideAdapter;

public class AudioModelExt extends AudioModel implements BaseHideAdapter.IEnable {
    /**
     * copyVal never sets this, so every converted item starts false.
     */
    private boolean enable;

    public AudioModelExt(long id, String title, String album, String artist, String path, String displayName,
                         String mineType, long duration, long size) {
        super(id, title, album, artist, path, displayName, mineType, duration, size);
    }

    public static AudioModelExt copyVal(AudioModel bean) {
        AudioModelExt audioBean = new AudioModelExt(bean.getId(), bean.getTitle(), bean.getAlbum(), bean.getArtist(), bean.getPath(), bean.getDisplayName(), bean.getMimeType(),
                bean.getDuration(), bean.getSize());
        return audioBean;
    }

    /**
     * A null list yields an empty list, while a null element fails inside copyVal on its first
     * getter call.
     */
    public static List<AudioModelExt> transList(List<AudioModel> imageList) {
        List<AudioModelExt> listExt = new ArrayList<>();
        if (null != imageList) {
            for (int i = 0; i < imageList.size(); i++) {
                AudioModelExt ext = copyVal(imageList.get(i));
                listExt.add(ext);
            }
        }
        return listExt;
    }

    /**
     * get audio MB size
     */
    public String getSizeStr() {
        // Float division keeps the fraction, e.g. 1572864 bytes gives 1.5; that value is passed to
        // c_2.q and "MB" is appended.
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
