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

import com.elrelin.caculator.lock.data.LookMyPrivate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the shape Room generates for LookMyPrivate.
 */
public final class LookMyPrivateDao_Impl implements LookMyPrivateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LookMyPrivate> __insertionAdapterOfLookMyPrivate;

  private final EntityDeletionOrUpdateAdapter<LookMyPrivate> __deletionAdapterOfLookMyPrivate;

  private final EntityDeletionOrUpdateAdapter<LookMyPrivate> __updateAdapterOfLookMyPrivate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LookMyPrivateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLookMyPrivate = new EntityInsertionAdapter<LookMyPrivate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LookMyPrivate` (`id`,`isReaded`,`lookDate`,`picPath`,`resolver`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookMyPrivate value) {
        stmt.bindLong(1, value.getId());
        final int _tmp_2 = value.getIsReaded() ? 1 : 0;
        stmt.bindLong(2, _tmp_2);
        stmt.bindLong(3, value.getLookDate());
        if (value.getPicPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPicPath());
        }
        if (value.getResolver() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResolver());
        }
      }
    };
    this.__deletionAdapterOfLookMyPrivate = new EntityDeletionOrUpdateAdapter<LookMyPrivate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LookMyPrivate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookMyPrivate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLookMyPrivate = new EntityDeletionOrUpdateAdapter<LookMyPrivate>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LookMyPrivate` SET `id` = ?,`isReaded` = ?,`lookDate` = ?,`picPath` = ?,`resolver` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookMyPrivate value) {
        stmt.bindLong(1, value.getId());
        final int _tmp_2 = value.getIsReaded() ? 1 : 0;
        stmt.bindLong(2, _tmp_2);
        stmt.bindLong(3, value.getLookDate());
        if (value.getPicPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPicPath());
        }
        if (value.getResolver() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResolver());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LookMyPrivate";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LookMyPrivate lookMyPrivate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLookMyPrivate.insertAndReturnId(lookMyPrivate);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LookMyPrivate lookMyPrivate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLookMyPrivate.handle(lookMyPrivate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LookMyPrivate lookMyPrivate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLookMyPrivate.handle(lookMyPrivate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LookMyPrivate> loadAllLookMyPrivates() {
    final String _sql = "SELECT * FROM LookMyPrivate ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isReaded");
      final int _cursorIndexOfLookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lookDate");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "picPath");
      final int _cursorIndexOfResolver = CursorUtil.getColumnIndexOrThrow(_cursor, "resolver");
      final List<LookMyPrivate> _result = new ArrayList<LookMyPrivate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LookMyPrivate _item;
        _item = new LookMyPrivate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsReaded;
        _tmpIsReaded = _cursor.getInt(_cursorIndexOfIsReaded) != 0;
        _item.setIsReaded(_tmpIsReaded);
        final long _tmpLookDate;
        _tmpLookDate = _cursor.getLong(_cursorIndexOfLookDate);
        _item.setLookDate(_tmpLookDate);
        final String _tmpPicPath;
        if (_cursor.isNull(_cursorIndexOfPicPath)) {
          _tmpPicPath = null;
        } else {
          _tmpPicPath = _cursor.getString(_cursorIndexOfPicPath);
        }
        _item.setPicPath(_tmpPicPath);
        final String _tmpResolver;
        if (_cursor.isNull(_cursorIndexOfResolver)) {
          _tmpResolver = null;
        } else {
          _tmpResolver = _cursor.getString(_cursorIndexOfResolver);
        }
        _item.setResolver(_tmpResolver);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LookMyPrivate loadLookMyPrivateById(final int id) {
    final String _sql = "SELECT * FROM LookMyPrivate WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isReaded");
      final int _cursorIndexOfLookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lookDate");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "picPath");
      final int _cursorIndexOfResolver = CursorUtil.getColumnIndexOrThrow(_cursor, "resolver");
      final LookMyPrivate _result;
      if(_cursor.moveToFirst()) {
        _result = new LookMyPrivate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsReaded;
        _tmpIsReaded = _cursor.getInt(_cursorIndexOfIsReaded) != 0;
        _result.setIsReaded(_tmpIsReaded);
        final long _tmpLookDate;
        _tmpLookDate = _cursor.getLong(_cursorIndexOfLookDate);
        _result.setLookDate(_tmpLookDate);
        final String _tmpPicPath;
        if (_cursor.isNull(_cursorIndexOfPicPath)) {
          _tmpPicPath = null;
        } else {
          _tmpPicPath = _cursor.getString(_cursorIndexOfPicPath);
        }
        _result.setPicPath(_tmpPicPath);
        final String _tmpResolver;
        if (_cursor.isNull(_cursorIndexOfResolver)) {
          _tmpResolver = null;
        } else {
          _tmpResolver = _cursor.getString(_cursorIndexOfResolver);
        }
        _result.setResolver(_tmpResolver);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
