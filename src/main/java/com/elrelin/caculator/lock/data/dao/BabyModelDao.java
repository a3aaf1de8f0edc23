package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;

/**
 * BabyModel rows (package names). No screen reads or writes them yet.
 */
@Dao
public interface BabyModelDao {
}
