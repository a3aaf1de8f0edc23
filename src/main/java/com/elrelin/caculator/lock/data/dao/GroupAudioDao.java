package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.caculator.lock.data.GroupAudio;

import java.util.List;

/**
 * Audio albums (GroupAudio rows).
 */
@Dao
public interface GroupAudioDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(GroupAudio groupAudio);

    @Delete
    void delete(GroupAudio groupAudio);

    @Update
    void update(GroupAudio groupAudio);

    @Query("SELECT * FROM GroupAudio ORDER BY ID")
    List<GroupAudio> loadAllGroupAudios();

    @Query("SELECT * FROM GroupAudio WHERE id = :id")
    List<GroupAudio> loadGroupAudioById(int id);
}
