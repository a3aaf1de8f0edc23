/*
 * Extends the stored CommLockInfo record with an app name and icon that are kept only in memory,
 * and converts single records or lists of records into this subtype.
 */
package com.elrelin.caculator.lock.files.entity;

import android.graphics.drawable.Drawable;

import com.elrelin.caculator.lock.data.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

public class CommLockInfoExt extends CommLockInfo {

    private String appName;
    private Drawable iconApp;

    public CommLockInfoExt() {
    }

    public CommLockInfoExt(long id, String packageName, Boolean isLocked, Boolean isFavoriteApp) {
        super(id, packageName, isLocked, isFavoriteApp);
    }

    /**
     * Copies only the id, package name, locked flag and favourite flag; appName and iconApp start
     * null, so hasResource is false until both are set.
     */
    public static CommLockInfoExt copyVal(CommLockInfo fakeChange) {
        return new CommLockInfoExt(fakeChange.getId(), fakeChange.getPackageName(),
                fakeChange.getIsLocked(), fakeChange.getIsFavoriteApp());
    }

    /**
     * A null list yields an empty list; otherwise the output keeps the input order and size.
     */
    public static List<CommLockInfoExt> transList(List<CommLockInfo> list){
        List<CommLockInfoExt> temp = new ArrayList<>();
        if(list != null){
            for(CommLockInfo change : list){
                temp.add(copyVal(change));
            }
        }
        return temp;
    }


    /**
     * True only when an icon is set and the name is non-null and non-empty.
     */
    public boolean hasResource(){
        return iconApp != null && appName != null && !appName.isEmpty();
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIconApp() {
        return iconApp;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIconApp(Drawable iconApp) {
        this.iconApp = iconApp;
    }
}
