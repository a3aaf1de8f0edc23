/*
 * Extends UrlDownload with an in-memory download progress, a speed text and an enable flag, and
 * makes the object Parcelable. copyVal and transList build instances from stored records, taking
 * only the id, url and path. The Parcel form carries the id, url, path and enable flag in that
 * order. Progress and speed are not written, so a rebuilt object has progress 0 and the default
 * speed text.
 */
package com.elrelin.caculator.lock.files.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelin.caculator.lock.data.UrlDownload;

import java.util.ArrayList;
import java.util.List;

public class UrlDownloadExt extends UrlDownload implements Parcelable {

    // the progress of the download
    private float progress;
    /**
     * Default text kept until setSpeed is called; copies and objects rebuilt from a Parcel start
     * with this value.
     */
    private String speed = "0 kB / 0 kB";

    private boolean isEnable;

    public UrlDownloadExt(int id, String url, String path) {
        super(id, url, path);
    }

    public static UrlDownloadExt copyVal(UrlDownload fakeChange) {
        return new UrlDownloadExt(fakeChange.getId(),fakeChange.getUrl(),fakeChange.getPath());
    }

    @SuppressWarnings("unchecked")
    public static List<UrlDownloadExt> transList(List<?> list) {
        List<UrlDownloadExt> temp = new ArrayList<>();
        if (list != null) {
            for (UrlDownload change : (List<UrlDownload>) list) {
                temp.add(copyVal(change));
            }
        }
        return temp;
    }


    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public UrlDownloadExt(Parcel in, int flags) {
        this(in);
    }

    /**
     * Reads in the order writeToParcel writes: the int id, url, path, then enable as an int.
     */
    private UrlDownloadExt(Parcel in) {
        this.setId(in.readInt());
        this.setUrl(in.readString());
        this.setPath(in.readString());
        this.setEnable(in.readInt() != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getUrl());
        dest.writeString(getPath());
        // 1 for true and 0 for false, read back in the Parcel constructor as true for any non-zero
        // value.
        dest.writeInt(isEnable ? 1 : 0);
    }

    public static final Creator<UrlDownloadExt> CREATOR = new Creator<UrlDownloadExt>() {
        @Override
        public UrlDownloadExt createFromParcel(Parcel in) {
            return new UrlDownloadExt(in, 0);
        }

        @Override
        public UrlDownloadExt[] newArray(int size) {
            return new UrlDownloadExt[size];
        }
    };

    // useful getter/setter --------------------------------------

    public float getProgress() {
        return progress;
    }

    public String getSpeed() {
        return speed;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
