/*
 * Does the same for file groups as the audio-group wrapper does for audio. copyVal copies a
 * GroupFile's id, parent id, name and creation date into a new GroupFileExt, and transList applies
 * it to a list, returning a new list whose items all start with enable false.
 */
package com.elrelin.caculator.lock.files.entity;

import com.elrelin.caculator.lock.data.GroupFile;

import java.util.ArrayList;
import java.util.List;

public class GroupFileExt extends GroupFile {
    private boolean enable;

    public GroupFileExt(long id, int parentId, String name, long createDate) {
        super(id, parentId, name, createDate);
    }

    public static GroupFileExt copyVal(GroupFile bean) {
        GroupFileExt beanExt = new GroupFileExt(bean.getId(), bean.getParentId(), bean.getName(), bean.getCreateDate());
        return beanExt;
    }

    public static List<GroupFileExt> transList(List<?> value) {
        List<GroupFileExt> listExt = new ArrayList<>();
        if (null != value) {
            for (int i = 0; i < value.size(); i++) {
                // The cast from the wildcard list throws ClassCastException on any element that is
                // not a GroupFile; a null list yields an empty list.
                GroupFileExt beanExt = copyVal((GroupFile) value.get(i));
                listExt.add(beanExt);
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
