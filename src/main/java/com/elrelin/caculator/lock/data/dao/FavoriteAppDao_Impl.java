package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elrelin.caculator.lock.data.FavoriteApp;

import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the shape Room generates for FavoriteApp.
 */
public final class FavoriteAppDao_Impl implements FavoriteAppDao {
  private final RoomDatabase __db;

  public FavoriteAppDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public FavoriteApp loadFavoriteAppByPackageName(final String packageName) {
    final String _sql = "SELECT * FROM FavoriteApp WHERE packageName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final FavoriteApp _result;
      if(_cursor.moveToFirst()) {
        _result = new FavoriteApp();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
