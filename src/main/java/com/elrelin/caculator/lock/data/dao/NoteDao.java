package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elrelin.caculator.lock.data.Note;

import java.util.List;

/**
 * The private notes (table notes). insertNote replaces a note with the same id, so it also saves an edit.
 */
@Dao
public interface NoteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNote(Note note);

    @Delete
    void deleteNote(Note note);

    @Query("SELECT * FROM notes")
    List<Note> getListNotes();
}
