/*
 * Stores and looks up UrlDownload rows (id, url, path) through Room, on the RoomDatabase passed to
 * the constructor. The constructor builds three reusable statements: an insert-or-replace adapter,
 * a delete-by-id adapter for whole entities, and a shared raw delete-by-id statement. Each write
 * method runs one of these inside its own transaction, which commits only if the statement returns
 * without throwing. The read methods compile a fresh query per call, find columns by name and
 * close the cursor in a finally block. The two exists checks answer with SQLite's EXISTS on the
 * url or path column.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.elrelin.caculator.lock.data.UrlDownload;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

@SuppressWarnings("unchecked")
public final class UrlDownloadDao_Impl implements UrlDownloadDao {
  /**
   * Database that every statement and query runs on; it also owns the transaction each write
   * opens.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert; it binds id, url and path in that order.
   */
  private final EntityInsertionAdapter<UrlDownload> __insertionAdapterOfUrlDownload;

  private final EntityDeletionOrUpdateAdapter<UrlDownload> __deletionAdapterOfUrlDownload;

  /**
   * Raw delete-by-id statement shared by calls to delete(long); it must be acquired before each
   * use and released after.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UrlDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUrlDownload = new EntityInsertionAdapter<UrlDownload>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity whose id is still 0 gets its
        // key from the database; with OR REPLACE, a row whose id already exists is overwritten
        // instead of raising a conflict.
        return "INSERT OR REPLACE INTO `UrlDownload` (`id`,`url`,`path`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrlDownload value) {
        // Placeholders are 1-based: 1 is id, 2 url, 3 path; null strings are bound as SQL NULL
        // rather than passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
      }
    };
    this.__deletionAdapterOfUrlDownload = new EntityDeletionOrUpdateAdapter<UrlDownload>(__db) {
      @Override
      public String createQuery() {
        // Only the id is compared, so the url and path on the passed entity do not affect which
        // row is removed.
        return "DELETE FROM `UrlDownload` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrlDownload value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UrlDownload WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UrlDownload downloadModel) {
    // Room refuses blocking calls made inside a suspending transaction, and this check throws
    // before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted or replacing row.
      final long _result = __insertionAdapterOfUrlDownload.insertAndReturnId(downloadModel);
      // Success is marked only after the insert returns; if it throws, this line is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UrlDownload downloadModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so an id that is not
      // in the table is not an error.
      __deletionAdapterOfUrlDownload.handle(downloadModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken and bound before the transaction starts; releasing it in the finally
    // block returns it for the next caller even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The row count is dropped; deleting an id that does not exist changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<UrlDownload> getListUrl() {
    final String _sql = "SELECT * FROM UrlDownload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<UrlDownload> _result = new ArrayList<UrlDownload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UrlDownload _item;
        _item = new UrlDownload();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUrl;
        // A NULL column stays null on the entity instead of being read with getString.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkUrlExists(String link) {
    // EXISTS yields a single row holding 1 or 0, e.g. 1 when any row has exactly this url; the
    // comparison is SQL equality, so every character must match.
    final String _sql = "SELECT EXISTS(SELECT * FROM UrlDownload WHERE url = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null link binds NULL, and url = NULL is never true in SQL, so the result is then false
    // even if some rows have no url.
    if (link == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, link);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      // The EXISTS query returns one row; the false branch only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkPathExists(String path) {
    // Same check as checkUrlExists, against the path column; a null path likewise yields false.
    final String _sql = "SELECT EXISTS(SELECT * FROM UrlDownload WHERE path = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a number or a string.
    return Collections.emptyList();
  }
}
