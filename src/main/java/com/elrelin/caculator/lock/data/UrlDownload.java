package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A file downloaded by the private browser: the source url and the saved path.
 */
@Entity(tableName = "UrlDownload")
public class UrlDownload {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String url;
    private String path;

    public UrlDownload() {
    }

    @Ignore
    public UrlDownload(String url, String path) {
        this.url = url;
        this.path = path;
    }

    @Ignore
    public UrlDownload(int id, String url, String path) {
        this.id = id;
        this.url = url;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
