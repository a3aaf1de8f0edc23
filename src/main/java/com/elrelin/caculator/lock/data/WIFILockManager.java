package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A Wi-Fi lock: locks its apps while connected to the network ssidName.
 */
@Entity(tableName = "WIFILockManager")
public class WIFILockManager {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String ssidName;
    private String lockName;
    private boolean isOn;

    public WIFILockManager() {
    }

    @Ignore
    public WIFILockManager(String ssidName, String lockName, boolean isOn) {
        this.ssidName = ssidName;
        this.lockName = lockName;
        this.isOn = isOn;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSsidName() {
        return ssidName;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public boolean getIsOn() {
        return isOn;
    }

    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }
}
