package com.elrelin.caculator.lock.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "notes")
public class Note {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The column names are fixed here, so renaming the fields leaves the schema unchanged. The
     * table is named notes.
     */
    @ColumnInfo(name = "note_description")
    private String NoteDescription;
    /**
     * Kept as text exactly as callers pass it. Nothing here parses or checks it, so any ordering
     * by this column is by string value.
     */
    @ColumnInfo(name = "date_time")
    private String DateTime;

    public Note() {
    }

    public String getDateTime() {
        return DateTime;
    }

    public int getId() {
        return id;
    }

    public String getNoteDescription() {
        return NoteDescription;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }

    public void setNoteDescription(String noteDescription) {
        this.NoteDescription = noteDescription;
    }

    /**
     * Room ignores this constructor and reads rows through the no-argument constructor and the
     * setters. Passing id 0 lets insert assign a new key.
     */
    @Ignore
    public Note(int id, String noteDescription, String DateTime) {
        this.id = id;
        this.NoteDescription = noteDescription;
        this.DateTime = DateTime;
    }
}
