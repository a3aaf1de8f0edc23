/*
 * Persists VisitorModel rows (id, packageName) through Room. The constructor prepares
 * insert-or-replace, delete-by-id and update-by-id adapters plus one shared delete-by-packageName
 * statement, all tied to the given RoomDatabase. Each write method wraps one of these in its own
 * transaction, which commits only when the statement returns without throwing. The reads compile a
 * query per call, map rows by column name onto new VisitorModel objects and close the cursor in
 * finally. They return all rows ordered by id, the rows for one package name, or one row by id
 * (null when absent). The argument named parent is matched against the packageName column.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.elrelin.caculator.lock.data.VisitorModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

@SuppressWarnings("unchecked")
public final class VisitorModelDao_Impl implements VisitorModelDao {
  /**
   * Database on which every adapter, statement and transaction here runs.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VisitorModel> __insertionAdapterOfVisitorModel;

  private final EntityDeletionOrUpdateAdapter<VisitorModel> __deletionAdapterOfVisitorModel;

  /**
   * Update adapter keyed on id; its query rewrites both columns of the matching row.
   */
  private final EntityDeletionOrUpdateAdapter<VisitorModel> __updateAdapterOfVisitorModel;

  /**
   * Shared statement behind delete(String); it removes every row whose packageName equals the
   * argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VisitorModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitorModel = new EntityInsertionAdapter<VisitorModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so a new model gets its key from the database, while an
        // existing id is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `VisitorModel` (`id`,`packageName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorModel value) {
        // Placeholder 1 is the id and 2 the package name; a null name is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
      }
    };
    this.__deletionAdapterOfVisitorModel = new EntityDeletionOrUpdateAdapter<VisitorModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VisitorModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorModel value) {
        // Only the id selects the row to delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVisitorModel = new EntityDeletionOrUpdateAdapter<VisitorModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort the statement and throw, which also keeps the
        // surrounding transaction from committing.
        return "UPDATE OR ABORT `VisitorModel` SET `id` = ?,`packageName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        // The same id fills the WHERE placeholder, so the row keeps its key and only packageName
        // changes; if no row has that id, nothing is updated and no error is raised.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VisitorModel WHERE packageName = ?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final VisitorModel VisitorModel) {
    // Throws if called from inside a suspending Room transaction, before the delete starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is ignored, so an unknown id is a silent no-op.
      __deletionAdapterOfVisitorModel.handle(VisitorModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final VisitorModel visitorModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row; with OR REPLACE, inserting a model with id 5 over an
      // existing row 5 removes the old row and returns 5.
      final long _result = __insertionAdapterOfVisitorModel.insertAndReturnId(visitorModel);
      // Marked only after the insert returns; an exception skips this and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VisitorModel> loadAllVisitorModels() {
    // SQLite column names ignore case, so ID is the id column and rows come back in ascending id
    // order.
    final String _sql = "SELECT * FROM VisitorModel ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name; if one is missing, getColumnIndexOrThrow throws instead of
      // reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      // Sized from the cursor; an empty table gives an empty list.
      final List<VisitorModel> _result = new ArrayList<VisitorModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VisitorModel _item;
        _item = new VisitorModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPackageName;
        // A NULL packageName stays null on the model rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VisitorModel loadVisitorModelById(int VisitorModelId) {
    final String _sql = "SELECT * FROM VisitorModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long.
    _statement.bindLong(_argIndex, VisitorModelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final VisitorModel _result;
      // Only the first matching row is read; no match returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new VisitorModel();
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

  @Override
  public void update(final VisitorModel VisitorModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisitorModel.handle(VisitorModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String parent) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally, so the shared statement returns to the pool
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // packageName = NULL is never true in SQL, so a null argument deletes nothing and returns 0.
    if (parent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parent);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows matched, e.g. 3 when three rows share the package name.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<VisitorModel> loadAllVisitorModels(String parent) {
    // There is no ORDER BY, so unlike loadAllVisitorModels() the row order is not fixed.
    final String _sql = "SELECT * FROM VisitorModel WHERE packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the list is then empty.
    if (parent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final List<VisitorModel> _result = new ArrayList<VisitorModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VisitorModel _item;
        _item = new VisitorModel();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always closes the cursor and releases the query, whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since both columns map to a number or a string.
    return Collections.emptyList();
  }
}
