package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A file moved into the vault.
 */
@Entity(tableName = "HideFile")
public class HideFile {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int beyondGroupId;
    private String name;
    private String oldPathUrl;
    private String newPathUrl;
    private long moveDate;

    public HideFile() {
    }

    @Ignore
    public HideFile(int beyondGroupId, String name, String oldPathUrl, String newPathUrl, long moveDate) {
        this.beyondGroupId = beyondGroupId;
        this.name = name;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.moveDate = moveDate;
    }

    @Ignore
    public HideFile(long id, int beyondGroupId, String name, String oldPathUrl, String newPathUrl, long moveDate) {
        this.id = id;
        this.beyondGroupId = beyondGroupId;
        this.name = name;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public long getMoveDate() {
        return moveDate;
    }

    public void setMoveDate(long moveDate) {
        this.moveDate = moveDate;
    }
}
