/*
 * Implements UpdateVersionManaferDao against a RoomDatabase, keeping one compiled adapter or
 * shared statement for each write and acquiring a pooled query for each read. Writes follow one
 * order: assert the caller is not in a suspending transaction, begin, run, mark successful, then
 * end in finally, so a failure rolls back. Reads map each cursor row onto a new
 * UpdateVersionManafer, reading versioncode as a double, checkdate and lasttipdate as longs, and
 * NULL text as null. deleteAll is the one write that touches every row and clears the table in a
 * single transaction.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelin.caculator.lock.data.UpdateVersionManafer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateVersionManaferDao_Impl implements UpdateVersionManaferDao {
    // Database shared by all adapters and queries below; its transaction calls wrap each write.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UpdateVersionManafer> __insertionAdapterOfUpdateVersionManafer;

    // Matches rows by id alone; the entity's other fields are not used.
    private final EntityDeletionOrUpdateAdapter<UpdateVersionManafer> __deletionAdapterOfUpdateVersionManafer;

    private final EntityDeletionOrUpdateAdapter<UpdateVersionManafer> __updateAdapterOfUpdateVersionManafer;

    // Compiled once and reused by deleteAll through acquire and release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UpdateVersionManaferDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUpdateVersionManafer = new EntityInsertionAdapter<UpdateVersionManafer>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // An id of 0 is bound as NULL through nullif, so the database assigns a new id,
                // while a non-zero id replaces the stored row with that id. Example: inserting
                // with id 0 creates a row, and inserting again with the id that was returned
                // overwrites that row.
                return "INSERT OR REPLACE INTO `UpdateVersionManafer` (`id`,`versioncode`,`updateurl`,`filesize`,`intro`,`checkdate`,`lasttipdate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UpdateVersionManafer entity) {
                // Positions 1 to 7 follow the column list: id, versioncode, updateurl, filesize,
                // intro, checkdate, lasttipdate.
                statement.bindLong(1, entity.getId());
                // versioncode is bound with bindDouble and read back with getDouble, so a value
                // such as 2.5 keeps its fraction.
                statement.bindDouble(2, entity.getVersioncode());
                // Each of the three text fields goes in as SQL NULL when unset, and the readers
                // map NULL back to null.
                if (entity.getUpdateurl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUpdateurl());
                }
                if (entity.getFilesize() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFilesize());
                }
                if (entity.getIntro() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIntro());
                }
                // checkdate and lasttipdate are stored as plain longs with no conversion.
                statement.bindLong(6, entity.getCheckdate());
                statement.bindLong(7, entity.getLasttipdate());
            }
        };
        this.__deletionAdapterOfUpdateVersionManafer = new EntityDeletionOrUpdateAdapter<UpdateVersionManafer>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `UpdateVersionManafer` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UpdateVersionManafer entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfUpdateVersionManafer = new EntityDeletionOrUpdateAdapter<UpdateVersionManafer>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Rewrites every column of the row whose id matches; no matching row means no
                // change and no error.
                return "UPDATE OR ABORT `UpdateVersionManafer` SET `id` = ?,`versioncode` = ?,`updateurl` = ?,`filesize` = ?,`intro` = ?,`checkdate` = ?,`lasttipdate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UpdateVersionManafer entity) {
                // The id sits at position 1 as the value to set and again at 8 in the WHERE
                // clause, so the row keeps its id.
                statement.bindLong(1, entity.getId());
                statement.bindDouble(2, entity.getVersioncode());
                if (entity.getUpdateurl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUpdateurl());
                }
                if (entity.getFilesize() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFilesize());
                }
                if (entity.getIntro() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIntro());
                }
                statement.bindLong(6, entity.getCheckdate());
                statement.bindLong(7, entity.getLasttipdate());
                statement.bindLong(8, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM UpdateVersionManafer";
            }
        };
    }

    @Override
    public long insert(final UpdateVersionManafer updateVersionManafer) {
        // Throws when called within a suspending transaction, because the method runs its own
        // blocking one.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id the insert landed on, for example the newly assigned id when the
            // entity's id was 0.
            final long _result = this.__insertionAdapterOfUpdateVersionManafer.insertAndReturnId(updateVersionManafer);
            // Reached only if the insert did not throw; otherwise endTransaction rolls the insert
            // back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final UpdateVersionManafer task) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The number of rows removed is dropped, so deleting a row that is not stored has no
            // visible effect.
            this.__deletionAdapterOfUpdateVersionManafer.handle(task);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final UpdateVersionManafer updateVersionManafer) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Updating an id that has no stored row changes nothing and reports nothing.
            this.__updateAdapterOfUpdateVersionManafer.handle(updateVersionManafer);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and given back in the finally block even
        // if the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The deleted-row count is discarded because deleteAll returns nothing; an already
            // empty table is not an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<UpdateVersionManafer> loadAllUpdateVersionManafers() {
        final String _sql = "SELECT * FROM UpdateVersionManafer ORDER BY ID";
        // Pooled query with no arguments, handed back to the pool by release() once the cursor is
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Each column position is found by name once, before the loop, and a missing column
            // throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVersioncode = CursorUtil.getColumnIndexOrThrow(_cursor, "versioncode");
            final int _cursorIndexOfUpdateurl = CursorUtil.getColumnIndexOrThrow(_cursor, "updateurl");
            final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfCheckdate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkdate");
            final int _cursorIndexOfLasttipdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lasttipdate");
            // Capacity comes from the cursor's row count; an empty table returns an empty list
            // rather than null.
            final List<UpdateVersionManafer> _result = new ArrayList<UpdateVersionManafer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UpdateVersionManafer _item;
                _item = new UpdateVersionManafer();
                final long _tmpId;
                // The id is read as a long even though loadUpdateVersionManaferById takes an int.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final double _tmpVersioncode;
                _tmpVersioncode = _cursor.getDouble(_cursorIndexOfVersioncode);
                _item.setVersioncode(_tmpVersioncode);
                final String _tmpUpdateurl;
                // A NULL column leaves the field null; otherwise the stored text is used.
                if (_cursor.isNull(_cursorIndexOfUpdateurl)) {
                    _tmpUpdateurl = null;
                } else {
                    _tmpUpdateurl = _cursor.getString(_cursorIndexOfUpdateurl);
                }
                _item.setUpdateurl(_tmpUpdateurl);
                final String _tmpFilesize;
                if (_cursor.isNull(_cursorIndexOfFilesize)) {
                    _tmpFilesize = null;
                } else {
                    _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
                }
                _item.setFilesize(_tmpFilesize);
                final String _tmpIntro;
                if (_cursor.isNull(_cursorIndexOfIntro)) {
                    _tmpIntro = null;
                } else {
                    _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                }
                _item.setIntro(_tmpIntro);
                final long _tmpCheckdate;
                _tmpCheckdate = _cursor.getLong(_cursorIndexOfCheckdate);
                _item.setCheckdate(_tmpCheckdate);
                final long _tmpLasttipdate;
                _tmpLasttipdate = _cursor.getLong(_cursorIndexOfLasttipdate);
                _item.setLasttipdate(_tmpLasttipdate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query returns to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UpdateVersionManafer loadUpdateVersionManaferById(final int id) {
        final String _sql = "SELECT * FROM UpdateVersionManafer WHERE id = ?";
        // One-argument pooled query; the int id is widened to long for bindLong, so id 3 is bound
        // as 3L.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVersioncode = CursorUtil.getColumnIndexOrThrow(_cursor, "versioncode");
            final int _cursorIndexOfUpdateurl = CursorUtil.getColumnIndexOrThrow(_cursor, "updateurl");
            final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfCheckdate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkdate");
            final int _cursorIndexOfLasttipdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lasttipdate");
            final UpdateVersionManafer _result;
            // Only the first row is read; when no row has this id the result is null.
            if (_cursor.moveToFirst()) {
                _result = new UpdateVersionManafer();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final double _tmpVersioncode;
                _tmpVersioncode = _cursor.getDouble(_cursorIndexOfVersioncode);
                _result.setVersioncode(_tmpVersioncode);
                final String _tmpUpdateurl;
                if (_cursor.isNull(_cursorIndexOfUpdateurl)) {
                    _tmpUpdateurl = null;
                } else {
                    _tmpUpdateurl = _cursor.getString(_cursorIndexOfUpdateurl);
                }
                _result.setUpdateurl(_tmpUpdateurl);
                final String _tmpFilesize;
                if (_cursor.isNull(_cursorIndexOfFilesize)) {
                    _tmpFilesize = null;
                } else {
                    _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
                }
                _result.setFilesize(_tmpFilesize);
                final String _tmpIntro;
                if (_cursor.isNull(_cursorIndexOfIntro)) {
                    _tmpIntro = null;
                } else {
                    _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                }
                _result.setIntro(_tmpIntro);
                final long _tmpCheckdate;
                _tmpCheckdate = _cursor.getLong(_cursorIndexOfCheckdate);
                _result.setCheckdate(_tmpCheckdate);
                final long _tmpLasttipdate;
                _tmpLasttipdate = _cursor.getLong(_cursorIndexOfLasttipdate);
                _result.setLasttipdate(_tmpLasttipdate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every field maps to a SQLite integer, real or text value without a type
    // converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
