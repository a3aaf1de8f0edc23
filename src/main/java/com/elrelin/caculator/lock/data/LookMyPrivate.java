package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "LookMyPrivate" )
public class LookMyPrivate {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Primitive, so the column is NOT NULL and a new object starts as false until
     * setIsReaded(true) is called.
     */
    private boolean  isReaded;//if true : readed
    private long lookDate;
    private String picPath;
    private String resolver;

    public long getId() {
        return id;
    }

    public boolean getIsReaded() {
        return isReaded;
    }

    public long getLookDate() {
        return lookDate;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getResolver() {
        return resolver;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public void setLookDate(long lookDate) {
        this.lookDate = lookDate;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setResolver(String resolver) {
        this.resolver = resolver;
    }
}
