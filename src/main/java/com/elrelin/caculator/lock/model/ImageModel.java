package com.elrelin.caculator.lock.model;

/**
 * A photo of the device's media store, as the picker lists it before it is hidden.
 */
public class ImageModel {
    private long id;
    private String title;
    private String displayName;
    private String mimeType;
    private String path;
    private long size;

    public ImageModel() {
    }

    public ImageModel(long id, String title, String displayName, String mimeType, String path, long size) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
