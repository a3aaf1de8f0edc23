package com.elrelin.caculator.lock.files.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelin.caculator.lock.data.HideFile;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseHideAdapter;

/**
 * A hidden file with a selection flag for the list screens.
 */
public class HideFileExt extends HideFile implements Parcelable, BaseHideAdapter.IEnable {

    private boolean enable;

    public HideFileExt(long id, int beyondGroupId, String name, String oldPathUrl, String newPathUrl, long moveDate) {
        super(id, beyondGroupId, name, oldPathUrl, newPathUrl, moveDate);
    }

    protected HideFileExt(Parcel parcel) {
        setId(parcel.readLong());
        setBeyondGroupId(parcel.readInt());
        setName(parcel.readString());
        setOldPathUrl(parcel.readString());
        setNewPathUrl(parcel.readString());
        setMoveDate(parcel.readLong());
        setEnable(parcel.readInt() != 0);
    }

    public static HideFileExt copyVal(HideFile bean) {
        return new HideFileExt(bean.getId(), bean.getBeyondGroupId(), bean.getName(), bean.getOldPathUrl(),
                bean.getNewPathUrl(), bean.getMoveDate());
    }

    // A null list gives an empty list.
    public static List<HideFileExt> transList(List<?> origin) {
        List<HideFileExt> listExt = new ArrayList<>();
        if (null != origin) {
            for (int i = 0; i < origin.size(); i++) {
                listExt.add(copyVal((HideFile) origin.get(i)));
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

    public static final Creator<HideFileExt> CREATOR = new Creator<HideFileExt>() {
        @Override
        public HideFileExt createFromParcel(Parcel source) {
            return new HideFileExt(source);
        }

        @Override
        public HideFileExt[] newArray(int size) {
            return new HideFileExt[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeInt(getBeyondGroupId());
        dest.writeString(getName());
        dest.writeString(getOldPathUrl());
        dest.writeString(getNewPathUrl());
        dest.writeLong(getMoveDate());
        dest.writeInt(enable ? 1 : 0);
    }
}
