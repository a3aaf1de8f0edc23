package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.caculator.lock.data.CommLockInfo;

import java.util.List;

/**
 * Apps in the app-lock list: one row per package, with its locked and favorite flags.
 */
@Dao
public interface CommLockInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CommLockInfo commLockInfo);

    @Delete
    void delete(CommLockInfo commLockInfo);

    @Update
    void update(CommLockInfo commLockInfo);

    @Query("DELETE FROM CommLockInfo WHERE packageName = :packageName")
    int delete(String packageName);

    @Query("SELECT * FROM CommLockInfo ORDER BY ID")
    List<CommLockInfo> loadAllCommLockInfos();

    @Query("SELECT * FROM CommLockInfo WHERE packageName = :packageName")
    List<CommLockInfo> loadAllCommLockInfos(String packageName);

    @Query("SELECT * FROM CommLockInfo WHERE packageName = :packageName LIMIT 1")
    CommLockInfo loadCommLockByPackageName(String packageName);
}
