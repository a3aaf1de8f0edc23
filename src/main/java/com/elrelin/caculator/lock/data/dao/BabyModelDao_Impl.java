package com.elrelin.caculator.lock.data.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the shape Room generates for BabyModel.
 */
public final class BabyModelDao_Impl implements BabyModelDao {
  private final RoomDatabase __db;

  public BabyModelDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
