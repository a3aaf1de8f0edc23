package com.elrelin.caculator.lock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link to download and the file name to save it under; sent in a broadcast to the download
 * service.
 */
public class UrlLink implements Parcelable {
    public static final Creator<UrlLink> CREATOR = new Creator<UrlLink>() {
        @Override
        public UrlLink createFromParcel(Parcel in) {
            return new UrlLink(in.readString(), in.readString());
        }

        @Override
        public UrlLink[] newArray(int size) {
            return new UrlLink[size];
        }
    };

    private String url;
    private String fileName;

    public UrlLink(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
    }
}
