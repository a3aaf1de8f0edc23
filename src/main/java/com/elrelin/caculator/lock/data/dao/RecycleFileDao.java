package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.caculator.lock.data.RecycleFile;

import java.util.List;

/**
 * The recycle bin: items deleted from the vault wait here (typeFile 1 file, 2 download, 3 image,
 * 4 video, 5 audio) until restored or deleted for good.
 */
@Dao
public interface RecycleFileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RecycleFile item);

    @Delete
    void delete(RecycleFile item);

    @Update
    void update(RecycleFile files);

    @Query("SELECT * FROM RecycleFile ORDER BY removeDate")
    List<RecycleFile> loadAllRecycleFiles();

    @Query("SELECT * FROM RecycleFile WHERE beyondGroupId = :beyondGroupId")
    List<RecycleFile> loadRecycleFileByBeyondGroupId(int beyondGroupId);

    @Query("SELECT * FROM RecycleFile WHERE id = :id")
    RecycleFile loadRecycleFileById(long id);

    @Query("DELETE FROM RecycleFile WHERE id=:id")
    void delete(long id);
}
