package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A photo album (folder) of the vault.
 */
@Entity(tableName = "GroupImage")
public class GroupImage {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int parentId;
    private String name;
    private long createDate;

    public GroupImage() {
    }

    @Ignore
    public GroupImage(int parentId, String name, long createDate) {
        this.parentId = parentId;
        this.name = name;
        this.createDate = createDate;
    }

    @Ignore
    public GroupImage(long id, int parentId, String name, long createDate) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.createDate = createDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
