package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelin.caculator.lock.data.CommLockInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the shape Room generates for CommLockInfo.
 */
public final class CommLockInfoDao_Impl implements CommLockInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommLockInfo> __insertionAdapterOfCommLockInfo;

  private final EntityDeletionOrUpdateAdapter<CommLockInfo> __deletionAdapterOfCommLockInfo;

  private final EntityDeletionOrUpdateAdapter<CommLockInfo> __updateAdapterOfCommLockInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

  public CommLockInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommLockInfo = new EntityInsertionAdapter<CommLockInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CommLockInfo` (`id`,`packageName`,`isLocked`,`isFavoriteApp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommLockInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        final Integer _tmp_3 = value.getIsLocked() == null ? null : (value.getIsLocked() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_3);
        }
        final Integer _tmp_4 = value.getIsFavoriteApp() == null ? null : (value.getIsFavoriteApp() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfCommLockInfo = new EntityDeletionOrUpdateAdapter<CommLockInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CommLockInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommLockInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCommLockInfo = new EntityDeletionOrUpdateAdapter<CommLockInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CommLockInfo` SET `id` = ?,`packageName` = ?,`isLocked` = ?,`isFavoriteApp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommLockInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        final Integer _tmp_3 = value.getIsLocked() == null ? null : (value.getIsLocked() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_3);
        }
        final Integer _tmp_4 = value.getIsFavoriteApp() == null ? null : (value.getIsFavoriteApp() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_4);
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommLockInfo WHERE packageName = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CommLockInfo commLockInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCommLockInfo.insertAndReturnId(commLockInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CommLockInfo commLockInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommLockInfo.handle(commLockInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CommLockInfo commLockInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCommLockInfo.handle(commLockInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackageName.release(_stmt);
    }
  }

  @Override
  public List<CommLockInfo> loadAllCommLockInfos() {
    final String _sql = "SELECT * FROM CommLockInfo ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfIsFavoriteApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteApp");
      final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommLockInfo _item;
        _item = new CommLockInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final Boolean _tmpIsLocked;
        if (_cursor.isNull(_cursorIndexOfIsLocked)) {
          _tmpIsLocked = null;
        } else {
          _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked) != 0;
        }
        _item.setIsLocked(_tmpIsLocked);
        final Boolean _tmpIsFavoriteApp;
        if (_cursor.isNull(_cursorIndexOfIsFavoriteApp)) {
          _tmpIsFavoriteApp = null;
        } else {
          _tmpIsFavoriteApp = _cursor.getInt(_cursorIndexOfIsFavoriteApp) != 0;
        }
        _item.setIsFavoriteApp(_tmpIsFavoriteApp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommLockInfo> loadAllCommLockInfos(final String packageName) {
    final String _sql = "SELECT * FROM CommLockInfo WHERE packageName = ?";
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
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfIsFavoriteApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteApp");
      final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommLockInfo _item;
        _item = new CommLockInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final Boolean _tmpIsLocked;
        if (_cursor.isNull(_cursorIndexOfIsLocked)) {
          _tmpIsLocked = null;
        } else {
          _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked) != 0;
        }
        _item.setIsLocked(_tmpIsLocked);
        final Boolean _tmpIsFavoriteApp;
        if (_cursor.isNull(_cursorIndexOfIsFavoriteApp)) {
          _tmpIsFavoriteApp = null;
        } else {
          _tmpIsFavoriteApp = _cursor.getInt(_cursorIndexOfIsFavoriteApp) != 0;
        }
        _item.setIsFavoriteApp(_tmpIsFavoriteApp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CommLockInfo loadCommLockByPackageName(final String packageName) {
    final String _sql = "SELECT * FROM CommLockInfo WHERE packageName = ? LIMIT 1";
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
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfIsFavoriteApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavoriteApp");
      final CommLockInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new CommLockInfo();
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
        final Boolean _tmpIsLocked;
        if (_cursor.isNull(_cursorIndexOfIsLocked)) {
          _tmpIsLocked = null;
        } else {
          _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked) != 0;
        }
        _result.setIsLocked(_tmpIsLocked);
        final Boolean _tmpIsFavoriteApp;
        if (_cursor.isNull(_cursorIndexOfIsFavoriteApp)) {
          _tmpIsFavoriteApp = null;
        } else {
          _tmpIsFavoriteApp = _cursor.getInt(_cursorIndexOfIsFavoriteApp) != 0;
        }
        _result.setIsFavoriteApp(_tmpIsFavoriteApp);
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
