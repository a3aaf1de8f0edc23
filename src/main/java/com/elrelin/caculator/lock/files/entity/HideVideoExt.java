/*
 * Extends a hidden-video record with an enable flag and makes it Parcelable so it can be passed
 * between Android components. writeToParcel and the private parcel constructor form a matched pair
 * over thirteen values, and CREATOR sends unparcelling through the two-argument constructor into
 * that private one. copyVal and transList build copies from plain HideVideo records, and
 * getSizeStr gives a whole-megabyte label.
 */
package com.elrelin.caculator.lock.files.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelin.caculator.lock.data.HideVideo;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseHideAdapter;

public class HideVideoExt extends HideVideo implements Parcelable, BaseHideAdapter.IEnable {

    private boolean enable;

    /**
     * The flags argument is ignored; this constructor only gives CREATOR a public way into the
     * private reader.
     */
    public HideVideoExt(Parcel parcel, int flags) {
        this(parcel);
    }

    public HideVideoExt(long id, int beyondGroupId, String title, String album, String artist, String oldPathUrl,
                        String displayName, String mimeType, long duration, String newPathUrl, long size,
                        long moveDate) {
        super(id, beyondGroupId, title, album, artist, oldPathUrl, displayName, mimeType, duration, newPathUrl, size,
                moveDate);
    }

    /**
     * Takes the three text values in the reverse order of the parent constructor.
     */
    public HideVideoExt(long id, int beyondGroupId, String third, String second, String first, long longValue) {
        super(id, beyondGroupId, first, second, third, longValue);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later value. Album, artist and duration come last.
     */
    private HideVideoExt(Parcel parcel) {
        long id = parcel.readLong();
        setId(id);

        int groupId = parcel.readInt();
        setBeyondGroupId(groupId);

        String title = parcel.readString();
        setTitle(title);

        String displayName = parcel.readString();
        setDisplayName(displayName);

        String mineType = parcel.readString();
        setMimeType(mineType);

        String oldPathUrl = parcel.readString();
        setOldPathUrl(oldPathUrl);

        String newPathUlr = parcel.readString();
        setNewPathUrl(newPathUlr);

        long size = parcel.readLong();
        setSize(size);

        long moveDate = parcel.readLong();
        setMoveDate(moveDate);

        int select = parcel.readInt();
        // Any non-zero int reads as true, which matches the 1 or 0 written for enable.
        setEnable(select != 0);

        setAlbum(parcel.readString());
        setArtist(parcel.readString());
        setDuration(parcel.readLong());
    }

    /**
     * Passes all twelve stored values in the order the twelve-argument constructor expects; enable
     * is not copied and starts false.
     */
    public static HideVideoExt copyVal(HideVideo bean) {
        HideVideoExt videoExt = new HideVideoExt(bean.getId(), bean.getBeyondGroupId(), bean.getTitle(), bean.getAlbum(), bean.getArtist(), bean.getOldPathUrl(), bean.getDisplayName(), bean.getMimeType(),
                bean.getDuration(), bean.getNewPathUrl(), bean.getSize(), bean.getMoveDate());
        return videoExt;
    }

    public static List<HideVideoExt> transList(List<?> origin) {
        List<HideVideoExt> listExt = new ArrayList<>();
        if (null != origin) {
            for (int i = 0; i < origin.size(); i++) {
                // The cast throws ClassCastException for any element that is not a HideVideo; a
                // null list returns an empty list.
                HideVideoExt videoExt = copyVal((HideVideo) origin.get(i));
                listExt.add(videoExt);
            }
        }
        return listExt;
    }

    public String getSizeStr() {
        // Long division truncates at each step, e.g. 3500000 bytes gives 3417 and then 3, so the
        // label reads "3MB"; any size under 1048576 bytes shows "0MB".
        return getSize() / 1024L / 1024L + "MB";
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public static final Creator<HideVideoExt> CREATOR = new Creator<HideVideoExt>() {
        @Override
        public HideVideoExt createFromParcel(Parcel source) {
            return new HideVideoExt(source, 0);
        }

        @Override
        public HideVideoExt[] newArray(int size) {
            return new HideVideoExt[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match the read at the same position in the private constructor.
        dest.writeLong(getId());
        dest.writeInt(getBeyondGroupId());
        dest.writeString(getTitle());
        dest.writeString(getDisplayName());
        dest.writeString(getMimeType());
        dest.writeString(getOldPathUrl());
        dest.writeString(getNewPathUrl());
        dest.writeLong(getSize());
        dest.writeLong(getMoveDate());
        // The boolean goes out as an int because the reader uses readInt and compares with zero.
        dest.writeInt(enable ? 1 : 0);
        dest.writeString(getAlbum());
        dest.writeString(getArtist());
        dest.writeLong(getDuration());
    }
}
