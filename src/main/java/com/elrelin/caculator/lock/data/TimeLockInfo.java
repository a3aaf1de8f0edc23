package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "TimeLockInfo")
public class TimeLockInfo {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int beyondTimeManager;
    private String packageName;

    public TimeLockInfo() {
    }

    public int getBeyondTimeManager() {
        return beyondTimeManager;
    }

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setBeyondTimeManager(int beyondTimeManager) {
        this.beyondTimeManager = beyondTimeManager;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public TimeLockInfo(int beyondTimeManager, String packageName) {
        this.beyondTimeManager = beyondTimeManager;
        this.packageName = packageName;
    }
}
