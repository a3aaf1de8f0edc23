/*
 * Declares Room access to UrlDownload rows. It lists them in id order, inserts or replaces, and
 * deletes by entity or by downloadurl. It also answers yes or no on whether a given download url
 * or save path is already stored.
 */
package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elrelin.caculator.lock.data.UrlDownload;

import java.util.List;

@Dao
public interface UrlDownloadDao {
    @Query("SELECT * FROM UrlDownload ORDER BY ID")
    List<UrlDownload> getListUrl();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UrlDownload urlDownload);// 插入数据

    @Delete
    void delete(UrlDownload task);// 删除数据

    /**
     * EXISTS yields 1 or 0, which Room hands back as true or false.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM urldownload  WHERE downloadurl = :url)")
    boolean checkUrlExists(String url);

    @Query("DELETE FROM urldownload  WHERE downloadurl = :url")
    void delete(long url);

    @Query("SELECT EXISTS (SELECT 1 FROM urldownload WHERE savepath = :path)")
    boolean checkPathExists(String path);
}
