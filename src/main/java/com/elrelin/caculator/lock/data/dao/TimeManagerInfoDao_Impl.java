/*
 * Implements TimeManagerInfoDao on a RoomDatabase, keeping one prepared adapter or shared
 * statement per write and building a pooled query for each read. Every write runs in its own
 * transaction that is marked successful only after the statement returns, so a thrown error leaves
 * endTransaction to roll it back. Reads look up each column index once, then copy each cursor row
 * into a new TimeManagerInfo, turning stored 0/1 integers into booleans and SQL NULL into null
 * strings. The order in which the insert and update adapters bind values must match the column
 * lists in their SQL.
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

import com.elrelin.caculator.lock.data.TimeManagerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeManagerInfoDao_Impl implements TimeManagerInfoDao {
    // Database shared by every adapter and query below; its begin and end transaction calls wrap
    // each write.
    private final RoomDatabase __db;

    // Keeps the INSERT OR REPLACE statement compiled and binds one entity into it per call.
    private final EntityInsertionAdapter<TimeManagerInfo> __insertionAdapterOfTimeManagerInfo;

    // Matches rows by id alone, so the other fields of the passed entity play no part.
    private final EntityDeletionOrUpdateAdapter<TimeManagerInfo> __deletionAdapterOfTimeManagerInfo;

    private final EntityDeletionOrUpdateAdapter<TimeManagerInfo> __updateAdapterOfTimeManagerInfo;

    // Compiled once and reused by delete(long), which must acquire it before binding and release
    // it afterwards.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public TimeManagerInfoDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTimeManagerInfo = new EntityInsertionAdapter<TimeManagerInfo>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so the database assigns a new id, while
                // any other id replaces the stored row with that id. Example: id 0 inserts a fresh
                // row, and id 5 overwrites row 5.
                return "INSERT OR REPLACE INTO `TimeManagerInfo` (`id`,`timeIsOn`,`timeName`,`isRepeact`,`repeactDetail`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TimeManagerInfo entity) {
                // Parameter positions follow the column list: 1 id, 2 timeIsOn, 3 timeName, 4
                // isRepeact, 5 repeactDetail, 6 startTime, 7 endTime.
                statement.bindLong(1, entity.getId());
                // Booleans are stored as 1 or 0, and the readers below turn any non-zero value
                // back into true.
                final int _tmp = entity.getTimeIsOn() ? 1 : 0;
                statement.bindLong(2, _tmp);
                // A null name is bound as SQL NULL so the column holds NULL rather than text.
                if (entity.getTimeName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTimeName());
                }
                final int _tmp_1 = entity.getIsRepeact() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                if (entity.getRepeactDetail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRepeactDetail());
                }
                statement.bindLong(6, entity.getStartTime());
                statement.bindLong(7, entity.getEndTime());
            }
        };
        this.__deletionAdapterOfTimeManagerInfo = new EntityDeletionOrUpdateAdapter<TimeManagerInfo>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `TimeManagerInfo` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TimeManagerInfo entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfTimeManagerInfo = new EntityDeletionOrUpdateAdapter<TimeManagerInfo>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // UPDATE OR ABORT rewrites every column of the row whose id matches; if no row has
                // that id, nothing changes and no error is raised.
                return "UPDATE OR ABORT `TimeManagerInfo` SET `id` = ?,`timeIsOn` = ?,`timeName` = ?,`isRepeact` = ?,`repeactDetail` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TimeManagerInfo entity) {
                // The id is bound twice, at 1 as the value to set and at 8 for the WHERE clause,
                // so the row keeps its id.
                statement.bindLong(1, entity.getId());
                final int _tmp = entity.getTimeIsOn() ? 1 : 0;
                statement.bindLong(2, _tmp);
                if (entity.getTimeName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTimeName());
                }
                final int _tmp_1 = entity.getIsRepeact() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                if (entity.getRepeactDetail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRepeactDetail());
                }
                statement.bindLong(6, entity.getStartTime());
                statement.bindLong(7, entity.getEndTime());
                statement.bindLong(8, entity.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM TimeManagerInfo WHERE id = ?";
            }
        };
    }

    @Override
    public long insert(final TimeManagerInfo timeManagerInfo) {
        // Throws if the caller is inside a suspending transaction, because this method opens its
        // own blocking transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id the insert landed on, for example the newly assigned id when the
            // entity's id was 0; the entity's own id field is not changed here.
            final long _result = this.__insertionAdapterOfTimeManagerInfo.insertAndReturnId(timeManagerInfo);
            // Reached only if the insert did not throw; otherwise endTransaction rolls the insert
            // back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final TimeManagerInfo task) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds the entity's id and runs the delete; the count of removed rows is dropped, so
            // deleting a row that is absent has no visible effect.
            this.__deletionAdapterOfTimeManagerInfo.handle(task);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final TimeManagerInfo timeManagerInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The updated-row count is dropped as well, so updating an id with no stored row
            // changes nothing and reports nothing.
            this.__updateAdapterOfTimeManagerInfo.handle(timeManagerInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(final long id) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken and bound before the transaction begins, and the finally block
        // gives it back even if the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // Number of rows removed: 1 when the id exists, 0 otherwise.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public List<TimeManagerInfo> loadAllTimeManagerInfos() {
        // ORDER BY ID sorts by the id column in ascending order, since SQLite matches column names
        // regardless of case.
        final String _sql = "SELECT * FROM TimeManagerInfo ORDER BY ID";
        // Pooled query with no arguments, returned to the pool by release() once the cursor is
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The read runs without the begin and end transaction calls the writes use.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Each column position is resolved by name once, before the loop; a missing column
            // throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimeIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIsOn");
            final int _cursorIndexOfTimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeName");
            final int _cursorIndexOfIsRepeact = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeact");
            final int _cursorIndexOfRepeactDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "repeactDetail");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            // Capacity is taken from the row count, so the list does not grow while it fills.
            final List<TimeManagerInfo> _result = new ArrayList<TimeManagerInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TimeManagerInfo _item;
                _item = new TimeManagerInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final boolean _tmpTimeIsOn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTimeIsOn);
                // Any non-zero stored value reads as true, matching the 1 or 0 the adapters write.
                _tmpTimeIsOn = _tmp != 0;
                _item.setTimeIsOn(_tmpTimeIsOn);
                final String _tmpTimeName;
                // The NULL check runs first so a NULL column becomes a null field on the entity.
                if (_cursor.isNull(_cursorIndexOfTimeName)) {
                    _tmpTimeName = null;
                } else {
                    _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                }
                _item.setTimeName(_tmpTimeName);
                final boolean _tmpIsRepeact;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeact);
                _tmpIsRepeact = _tmp_1 != 0;
                _item.setIsRepeact(_tmpIsRepeact);
                final String _tmpRepeactDetail;
                if (_cursor.isNull(_cursorIndexOfRepeactDetail)) {
                    _tmpRepeactDetail = null;
                } else {
                    _tmpRepeactDetail = _cursor.getString(_cursorIndexOfRepeactDetail);
                }
                _item.setRepeactDetail(_tmpRepeactDetail);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item.setStartTime(_tmpStartTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                _result.add(_item);
            }
            // An empty table yields an empty list, not null.
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TimeManagerInfo loadTimeManagerInfoById(final long id) {
        final String _sql = "SELECT * FROM TimeManagerInfo WHERE id = ?";
        // One-argument pooled query; the id is bound at position 1 before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimeIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIsOn");
            final int _cursorIndexOfTimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeName");
            final int _cursorIndexOfIsRepeact = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeact");
            final int _cursorIndexOfRepeactDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "repeactDetail");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final TimeManagerInfo _result;
            // Only the first matching row is read; when no row has this id the method returns
            // null, so callers must check for it.
            if (_cursor.moveToFirst()) {
                _result = new TimeManagerInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final boolean _tmpTimeIsOn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTimeIsOn);
                _tmpTimeIsOn = _tmp != 0;
                _result.setTimeIsOn(_tmpTimeIsOn);
                final String _tmpTimeName;
                if (_cursor.isNull(_cursorIndexOfTimeName)) {
                    _tmpTimeName = null;
                } else {
                    _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                }
                _result.setTimeName(_tmpTimeName);
                final boolean _tmpIsRepeact;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeact);
                _tmpIsRepeact = _tmp_1 != 0;
                _result.setIsRepeact(_tmpIsRepeact);
                final String _tmpRepeactDetail;
                if (_cursor.isNull(_cursorIndexOfRepeactDetail)) {
                    _tmpRepeactDetail = null;
                } else {
                    _tmpRepeactDetail = _cursor.getString(_cursorIndexOfRepeactDetail);
                }
                _result.setRepeactDetail(_tmpRepeactDetail);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                _result.setStartTime(_tmpStartTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                _result.setEndTime(_tmpEndTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every field maps straight to a SQLite integer or text value without a type
    // converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
