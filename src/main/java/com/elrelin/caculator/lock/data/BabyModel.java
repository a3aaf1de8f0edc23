package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "BabyModel")
public class BabyModel {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String packageName;

    public BabyModel() {
    }

    @Ignore
    public BabyModel(String packageName) {
        this.packageName = packageName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
