package com.elrelin.caculator.lock.data.dao;

import androidx.room.Dao;

/**
 * ParentModel rows (package names). No screen reads or writes them yet.
 */
@Dao
public interface ParentModelDao {
}
