/*
 * Declares the reads and writes for HideImage rows. Rows are counted and listed by group id,
 * looked up by id, checked for existence by newPathUrl and moved to another group, and whole
 * entities are inserted, updated and deleted. The SQL string on each method is the contract its
 * implementing class runs.
 */
package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.caculator.lock.data.HideImage;

import java.util.List;

@Dao
public interface HideImageDao {

    /**
     * Counts the rows of one group. getAllCountGroupId below runs the same query, so both give the
     * same number for the same data.
     */
    @Query("SELECT COUNT(id) FROM HideImage WHERE beyondGroupId = :groupId")
    public int getSizeGroupImageByGroupId(int groupId);

    /**
     * Ascending moveDate puts the group's earliest row first. An empty group yields null.
     */
    @Query("SELECT * FROM HideImage WHERE beyondGroupId = :groupId ORDER BY moveDate LIMIT 1 ")
    public HideImage loadHideImageFirst(int groupId);

    @Query("SELECT COUNT(id) FROM HideImage WHERE beyondGroupId = :groupId")
    public int getAllCountGroupId(int groupId);

    @Query("SELECT * FROM HideImage ORDER BY ID")
    public List<HideImage> loadAllHideImages();

    @Query("SELECT * FROM HideImage WHERE id = :id")
    public HideImage loadHideImageById(int id);

    @Query("SELECT * FROM HideImage WHERE beyondGroupId = :groupId")
    public List<HideImage> loadHideImageByBeyondGroupId(int groupId);

    /**
     * Returns at most five rows of the group, in no declared order.
     */
    @Query("SELECT * FROM HideImage WHERE beyondGroupId = :groupId LIMIT 5")
    public List<HideImage> loadHideImageByBeyondGroupIdLimit(int groupId);

    /**
     * EXISTS yields 1 or 0, which maps to true or false. A null argument compares with = and so
     * never matches.
     */
    @Query("SELECT EXISTS(SELECT * FROM HideImage WHERE newPathUrl = :newPathUrl)")
    public boolean isHideImageExist(String newPathUrl);

    @Query("UPDATE HideImage SET beyondGroupId=:groupId WHERE id = :id")
    public void updateFolder(long id, int groupId);

    /**
     * REPLACE means an insert whose key already exists overwrites that row instead of failing. The
     * long returned is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(HideImage hideImage);

    @Delete
    public void delete(HideImage hideImage);

    @Update
    public void update(HideImage hideImage);

    @Query("DELETE FROM HideImage WHERE id = :id")
    public void deleteHideImageById(long id);
}
