/*
 * Copies group-of-audio records into a subclass that carries an extra enable flag, either one at a
 * time through copyVal or in bulk through transList. The copies are new objects whose flag starts
 * false.
 */
package com.elrelin.caculator.lock.files.entity;

import com.elrelin.caculator.lock.data.GroupAudio;

import java.util.ArrayList;
import java.util.List;

public class GroupAudioExt extends GroupAudio {

    private boolean enable;

    public GroupAudioExt(long id, int parentId, String name, long createDate) {
        super(id, parentId, name, createDate);
    }

    public static GroupAudioExt copyVal(GroupAudio bean) {
        GroupAudioExt audioExt = new GroupAudioExt(bean.getId(), bean.getParentId(), bean.getName(), bean.getCreateDate());
        return audioExt;
    }

    public static List<GroupAudioExt> transList(List<?> imageList) {
        List<GroupAudioExt> listExt = new ArrayList<>();
        if (null != imageList) {
            for (int i = 0; i < imageList.size(); i++) {
                // Each element is cast, so any element that is not a GroupAudio throws
                // ClassCastException; a null list gives an empty result.
                GroupAudioExt ext = copyVal((GroupAudio) imageList.get(i));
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
