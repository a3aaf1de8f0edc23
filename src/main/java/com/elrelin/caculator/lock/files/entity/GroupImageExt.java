/*
 * Wraps image groups in a subclass with three extra fields: an enable flag, an int size and an
 * avatar path. transList maps each source through transObj, which delegates to copyVal. Only the
 * four base fields are copied, so callers must fill size and pathAvatar through the setters after
 * conversion.
 */
package com.elrelin.caculator.lock.files.entity;

import com.elrelin.caculator.lock.data.GroupImage;

import java.util.ArrayList;
import java.util.List;

public class GroupImageExt extends GroupImage {
    private boolean enable = false;
    /**
     * Stays 0 after copyVal until setSize is called.
     */
    private int size = 0;
    private String pathAvatar = "";

    public GroupImageExt(long id, int parentId, String name, long createDate) {
        super(id, parentId, name, createDate);
    }

    public static GroupImageExt copyVal(GroupImage bean) {
        GroupImageExt data = new GroupImageExt(bean.getId(), bean.getParentId(), bean.getName(), bean.getCreateDate());
        return data;
    }

    /**
     * The input list is typed, so no cast is needed here, unlike the audio and video group
     * wrappers; null input returns an empty list.
     */
    public static List<GroupImageExt> transList(List<GroupImage> urls) {
        List<GroupImageExt> listExt = new ArrayList<>();
        if (null != urls) {
            for (int i = 0; i < urls.size(); i++) {
                GroupImageExt ext = transObj(urls.get(i));
                listExt.add(ext);
            }
        }
        return listExt;
    }

    public static GroupImageExt transObj(GroupImage data) {
        GroupImageExt ext = copyVal(data);
        return ext;
    }

    public String getPathAvatar() {
        return pathAvatar;
    }

    public int getSize() {
        return size;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPathAvatar(String pathAvatar) {
        this.pathAvatar = pathAvatar;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
