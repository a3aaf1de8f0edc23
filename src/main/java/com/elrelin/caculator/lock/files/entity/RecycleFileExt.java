/*
 * Extends RecycleFile with an enable flag and a countDate string, and makes the combined record
 * Parcelable so it can pass between Android components. copyVal and transList build instances from
 * stored RecycleFile records. writeToParcel writes every field in a fixed order, and the private
 * Parcel constructor reads them back in exactly that order, so the two must always change
 * together. countDate starts as an empty string from the instance initializer, and copyVal does
 * not take it from the source record.
 */
package com.elrelin.caculator.lock.files.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelin.caculator.lock.data.RecycleFile;

import java.util.ArrayList;
import java.util.List;

public class RecycleFileExt extends RecycleFile implements Parcelable  {

    private boolean enable;
    private String countDate;

    {
        // Runs before every constructor body, including the Parcel one, so countDate starts
        // non-null on each construction path.
        countDate = "";
    }

    public RecycleFileExt(long id, long beyondGroupId, String name, String oldPathUrl, String newPathUrl,
                          String title, String album, String artist, String mimeType, long duration,
                          long size, long removeDate, int typeFile, String folderNameOrigin) {
        super(id, beyondGroupId, name, oldPathUrl, newPathUrl, title, album, artist, mimeType, duration, size, removeDate, typeFile, folderNameOrigin);
    }

    /**
     * enable and countDate are not carried over, so the copy starts with enable false and
     * countDate empty.
     */
    public static RecycleFileExt copyVal(RecycleFile fakeChange) {
        return new RecycleFileExt(fakeChange.getId(), fakeChange.getBeyondGroupId(), fakeChange.getName(),
                fakeChange.getOldPathUrl(), fakeChange.getNewPathUrl(), fakeChange.getTitle(),
                fakeChange.getAlbum(), fakeChange.getArtist(), fakeChange.getMimeType(),
                fakeChange.getDuration(), fakeChange.getSize(), fakeChange.getRemoveDate(),
                fakeChange.getTypeFile(), fakeChange.getFolderNameOrigin());
    }

    /**
     * A null input yields an empty list; otherwise order and size match the input.
     */
    public static List<RecycleFileExt> transList(List<RecycleFile> list){
        List<RecycleFileExt> temp = new ArrayList<>();
        if(list != null){
            for(RecycleFile change : list){
                temp.add(copyVal(change));
            }
        }
        return temp;
    }


    /**
     * Entry point used by CREATOR; flags is ignored and the reading is delegated to the private
     * constructor.
     */
    public RecycleFileExt(Parcel in, int flags) {
        this(in);
    }

    private RecycleFileExt(Parcel in) {
        this.setId(in.readLong());
        this.setBeyondGroupId(in.readLong());
        this.setName(in.readString());
        this.setOldPathUrl(in.readString());
        this.setNewPathUrl(in.readString());
        // Read in the order writeToParcel writes.
        this.setTitle(in.readString());
        this.setAlbum(in.readString());
        this.setArtist(in.readString());
        this.setMimeType(in.readString());
        this.setDuration(in.readLong());
        this.setSize(in.readLong());
        this.setRemoveDate(in.readLong());
        this.setTypeFile(in.readInt());
        // enable was written as 1 or 0; any non-zero int reads back as true.
        this.setEnable(in.readInt() != 0);
        this.setCountDate(in.readString());
        this.setFolderNameOrigin(in.readString());
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setCountDate(String countDate) {
        this.countDate = countDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeLong(getBeyondGroupId());
        dest.writeString(getName());
        dest.writeString(getOldPathUrl());
        dest.writeString(getNewPathUrl());
        dest.writeString(getTitle());
        dest.writeString(getAlbum());
        dest.writeString(getArtist());
        dest.writeString(getMimeType());
        dest.writeLong(getDuration());
        dest.writeLong(getSize());
        dest.writeLong(getRemoveDate());
        dest.writeInt(getTypeFile());
        // The boolean is written as an int, 1 for true and 0 for false, because the Parcel
        // constructor reads an int in this position.
        dest.writeInt(enable ? 1 : 0);
        dest.writeString(getCountDate());
        dest.writeString(getFolderNameOrigin());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android uses this field to rebuild instances from a Parcel; newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<RecycleFileExt> CREATOR = new Creator<RecycleFileExt>() {
        @Override
        public RecycleFileExt createFromParcel(Parcel in) {
            return new RecycleFileExt(in, 0);
        }

        @Override
        public RecycleFileExt[] newArray(int size) {
            return new RecycleFileExt[size];
        }
    };

    public String getCountDate() {
        return countDate;
    }
}
