package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * An app locked by a Wi-Fi lock; beyoundWifiManager holds the WIFILockManager id as text.
 */
@Entity(tableName = "WIFILockInfo")
public class WIFILockInfo {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String beyoundWifiManager;
    private String packageName;

    public WIFILockInfo() {
    }

    @Ignore
    public WIFILockInfo(String beyoundWifiManager, String packageName) {
        this.beyoundWifiManager = beyoundWifiManager;
        this.packageName = packageName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBeyoundWifiManager() {
        return beyoundWifiManager;
    }

    public void setBeyoundWifiManager(String beyoundWifiManager) {
        this.beyoundWifiManager = beyoundWifiManager;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
