package com.elrelin.caculator.lock.files.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelin.caculator.lock.data.HideImage;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseHideAdapter;

/**
 * A hidden photo with a selection flag for the list screens; it travels in intents as a Parcelable.
 */
public class HideImageExt extends HideImage implements Parcelable, BaseHideAdapter.IEnable {

    private boolean enable;

    public HideImageExt(long id, int beyondGroupId, String title, String displayName, String mimeType,
                        String oldPathUrl, String newPathUrl, long size, long moveDate) {
        super(id, beyondGroupId, title, displayName, mimeType, oldPathUrl, newPathUrl, size, moveDate);
    }

    protected HideImageExt(Parcel parcel) {
        setId(parcel.readLong());
        setBeyondGroupId(parcel.readInt());
        setTitle(parcel.readString());
        setDisplayName(parcel.readString());
        setMimeType(parcel.readString());
        setOldPathUrl(parcel.readString());
        setNewPathUrl(parcel.readString());
        setSize(parcel.readLong());
        setMoveDate(parcel.readLong());
        setEnable(parcel.readInt() != 0);
    }

    public static HideImageExt copyVal(HideImage bean) {
        return new HideImageExt(bean.getId(), bean.getBeyondGroupId(), bean.getTitle(), bean.getDisplayName(),
                bean.getMimeType(), bean.getOldPathUrl(), bean.getNewPathUrl(), bean.getSize(), bean.getMoveDate());
    }

    // A null list gives an empty list.
    public static List<HideImageExt> transList(List<?> origin) {
        List<HideImageExt> listExt = new ArrayList<>();
        if (null != origin) {
            for (int i = 0; i < origin.size(); i++) {
                listExt.add(copyVal((HideImage) origin.get(i)));
            }
        }
        return listExt;
    }

    public String getSizeStr() {
        return getSize() / 1024L / 1024L + "MB";
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public static final Creator<HideImageExt> CREATOR = new Creator<HideImageExt>() {
        @Override
        public HideImageExt createFromParcel(Parcel source) {
            return new HideImageExt(source);
        }

        @Override
        public HideImageExt[] newArray(int size) {
            return new HideImageExt[size];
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
        dest.writeString(getTitle());
        dest.writeString(getDisplayName());
        dest.writeString(getMimeType());
        dest.writeString(getOldPathUrl());
        dest.writeString(getNewPathUrl());
        dest.writeLong(getSize());
        dest.writeLong(getMoveDate());
        dest.writeInt(enable ? 1 : 0);
    }
}
