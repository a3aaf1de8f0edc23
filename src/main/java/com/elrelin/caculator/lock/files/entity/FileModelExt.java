package com.elrelin.caculator.lock.files.entity;

import com.elrelin.caculator.lock.model.FileModel;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseHideAdapter;

/**
 * A file or folder of the file picker with a selection flag; enable starts false.
 */
public class FileModelExt extends FileModel implements BaseHideAdapter.IEnable {

    private boolean enable;

    public static FileModelExt copyVal(FileModel bean) {
        FileModelExt ext = new FileModelExt();
        ext.setFileType(bean.getFileType());
        ext.setName(bean.getName());
        ext.setPath(bean.getPath());
        return ext;
    }

    // A null list gives an empty list.
    public static List<FileModelExt> transList(List<?> origin) {
        List<FileModelExt> listExt = new ArrayList<>();
        if (null != origin) {
            for (int i = 0; i < origin.size(); i++) {
                listExt.add(copyVal((FileModel) origin.get(i)));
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
