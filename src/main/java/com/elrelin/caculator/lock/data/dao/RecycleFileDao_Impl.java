/*
 * Implements RecycleFileDao on a Room database by pairing each DAO call with compiled SQL for the
 * RecycleFile table. The constructor builds three entity adapters (insert-or-replace, delete by
 * id, update by id) and one shared delete-by-id statement. Each write method runs its statement in
 * its own transaction, which is marked successful only after the statement returns, so a statement
 * that throws is rolled back. Each read method runs a SELECT, looks up all column indexes once,
 * then copies each row column by column into a new RecycleFile, keeping NULL text columns as null.
 * Every cursor and pooled query is released in a finally block.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.elrelin.caculator.lock.data.RecycleFile;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

/**
 * Keeps no per-call state; it holds only the database and the statements built once in the
 * constructor, which Room reuses across calls.
 */
public final class RecycleFileDao_Impl implements RecycleFileDao {
  /**
   * Owns the connection and the transactions; every adapter and shared statement below is bound to
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole RecycleFile row and replaces any row that already has the same id; only insert
   * uses it.
   */
  private final EntityInsertionAdapter<RecycleFile> __insertionAdapterOfRecycleFile;

  /**
   * Deletes the row whose id equals the entity's id; the entity's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RecycleFile> __deletionAdapterOfRecycleFile;

  /**
   * Rewrites all fourteen columns of the row that matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<RecycleFile> __updateAdapterOfRecycleFile;

  /**
   * Compiled DELETE by bare id for delete(long); acquire and release let calls share one statement
   * instead of recompiling it each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RecycleFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecycleFile = new EntityInsertionAdapter<RecycleFile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns the key for an unsaved entity.
        // Any other id is used as given and, through OR REPLACE, overwrites a row that already has
        // it.
        return "INSERT OR REPLACE INTO `RecycleFile` (`id`,`beyondGroupId`,`name`,`oldPathUrl`,`newPathUrl`,`title`,`album`,`artist`,`mimeType`,`duration`,`size`,`removeDate`,`typeFile`,`folderNameOrigin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecycleFile value) {
        // Placeholders are 1-based and follow the column list above. Primitive fields are bound
        // directly. Each String field is checked first because bindString rejects null, so a null
        // field is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOldPathUrl());
        }
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewPathUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAlbum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlbum());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArtist());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMimeType());
        }
        stmt.bindLong(10, value.getDuration());
        stmt.bindLong(11, value.getSize());
        stmt.bindLong(12, value.getRemoveDate());
        stmt.bindLong(13, value.getTypeFile());
        if (value.getFolderNameOrigin() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFolderNameOrigin());
        }
      }
    };
    this.__deletionAdapterOfRecycleFile = new EntityDeletionOrUpdateAdapter<RecycleFile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecycleFile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecycleFile value) {
        // Only the id is bound, so the delete matches on the key alone.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRecycleFile = new EntityDeletionOrUpdateAdapter<RecycleFile>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, which leaves the
        // surrounding transaction unmarked so that it rolls back.
        return "UPDATE OR ABORT `RecycleFile` SET `id` = ?,`beyondGroupId` = ?,`name` = ?,`oldPathUrl` = ?,`newPathUrl` = ?,`title` = ?,`album` = ?,`artist` = ?,`mimeType` = ?,`duration` = ?,`size` = ?,`removeDate` = ?,`typeFile` = ?,`folderNameOrigin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecycleFile value) {
        // Uses the same 1–14 binding order as the insert adapter, and the SET list matches it
        // column for column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOldPathUrl());
        }
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewPathUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAlbum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlbum());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArtist());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMimeType());
        }
        stmt.bindLong(10, value.getDuration());
        stmt.bindLong(11, value.getSize());
        stmt.bindLong(12, value.getRemoveDate());
        stmt.bindLong(13, value.getTypeFile());
        if (value.getFolderNameOrigin() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFolderNameOrigin());
        }
        // The id is bound a second time for the WHERE clause, so the row is found by the entity's
        // current id and keeps that id. If no row has that id, nothing changes.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the deletion adapter but takes a bare id, so callers need no
        // entity.
        final String _query = "DELETE FROM RecycleFile WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Deletes the row with item's id in its own transaction. A missing id is not an error; it simply
   * deletes nothing.
   */
  @Override
  public void delete(final RecycleFile item) {
    // Room throws here if a suspending coroutine transaction is in progress, because these
    // blocking calls must not run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecycleFile.handle(item);
      // Reached only if handle did not throw. Without this mark, endTransaction would roll the
      // delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the item and returns the rowid of the written row. For an item with id 0,
   * that is the key SQLite assigned; the item object itself is not given that key here.
   */
  @Override
  public long insert(final RecycleFile item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRecycleFile.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the commit happens before the caller
      // receives the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row ordered by removeDate ascending. An empty table yields an empty list, never
   * null.
   */
  @Override
  public List<RecycleFile> loadAllRecycleFiles() {
    final String _sql = "SELECT * FROM RecycleFile ORDER BY removeDate";
    // The query has zero bind arguments. The pooled query object must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved by name once, before iterating. A missing column throws
      // instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRemoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "removeDate");
      final int _cursorIndexOfTypeFile = CursorUtil.getColumnIndexOrThrow(_cursor, "typeFile");
      final int _cursorIndexOfFolderNameOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameOrigin");
      // Sized to the row count up front so the list does not grow while rows are copied.
      final List<RecycleFile> _result = new ArrayList<RecycleFile>(_cursor.getCount());
      // Each row becomes a new RecycleFile, filled through its setters in column order.
      while (_cursor.moveToNext()) {
        final RecycleFile _item;
        _item = new RecycleFile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getLong(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpName;
        // Each text column is tested for NULL first, so a stored NULL comes back as null
        // explicitly.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _item.setOldPathUrl(_tmpOldPathUrl);
        final String _tmpNewPathUrl;
        if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
          _tmpNewPathUrl = null;
        } else {
          _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
        }
        _item.setNewPathUrl(_tmpNewPathUrl);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        _item.setAlbum(_tmpAlbum);
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        _item.setArtist(_tmpArtist);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _item.setMimeType(_tmpMimeType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpRemoveDate;
        _tmpRemoveDate = _cursor.getLong(_cursorIndexOfRemoveDate);
        _item.setRemoveDate(_tmpRemoveDate);
        final int _tmpTypeFile;
        // typeFile is read with getInt and passed to an int setter, while the other numeric
        // columns are read as long.
        _tmpTypeFile = _cursor.getInt(_cursorIndexOfTypeFile);
        _item.setTypeFile(_tmpTypeFile);
        final String _tmpFolderNameOrigin;
        if (_cursor.isNull(_cursorIndexOfFolderNameOrigin)) {
          _tmpFolderNameOrigin = null;
        } else {
          _tmpFolderNameOrigin = _cursor.getString(_cursorIndexOfFolderNameOrigin);
        }
        _item.setFolderNameOrigin(_tmpFolderNameOrigin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows with the given beyondGroupId in no specified order, since the query has no
   * ORDER BY. No match yields an empty list.
   */
  @Override
  public List<RecycleFile> loadRecycleFileByBeyondGroupId(final int beyondGroupId) {
    final String _sql = "SELECT * FROM RecycleFile WHERE beyondGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long and bound to the single placeholder, index 1.
    _statement.bindLong(_argIndex, beyondGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRemoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "removeDate");
      final int _cursorIndexOfTypeFile = CursorUtil.getColumnIndexOrThrow(_cursor, "typeFile");
      final int _cursorIndexOfFolderNameOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameOrigin");
      final List<RecycleFile> _result = new ArrayList<RecycleFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecycleFile _item;
        _item = new RecycleFile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getLong(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _item.setOldPathUrl(_tmpOldPathUrl);
        final String _tmpNewPathUrl;
        if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
          _tmpNewPathUrl = null;
        } else {
          _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
        }
        _item.setNewPathUrl(_tmpNewPathUrl);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        _item.setAlbum(_tmpAlbum);
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        _item.setArtist(_tmpArtist);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _item.setMimeType(_tmpMimeType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpRemoveDate;
        _tmpRemoveDate = _cursor.getLong(_cursorIndexOfRemoveDate);
        _item.setRemoveDate(_tmpRemoveDate);
        final int _tmpTypeFile;
        _tmpTypeFile = _cursor.getInt(_cursorIndexOfTypeFile);
        _item.setTypeFile(_tmpTypeFile);
        final String _tmpFolderNameOrigin;
        if (_cursor.isNull(_cursorIndexOfFolderNameOrigin)) {
          _tmpFolderNameOrigin = null;
        } else {
          _tmpFolderNameOrigin = _cursor.getString(_cursorIndexOfFolderNameOrigin);
        }
        _item.setFolderNameOrigin(_tmpFolderNameOrigin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with this id, or null when none exists.
   */
  @Override
  public RecycleFile loadRecycleFileById(final long id) {
    final String _sql = "SELECT * FROM RecycleFile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRemoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "removeDate");
      final int _cursorIndexOfTypeFile = CursorUtil.getColumnIndexOrThrow(_cursor, "typeFile");
      final int _cursorIndexOfFolderNameOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameOrigin");
      final RecycleFile _result;
      // moveToFirst returns false on an empty result, which selects the null branch. Only the
      // first row is read.
      if (_cursor.moveToFirst()) {
        _result = new RecycleFile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getLong(_cursorIndexOfBeyondGroupId);
        _result.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _result.setOldPathUrl(_tmpOldPathUrl);
        final String _tmpNewPathUrl;
        if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
          _tmpNewPathUrl = null;
        } else {
          _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
        }
        _result.setNewPathUrl(_tmpNewPathUrl);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        _result.setAlbum(_tmpAlbum);
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        _result.setArtist(_tmpArtist);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _result.setMimeType(_tmpMimeType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final long _tmpRemoveDate;
        _tmpRemoveDate = _cursor.getLong(_cursorIndexOfRemoveDate);
        _result.setRemoveDate(_tmpRemoveDate);
        final int _tmpTypeFile;
        _tmpTypeFile = _cursor.getInt(_cursorIndexOfTypeFile);
        _result.setTypeFile(_tmpTypeFile);
        final String _tmpFolderNameOrigin;
        if (_cursor.isNull(_cursorIndexOfFolderNameOrigin)) {
          _tmpFolderNameOrigin = null;
        } else {
          _tmpFolderNameOrigin = _cursor.getString(_cursorIndexOfFolderNameOrigin);
        }
        _result.setFolderNameOrigin(_tmpFolderNameOrigin);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites the row that matches the id of files in its own transaction. If no such row exists,
   * nothing is inserted.
   */
  @Override
  public void update(final RecycleFile files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecycleFile.handle(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by bare id using the shared statement; the count of affected rows is discarded.
   */
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which is bound before the transaction
    // starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it returns to the pool on both commit
      // and rollback.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns an empty list because this DAO needs no type converters; every column maps to a
   * primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
