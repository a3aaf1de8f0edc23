package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.elrelin.caculator.lock.data.FavoriteApp;

/**
 * Favorite apps by package name.
 */
@Dao
public interface FavoriteAppDao {

    @Query("SELECT * FROM FavoriteApp WHERE packageName = :packageName LIMIT 1")
    FavoriteApp loadFavoriteAppByPackageName(String packageName);
}
