/*
 * Adds an in-memory enable flag to PhotoAlbum and converts albums or album lists into this
 * subtype, carrying over their hideImages and groupImage values.
 */
package com.elrelin.caculator.lock.files.entity;

import com.elrelin.caculator.lock.data.PhotoAlbum;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumExt extends PhotoAlbum {

    private boolean isEnable = false;

    /**
     * The new object holds the same hideImages and groupImage references as the source, so changes
     * to the contents of those objects show through both.
     */
    public PhotoAlbumExt(PhotoAlbum change) {
        super();
        this.hideImages = change.hideImages;
        this.groupImage = change.groupImage;
    }

    public static PhotoAlbumExt copyVal(PhotoAlbum fileRecycle) {
        return new PhotoAlbumExt(fileRecycle);
    }

    /**
     * A null input yields an empty list; each element is wrapped through copyVal in order.
     */
    public static List<PhotoAlbumExt> transList(List<PhotoAlbum> list){
        List<PhotoAlbumExt> temp = new ArrayList<>();
        if(list != null){
            for(PhotoAlbum change : list){
                temp.add(copyVal(change));
            }
        }
        return temp;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
