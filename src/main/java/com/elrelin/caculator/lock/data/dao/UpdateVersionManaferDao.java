/*
 * Declares the Room data access for UpdateVersionManafer rows. It reads all rows in id order or
 * one by an int id, inserts or replaces, updates and deletes one entity, and empties the table
 * with deleteAll. UpdateVersionManaferDao_Impl carries out each call.
 */
package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrelin.caculator.lock.data.UpdateVersionManafer;

import java.util.List;

@Dao
public interface UpdateVersionManaferDao {
    @Query("SELECT * FROM UpdateVersionManafer ORDER BY ID")
    List<UpdateVersionManafer> loadAllUpdateVersionManafers();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM UpdateVersionManafer WHERE id = :id")
    UpdateVersionManafer loadUpdateVersionManaferById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UpdateVersionManafer updateVersionManafer);// 插入数据

    @Delete
    void delete(UpdateVersionManafer task);// 删除数据

    @Update
    void update(UpdateVersionManafer updateVersionManafer);// 更新数据

    @Query("DELETE FROM UpdateVersionManafer")
    void deleteAll();
}
