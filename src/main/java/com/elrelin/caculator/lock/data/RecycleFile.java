/*
 * Room row that stores one file entry: a name, an old and a new path string, an origin folder
 * name, media metadata, a removeDate value and an int typeFile code. Its table is created by
 * MIGRATION_1_2 in AppDatabase. Any field that is added, renamed or retyped must be matched in
 * that SQL and in a new migration, or Room rejects the schema when it opens the database.
 */
package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "RecycleFile")
public class RecycleFile {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Primitive long, so the column is NOT NULL and holds 0 when never set. Nothing in the entity
     * checks that it refers to an existing row.
     */
    private long beyondGroupId;
    private String name;
    private String oldPathUrl;
    private String newPathUrl;
    private String folderNameOrigin;
    //<--- MusicMetaData ---->
    private String title;
    private String album;
    private String artist;
    private String mimeType;
    private long duration;
    private long size;
    //<--- MusicMetaData ---->
    private long removeDate;
    private int typeFile;

    /**
     * Leaves name, both paths and folderNameOrigin null, and leaves beyondGroupId, removeDate and
     * typeFile at 0. id also stays 0, so an insert generates a key.
     */
    public RecycleFile() {
        this.title = "";
        this.album = "";
        this.artist = "";
        this.mimeType = "";
        this.duration = 0;
        this.size = 0;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public long getBeyondGroupId() {
        return beyondGroupId;
    }

    public long getDuration() {
        return duration;
    }

    public String getFolderNameOrigin() {
        return folderNameOrigin;
    }

    public long getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getNewPathUrl() {
        return newPathUrl;
    }

    public String getOldPathUrl() {
        return oldPathUrl;
    }

    public long getRemoveDate() {
        return removeDate;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeFile() {
        return typeFile;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setBeyondGroupId(long beyondGroupId) {
        this.beyondGroupId = beyondGroupId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFolderNameOrigin(String folderNameOrigin) {
        this.folderNameOrigin = folderNameOrigin;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPathUrl(String newPathUrl) {
        this.newPathUrl = newPathUrl;
    }

    public void setOldPathUrl(String oldPathUrl) {
        this.oldPathUrl = oldPathUrl;
    }

    public void setRemoveDate(long removeDate) {
        this.removeDate = removeDate;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeFile(int typeFile) {
        this.typeFile = typeFile;
    }

    /**
     * Parameter names match the field names, and their order matches the column order in
     * MIGRATION_1_2, with folderNameOrigin last. Unlike the no-argument constructor, this one
     * stores any null metadata string it receives as null.
     */
    public RecycleFile(long id, long beyondGroupId, String name, String oldPathUrl, String newPathUrl,
                       String title, String album, String artist, String mimeType, long duration,
                       long size, long removeDate, int typeFile, String folderNameOrigin) {

        this.id = id;
        this.beyondGroupId = beyondGroupId;
        this.name = name;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.mimeType = mimeType;
        this.duration = duration;
        this.size = size;
        this.removeDate = removeDate;
        this.typeFile = typeFile;
        this.folderNameOrigin = folderNameOrigin;
    }

    @Ignore
    public RecycleFile(int beyondGroupId, String name, String oldPathUrl, String newPathUrl,
                       String title, String album, String artist, String mimeType, long duration,
                       long size, long removeDate, int typeFile, String folderNameOrigin) {

        this.beyondGroupId = beyondGroupId;
        this.name = name;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.mimeType = mimeType;
        this.duration = duration;
        this.size = size;
        this.removeDate = removeDate;
        this.typeFile = typeFile;
        this.folderNameOrigin = folderNameOrigin;
    }
}
