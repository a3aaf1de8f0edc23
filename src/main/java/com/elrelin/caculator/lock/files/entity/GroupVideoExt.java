/*
 * Follows the same pattern as the image-group wrapper, for video groups. copyVal copies id, parent
 * id, name and creation date, and transList maps a list of GroupVideo through it. The extra
 * enable, size and pathAvatar fields keep their initial values until the setters are called.
 */
package com.elrelin.caculator.lock.files.entity;

import com.elrelin.caculator.lock.data.GroupVideo;

import java.util.ArrayList;
import java.util.List;

public class GroupVideoExt extends GroupVideo {
    private boolean enable;
    /**
     * Not copied by copyVal; it remains 0 until setSize.
     */
    private int size = 0;
    private String pathAvatar = "";

    public GroupVideoExt(long id, int parentId, String name, long createDate) {
        super(id, parentId, name, createDate);
    }

    public static GroupVideoExt copyVal(GroupVideo bean) {
        GroupVideoExt videoExt = new GroupVideoExt(bean.getId(), bean.getParentId(), bean.getName(), bean.getCreateDate());
        return videoExt;
    }

    public static List<GroupVideoExt> transList(List<?> videoList) {
        List<GroupVideoExt> listExt = new ArrayList<>();
        if (null != videoList) {
            for (int i = 0; i < videoList.size(); i++) {
                // Each element is cast to GroupVideo, so a list holding another type throws
                // ClassCastException partway through; a null list returns an empty one.
                GroupVideoExt ext = copyVal((GroupVideo) videoList.get(i));
                listExt.add(ext);
            }
        }
        return listExt;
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
