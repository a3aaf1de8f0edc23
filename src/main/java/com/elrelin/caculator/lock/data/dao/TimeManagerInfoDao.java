/*
 * Declares the Room data access for TimeManagerInfo rows. It reads all rows in id order or one row
 * by id, inserts or replaces, updates, and deletes either by entity or by id.
 * TimeManagerInfoDao_Impl carries out each call.
 */
package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.caculator.lock.data.TimeManagerInfo;

import java.util.List;

@Dao
public interface TimeManagerInfoDao {
    @Query("SELECT * FROM TimeManagerInfo ORDER BY ID")
    List<TimeManagerInfo> loadAllTimeManagerInfos();

    @Query("SELECT * FROM TimeManagerInfo WHERE id = :id")
    TimeManagerInfo loadTimeManagerInfoById(long id);

    /**
     * A row that already has the same key is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TimeManagerInfo timeManagerInfo);// 插入数据

    @Delete
    void delete(TimeManagerInfo task);// 删除数据

    @Update
    void update(TimeManagerInfo timeManagerInfo);// 更新数据

    @Query("DELETE FROM TimeManagerInfo WHERE id = :id")
    int delete(long id);
}
