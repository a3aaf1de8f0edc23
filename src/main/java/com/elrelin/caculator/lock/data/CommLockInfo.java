package com.elrelin.caculator.lock.data;

import android.content.pm.ApplicationInfo;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "CommLockInfo")
public class CommLockInfo {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Boolean wrappers map to nullable columns, so the getters can return null for rows written
     * without a value, and unboxing such a value into boolean would throw.
     */
    private Boolean isLocked;//this app is locked or not
    private String packageName;
    private Boolean isFavoriteApp;

    @Ignore
    private ApplicationInfo appInfo;

    public CommLockInfo() {
    }


    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public long getId() {
        return id;
    }

    public Boolean getIsFavoriteApp() {
        return isFavoriteApp;
    }

    public Boolean getIsLocked() {
        return isLocked;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsFavoriteApp(Boolean isFavoriteApp) {
        this.isFavoriteApp = isFavoriteApp;
    }

    public void setIsLocked(Boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public CommLockInfo(long id, String packageName, Boolean isLocked, Boolean isFavoriteApp) {
        this.id = id;
        this.packageName = packageName;
        this.isLocked = isLocked;
        this.isFavoriteApp = isFavoriteApp;
    }

    @Ignore
    public CommLockInfo(String packageName, Boolean isLocked, Boolean isFavoriteApp) {
        this.packageName = packageName;
        this.isLocked = isLocked;
        this.isFavoriteApp = isFavoriteApp;
    }
}
