package com.elrelin.caculator.lock.model;

/**
 * A file or folder of the file picker.
 */
public class FileModel {
    public static final int FILE_DIR = 0;
    public static final int FILE_FILE = 1;

    private int fileType;
    private String name;
    private String path;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
