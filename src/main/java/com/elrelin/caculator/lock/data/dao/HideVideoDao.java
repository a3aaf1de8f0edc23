/*
 * Declares the same kinds of reads and writes for HideVideo rows that the image DAO declares for
 * images. Here the group listing is sorted by moveDate, and it takes its group id as a long while
 * the other group queries take an int.
 */
package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.caculator.lock.data.HideVideo;

import java.util.List;

@Dao
public interface HideVideoDao {

    @Query("SELECT * FROM HideVideo ORDER BY ID")
    public List<HideVideo> loadAllHideVideos();

    @Query("SELECT * FROM HideVideo WHERE id = :id")
    public HideVideo loadHideVideoById(int id);

    /**
     * Ascending moveDate puts the group's earliest video first. An empty group yields null.
     */
    @Query("SELECT * FROM HideVideo WHERE beyondGroupId = :groupId ORDER BY moveDate LIMIT 1 ")
    public HideVideo loadHideVideoFirst(int groupId);

    /**
     * Lists the whole group oldest moveDate first. An unknown group gives an empty list.
     */
    @Query("SELECT * FROM HideVideo WHERE beyondGroupId = :groupId ORDER BY moveDate")
    public List<HideVideo> loadHideVideoByBeyondGroupId(long groupId);

    @Query("SELECT COUNT(id) FROM HideVideo WHERE beyondGroupId = :groupId ")
    public int getSizeGroupVideoByGroupId(int groupId);

    /**
     * Returns false when no row has exactly this newPathUrl. A null argument never matches.
     */
    @Query("SELECT EXISTS(SELECT * FROM HideVideo WHERE newPathUrl = :newPathUrl)")
    public boolean isHideVideoExist(String newPathUrl);

    @Query("UPDATE HideVideo SET beyondGroupId=:groupId WHERE id = :id")
    public void updateFolder(long id, int groupId);

    /**
     * An existing key is overwritten instead of rejected, and the returned long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(HideVideo hideVideo);

    @Delete
    public void delete(HideVideo hideVideo);

    @Update
    public void update(HideVideo hideVideo);

    @Query("DELETE FROM HideVideo WHERE id = :id")
    public void deleteHideVideoById(long id);
}
