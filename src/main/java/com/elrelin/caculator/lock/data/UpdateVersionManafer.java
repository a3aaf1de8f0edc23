package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "UpdateVersionManafer")
public class UpdateVersionManafer {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private double versioncode;
    private String updateurl;
    private String filesize;
    private String intro;
    private long checkdate;
    private long lasttipdate;

    public UpdateVersionManafer() {
    }

    @Ignore
    public UpdateVersionManafer(double versioncode, String updateurl, String filesize, String intro, long checkdate, long lasttipdate) {
        this.versioncode = versioncode;
        this.updateurl = updateurl;
        this.filesize = filesize;
        this.intro = intro;
        this.checkdate = checkdate;
        this.lasttipdate = lasttipdate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(double versioncode) {
        this.versioncode = versioncode;
    }

    public String getUpdateurl() {
        return updateurl;
    }

    public void setUpdateurl(String updateurl) {
        this.updateurl = updateurl;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public long getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(long checkdate) {
        this.checkdate = checkdate;
    }

    public long getLasttipdate() {
        return lasttipdate;
    }

    public void setLasttipdate(long lasttipdate) {
        this.lasttipdate = lasttipdate;
    }
}
