package com.elrelin.caculator.lock.files.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelin.caculator.lock.data.HideAudio;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseHideAdapter;

/**
 * A hidden audio file with a selection flag for the list screens.
 */
public class HideAudioExt extends HideAudio implements Parcelable, BaseHideAdapter.IEnable {

    private boolean enable;

    public HideAudioExt(long id, int beyondGroupId, String title, String album, String artist, String oldPathUrl,
                        String displayName, String mimeType, String duration, String newPathUrl, long size,
                        long moveDate) {
        super(id, beyondGroupId, title, album, artist, oldPathUrl, displayName, mimeType, duration, newPathUrl, size,
                moveDate);
    }

    protected HideAudioExt(Parcel parcel) {
        setId(parcel.readLong());
        setBeyondGroupId(parcel.readInt());
        setTitle(parcel.readString());
        setAlbum(parcel.readString());
        setArtist(parcel.readString());
        setOldPathUrl(parcel.readString());
        setDisplayName(parcel.readString());
        setMimeType(parcel.readString());
        setDuration(parcel.readString());
        setNewPathUrl(parcel.readString());
        setSize(parcel.readLong());
        setMoveDate(parcel.readLong());
        setEnable(parcel.readInt() != 0);
    }

    public static HideAudioExt copyVal(HideAudio bean) {
        return new HideAudioExt(bean.getId(), bean.getBeyondGroupId(), bean.getTitle(), bean.getAlbum(),
                bean.getArtist(), bean.getOldPathUrl(), bean.getDisplayName(), bean.getMimeType(), bean.getDuration(),
                bean.getNewPathUrl(), bean.getSize(), bean.getMoveDate());
    }

    // A null list gives an empty list.
    public static List<HideAudioExt> transList(List<?> origin) {
        List<HideAudioExt> listExt = new ArrayList<>();
        if (null != origin) {
            for (int i = 0; i < origin.size(); i++) {
                listExt.add(copyVal((HideAudio) origin.get(i)));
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

    public static final Creator<HideAudioExt> CREATOR = new Creator<HideAudioExt>() {
        @Override
        public HideAudioExt createFromParcel(Parcel source) {
            return new HideAudioExt(source);
        }

        @Override
        public HideAudioExt[] newArray(int size) {
            return new HideAudioExt[size];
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
        dest.writeString(getAlbum());
        dest.writeString(getArtist());
        dest.writeString(getOldPathUrl());
        dest.writeString(getDisplayName());
        dest.writeString(getMimeType());
        dest.writeString(getDuration());
        dest.writeString(getNewPathUrl());
        dest.writeLong(getSize());
        dest.writeLong(getMoveDate());
        dest.writeInt(enable ? 1 : 0);
    }
}
