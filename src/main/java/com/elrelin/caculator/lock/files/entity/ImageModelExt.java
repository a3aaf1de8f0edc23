/*
 * Adds an enable flag to image model records for BaseHideAdapter.IEnable. copyVal copies id,
 * title, display name, MIME type, path and size into a new object, and transList applies it across
 * a list. The flag is never copied, so every result starts false.
 */
package com.elrelin.caculator.lock.files.entity;

import com.elrelin.caculator.lock.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseHideAdapter;

public class ImageModelExt extends ImageModel implements BaseHideAdapter.IEnable {
    private boolean enable;

    public ImageModelExt(long id, String title, String displayName, String mineType, String path, long size) {
        super(id, title, displayName, mineType, path, size);
    }

    public static ImageModelExt copyVal(ImageModel bean) {
        ImageModelExt data = new ImageModelExt(bean.getId(), bean.getTitle(), bean.getDisplayName(), bean.getMimeType(), bean.getPath(), bean.getSize());
        return data;
    }

    public static List<ImageModelExt> transList(List<ImageModel> imageList) {
        List<ImageModelExt> listExt = new ArrayList<>();
        if (null != imageList) {
            for (int i = 0; i < imageList.size(); i++) {
                // The input list is typed, so no cast is needed; null input returns an empty list,
                // while a null element fails in copyVal.
                ImageModelExt ext = copyVal(imageList.get(i));
                listExt.add(ext);
            }
        }
        return listExt;
    }


    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
