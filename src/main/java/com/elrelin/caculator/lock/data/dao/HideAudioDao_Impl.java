/*
 * Maps HideAudio objects to rows of the HideAudio table and back, using the Room library. The
 * constructor builds three statement adapters on one shared database handle: an insert that
 * replaces conflicting rows, a delete keyed on id, and an update keyed on id. Each write method
 * wraps a single adapter call in its own transaction. Each read method borrows a pooled query,
 * runs it, copies every column of each row into a new HideAudio through its setters, then closes
 * the cursor and releases the query in a finally block. Text columns keep nulls as nulls in both
 * directions, while the numeric columns are bound and read as plain integers.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.elrelin.caculator.lock.data.HideAudio;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

@SuppressWarnings("unchecked")
public final class HideAudioDao_Impl implements HideAudioDao {
  /**
   * Database handle shared by every adapter and query below; all transactions and cursors in this
   * class are opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once here and reused by every call to insert.
   */
  private final EntityInsertionAdapter<HideAudio> __insertionAdapterOfHideAudio;

  /**
   * Used only by delete, which reads nothing from the object but its id.
   */
  private final EntityDeletionOrUpdateAdapter<HideAudio> __deletionAdapterOfHideAudio;

  /**
   * Used only by update, which rewrites all twelve columns of the row whose id matches the
   * object's id.
   */
  private final EntityDeletionOrUpdateAdapter<HideAudio> __updateAdapterOfHideAudio;

  public HideAudioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideAudio = new EntityInsertionAdapter<HideAudio>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL and passes any other id unchanged. For example, a new
        // object with id 0 is inserted with a NULL id, while an object carrying id 7 is written as
        // 7. With OR REPLACE, a row that conflicts with the new one on a unique column, such as an
        // existing id 7, is removed and replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `HideAudio` (`id`,`beyondGroupId`,`title`,`album`,`artist`,`oldPathUrl`,`displayName`,`mimeType`,`duration`,`newPathUrl`,`size`,`moveDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideAudio value) {
        // Placeholder numbers follow the column list in the SQL above: 1 is id, 2 is
        // beyondGroupId, and so on up to 12 for moveDate. Reordering either side without the other
        // shifts every value into the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        // Each string field is checked first and bound as SQL NULL when absent, because the
        // framework's text binder rejects a null value.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getAlbum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbum());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtist());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOldPathUrl());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMimeType());
        }
        // Duration is held as a string and stored as text, not as a number.
        if (value.getDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDuration());
        }
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNewPathUrl());
        }
        // Size and moveDate are bound directly as integers, with no null check.
        stmt.bindLong(11, value.getSize());
        stmt.bindLong(12, value.getMoveDate());
      }
    };
    this.__deletionAdapterOfHideAudio = new EntityDeletionOrUpdateAdapter<HideAudio>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on id alone; if no row has that id, nothing is removed and no error
        // is raised.
        return "DELETE FROM `HideAudio` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideAudio value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHideAudio = new EntityDeletionOrUpdateAdapter<HideAudio>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes id back to itself, and the WHERE clause uses the same id at
        // placeholder 13, so an update never moves a row to a new key. OR ABORT makes a constraint
        // conflict stop this statement with an error, which leaves the surrounding transaction
        // unmarked so it is rolled back.
        return "UPDATE OR ABORT `HideAudio` SET `id` = ?,`beyondGroupId` = ?,`title` = ?,`album` = ?,`artist` = ?,`oldPathUrl` = ?,`displayName` = ?,`mimeType` = ?,`duration` = ?,`newPathUrl` = ?,`size` = ?,`moveDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideAudio value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBeyondGroupId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getAlbum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbum());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtist());
        }
        if (value.getOldPathUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOldPathUrl());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMimeType());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDuration());
        }
        if (value.getNewPathUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNewPathUrl());
        }
        stmt.bindLong(11, value.getSize());
        stmt.bindLong(12, value.getMoveDate());
        // The thirteenth value fills the WHERE clause; the object's id both selects the row and is
        // written back unchanged.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  /**
   * Returns no converters because every field maps straight to a text or integer column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final HideAudio p) {
    // Throws if a suspending transaction is already running on this database, rather than mixing
    // this blocking call into it.
    __db.assertNotSuspendingTransaction();
    // The order is: begin, run the adapter, mark success, then end in finally. If handle throws,
    // success is never marked and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfHideAudio.handle(p);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final HideAudio p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the insert reports. After inserting an object with id 0, this is the
      // key the row received. The object's own id field is not updated here, so the caller must
      // store the returned value itself.
      long _result = __insertionAdapterOfHideAudio.insertAndReturnId(p);
      __db.setTransactionSuccessful();
      // The return sits inside try, so finally still ends, and thereby commits, the transaction
      // after the value is taken.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isHideAudioExist(String newPathUrl) {
    // EXISTS yields one row holding 0 or 1. A null path is bound as NULL, and since = never
    // matches NULL in SQL, the answer for null is false.
    final String _sql = "SELECT EXISTS(SELECT * FROM HideAudio WHERE newPathUrl = ?)";
    // Borrows a pooled query object with room for one argument; the finally block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (newPathUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newPathUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      // A nonzero first column means at least one row has that newPathUrl; the empty-cursor branch
      // falls back to false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both, even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HideAudio> loadAllHideAudios() {
    // ORDER BY ID sorts on the id column because SQLite matches identifiers without regard to
    // case, so rows come back in ascending id order.
    final String _sql = "SELECT * FROM HideAudio ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of feeding the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      // The list is presized to the row count; with no rows the method returns an empty list, not
      // null.
      final List<HideAudio> _result = new ArrayList<HideAudio>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final HideAudio _item;
        _item = new HideAudio();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
        final String _tmpTitle;
        // isNull is checked before getString, so a NULL text column becomes a null field on the
        // object.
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
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _item.setOldPathUrl(_tmpOldPathUrl);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _item.setMimeType(_tmpMimeType);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpNewPathUrl;
        if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
          _tmpNewPathUrl = null;
        } else {
          _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
        }
        _item.setNewPathUrl(_tmpNewPathUrl);
        final long _tmpSize;
        // Numeric columns are read without a null check, unlike the text columns above.
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpMoveDate;
        _tmpMoveDate = _cursor.getLong(_cursorIndexOfMoveDate);
        _item.setMoveDate(_tmpMoveDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HideAudio> loadHideAudioByBeyondGroupId(int id) {
    // There is no ORDER BY here, so rows for a group come back in whatever order SQLite yields. A
    // group with no audio gives an empty list.
    final String _sql = "SELECT * FROM HideAudio WHERE beyondGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int group id is widened to a long for binding.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final List<HideAudio> _result = new ArrayList<HideAudio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HideAudio _item;
        _item = new HideAudio();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _item.setBeyondGroupId(_tmpBeyondGroupId);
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
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _item.setOldPathUrl(_tmpOldPathUrl);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _item.setMimeType(_tmpMimeType);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpNewPathUrl;
        if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
          _tmpNewPathUrl = null;
        } else {
          _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
        }
        _item.setNewPathUrl(_tmpNewPathUrl);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final long _tmpMoveDate;
        _tmpMoveDate = _cursor.getLong(_cursorIndexOfMoveDate);
        _item.setMoveDate(_tmpMoveDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HideAudio loadHideAudioById(int id) {
    final String _sql = "SELECT * FROM HideAudio WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeyondGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "beyondGroupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfOldPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPathUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNewPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newPathUrl");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMoveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "moveDate");
      final HideAudio _result;
      // Only the first matching row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new HideAudio();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBeyondGroupId;
        _tmpBeyondGroupId = _cursor.getInt(_cursorIndexOfBeyondGroupId);
        _result.setBeyondGroupId(_tmpBeyondGroupId);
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
        final String _tmpOldPathUrl;
        if (_cursor.isNull(_cursorIndexOfOldPathUrl)) {
          _tmpOldPathUrl = null;
        } else {
          _tmpOldPathUrl = _cursor.getString(_cursorIndexOfOldPathUrl);
        }
        _result.setOldPathUrl(_tmpOldPathUrl);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _result.setMimeType(_tmpMimeType);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmpDuration);
        final String _tmpNewPathUrl;
        if (_cursor.isNull(_cursorIndexOfNewPathUrl)) {
          _tmpNewPathUrl = null;
        } else {
          _tmpNewPathUrl = _cursor.getString(_cursorIndexOfNewPathUrl);
        }
        _result.setNewPathUrl(_tmpNewPathUrl);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final long _tmpMoveDate;
        _tmpMoveDate = _cursor.getLong(_cursorIndexOfMoveDate);
        _result.setMoveDate(_tmpMoveDate);
      } else {
        // No matching row yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final HideAudio p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one object. An id with no row changes nothing and raises nothing;
      // the count that handle returns is dropped.
      __updateAdapterOfHideAudio.handle(p);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
