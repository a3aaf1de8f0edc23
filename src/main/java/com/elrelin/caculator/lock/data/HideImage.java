package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A photo moved into the vault: oldPathUrl is where it came from, newPathUrl the hidden copy.
 * beyondGroupId is the album (GroupImage id, or -1 for the default album).
 */
@Entity(tableName = "HideImage")
public class HideImage {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int beyondGroupId;
    private String title;
    private String displayName;
    private String mimeType;
    private String oldPathUrl;
    private String newPathUrl;
    private long size;
    private long moveDate;

    public HideImage() {
    }

    @Ignore
    public HideImage(int beyondGroupId, String title, String displayName, String mimeType, String oldPathUrl, String newPathUrl, long size, long moveDate) {
        this.beyondGroupId = beyondGroupId;
        this.title = title;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.moveDate = moveDate;
    }

    @Ignore
    public HideImage(long id, int beyondGroupId, String title, String displayName, String mimeType, String oldPathUrl, String newPathUrl, long size, long moveDate) {
        this.id = id;
        this.beyondGroupId = beyondGroupId;
        this.title = title;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.moveDate = moveDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getBeyondGroupId() {
        return beyondGroupId;
    }

    public void setBeyondGroupId(int beyondGroupId) {
        this.beyondGroupId = beyondGroupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getOldPathUrl() {
        return oldPathUrl;
    }

    public void setOldPathUrl(String oldPathUrl) {
        this.oldPathUrl = oldPathUrl;
    }

    public String getNewPathUrl() {
        return newPathUrl;
    }

    public void setNewPathUrl(String newPathUrl) {
        this.newPathUrl = newPathUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getMoveDate() {
        return moveDate;
    }

    public void setMoveDate(long moveDate) {
        this.moveDate = moveDate;
    }
}
