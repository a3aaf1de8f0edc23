/*
 * Reads and writes GroupVideo rows through Room and pairs each group with the HideVideo rows whose
 * beyondGroupId equals its id. Writes use adapters and shared statements built once in the
 * constructor, and each write runs in its own transaction so a failure rolls it back. Plain reads
 * map cursor rows to GroupVideo objects. The two album reads first collect group ids, then fill
 * per-id lists with one batched IN query, then build VideoAlbum objects, all within one
 * transaction so both queries see the same data.
 */
package com.elrelin.caculator.lock.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.collection.LongSparseArray;

import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.VideoAlbum;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

public final class GroupVideoDao_Impl
implements GroupVideoDao {
    /**
     * Database that every adapter, shared statement, query and transaction in this class runs
     * against.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<GroupVideo> __insertionAdapterOfGroupVideo;
    private final EntityDeletionOrUpdateAdapter<GroupVideo> __deletionAdapterOfGroupVideo;
    private final EntityDeletionOrUpdateAdapter<GroupVideo> __updateAdapterOfGroupVideo;
    private final SharedSQLiteStatement __preparedStmtOfDeleteGroupVideoById;
    private final SharedSQLiteStatement __preparedStmtOfUpdateAlbumName;

    public GroupVideoDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfGroupVideo = new EntityInsertionAdapter<GroupVideo>(roomDatabase){

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so the database can assign the id; with OR
                // REPLACE, a nonzero id that already exists replaces that row, e.g. id 5
                // overwrites row 5 instead of failing.
                return "INSERT OR REPLACE INTO `GroupVideo` (`id`,`parentId`,`name`,`createDate`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Parameter positions follow the column list of the INSERT; bindString cannot take
            // null, so a null name is bound as SQL NULL instead.
            public void bind(SupportSQLiteStatement statement, GroupVideo groupVideo) {
                statement.bindLong(1, groupVideo.getId());
                statement.bindLong(2, groupVideo.getParentId());
                if (groupVideo.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, groupVideo.getName());
                }
                statement.bindLong(4, groupVideo.getCreateDate());
            }
        };
        this.__deletionAdapterOfGroupVideo = new EntityDeletionOrUpdateAdapter<GroupVideo>(roomDatabase){

            @Override
            public String createQuery() {
                return "DELETE FROM `GroupVideo` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, GroupVideo groupVideo) {
                statement.bindLong(1, groupVideo.getId());
            }
        };
        this.__updateAdapterOfGroupVideo = new EntityDeletionOrUpdateAdapter<GroupVideo>(roomDatabase){

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement rather than replace
                // rows; the id is bound twice, at position 1 and again at 5 for the WHERE match.
                return "UPDATE OR ABORT `GroupVideo` SET `id` = ?,`parentId` = ?,`name` = ?,`createDate` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, GroupVideo groupVideo) {
                statement.bindLong(1, groupVideo.getId());
                statement.bindLong(2, groupVideo.getParentId());
                if (groupVideo.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, groupVideo.getName());
                }
                statement.bindLong(4, groupVideo.getCreateDate());
                statement.bindLong(5, groupVideo.getId());
            }
        };
        // Deletes by a bare id, so callers need no GroupVideo object.
        this.__preparedStmtOfDeleteGroupVideoById = new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                return "DELETE FROM GroupVideo WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateAlbumName = new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                // Changes only the name column; parentId and createDate stay as stored.
                return "UPDATE GroupVideo SET name=? WHERE id = ?";
            }
        };
    }

    /**
     * GroupVideo needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills, in place, each list in the map with the HideVideo rows whose beyondGroupId equals
     * that list's key; callers create the keys and empty lists beforehand and read the results
     * from the same map, since nothing is returned. An empty map returns at once without querying.
     */
    private void __fetchRelationshipHideVideoAscomElrelinCaculatorLockDataHideVideo(LongSparseArray<ArrayList<HideVideo>> hideVideoMap) {
        if (hideVideoMap.size() == 0) {
            return;
        }
        // Large key sets are queried recursively in batches of at most 999 keys
        if (hideVideoMap.size() > 999) {
            // Each batch holds the same list objects as the full map, so rows added during the
            // recursive calls land in the caller's lists; 2,100 keys, for example, run as batches
            // of 999, 999 and 102.
            LongSparseArray<ArrayList<HideVideo>> batch = new LongSparseArray<ArrayList<HideVideo>>(999);
            int size = hideVideoMap.size();
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                long key = hideVideoMap.keyAt(index);
                batch.put(key, hideVideoMap.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipHideVideoAscomElrelinCaculatorLockDataHideVideo(batch);
                    batch = new LongSparseArray<ArrayList<HideVideo>>(999);
                    batchCount = 0;
                }
            }
            // Sends the last partial batch, which the loop leaves unsent when the key count is not
            // a multiple of 999.
            if (batchCount > 0) {
                __fetchRelationshipHideVideoAscomElrelinCaculatorLockDataHideVideo(batch);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`beyondGroupId`,`title`,`album`,`artist`,`oldPathUrl`,`displayName`,`mimeType`,`duration`,`newPathUrl`,`size`,`moveDate` FROM `HideVideo` WHERE `beyondGroupId` IN (");
        int size = hideVideoMap.size();
        // Adds one comma-separated placeholder per key, e.g. three keys give "?,?,?", and the
        // count is also passed to acquire so the query has matching argument slots.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        // SQLite parameter positions start at 1, so the n-th key goes to position n.
        int argIndex = 1;
        for (int i = 0; i < hideVideoMap.size(); i++) {
            query.bindLong(argIndex, hideVideoMap.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int beyondGroupIdIndex = CursorUtil.getColumnIndex(cursor, "beyondGroupId");
            // Without a beyondGroupId column no row can be matched to a group, so every list stays
            // empty.
            if (beyondGroupIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows with a NULL beyondGroupId, or whose value is not a key in the map, are
                // skipped.
                if (!cursor.isNull(beyondGroupIdIndex)) {
                    ArrayList<HideVideo> hideVideos = hideVideoMap.get(cursor.getLong(beyondGroupIdIndex));
                    if (hideVideos != null) {
                        HideVideo hideVideo = new HideVideo();
                        // Fixed positions 0 to 11 follow the column order written in the SELECT
                        // above; changing that order requires changing these indices too.
                        hideVideo.setId(cursor.getLong(0));
                        hideVideo.setBeyondGroupId(cursor.getInt(1));
                        hideVideo.setTitle(cursor.isNull(2) ? null : cursor.getString(2));
                        hideVideo.setAlbum(cursor.isNull(3) ? null : cursor.getString(3));
                        hideVideo.setArtist(cursor.isNull(4) ? null : cursor.getString(4));
                        hideVideo.setOldPathUrl(cursor.isNull(5) ? null : cursor.getString(5));
                        hideVideo.setDisplayName(cursor.isNull(6) ? null : cursor.getString(6));
                        hideVideo.setMimeType(cursor.isNull(7) ? null : cursor.getString(7));
                        hideVideo.setDuration(cursor.getLong(8));
                        hideVideo.setNewPathUrl(cursor.isNull(9) ? null : cursor.getString(9));
                        hideVideo.setSize(cursor.getLong(10));
                        hideVideo.setMoveDate(cursor.getLong(11));
                        hideVideos.add(hideVideo);
                    }
                }
            }
        }
        finally {
            // Closes the cursor even when mapping throws.
            cursor.close();
        }
    }

    @Override
    public long insert(GroupVideo groupVideo) {
        // Begin, mark successful, end in finally: if the adapter throws, endTransaction runs
        // without the success mark and the insert is rolled back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id of the inserted row, which for an id of 0 is the one the database
            // assigned.
            long id = this.__insertionAdapterOfGroupVideo.insertAndReturnId(groupVideo);
            this.__db.setTransactionSuccessful();
            return id;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(GroupVideo groupVideo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A GroupVideo whose id matches no row changes nothing and raises no error.
            this.__updateAdapterOfGroupVideo.handle(groupVideo);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(GroupVideo groupVideo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Only the id is bound, so other fields of the object do not affect which row is
            // deleted.
            this.__deletionAdapterOfGroupVideo.handle(groupVideo);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteGroupVideoById(long id) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction and released in
        // finally after it ends, so the next call can reuse it even if the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteGroupVideoById.acquire();
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteGroupVideoById.release(statement);
        }
    }

    @Override
    public void updateAlbumName(String name, long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateAlbumName.acquire();
        // A null name stores SQL NULL, since bindString cannot take null.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        statement.bindLong(2, id);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateAlbumName.release(statement);
        }
    }

    @Override
    public VideoAlbum loadVideoAlbumById(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupVideo WHERE id = ?", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, query, true);
            try {
                VideoAlbum videoAlbum;
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
                LongSparseArray<ArrayList<HideVideo>> hideVideoMap = new LongSparseArray<ArrayList<HideVideo>>();
                while (cursor.moveToNext()) {
                    // Skipping NULL ids and ids already present leaves exactly one list per
                    // distinct group id.
                    if (cursor.isNull(idIndex) || hideVideoMap.get(cursor.getLong(idIndex)) != null) continue;
                    hideVideoMap.put(cursor.getLong(idIndex), new ArrayList<HideVideo>());
                }
                // Rewinds to before the first row so the second pass starts from the top.
                cursor.moveToPosition(-1);
                __fetchRelationshipHideVideoAscomElrelinCaculatorLockDataHideVideo(hideVideoMap);
                if (cursor.moveToFirst()) {
                    GroupVideo groupVideo;
                    // The group is left null only when all four columns are NULL; otherwise any
                    // NULL number reads as 0.
                    if (cursor.isNull(idIndex) && cursor.isNull(parentIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(createDateIndex)) {
                        groupVideo = null;
                    } else {
                        groupVideo = new GroupVideo();
                        groupVideo.setId(cursor.getLong(idIndex));
                        groupVideo.setParentId(cursor.getInt(parentIdIndex));
                        groupVideo.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        groupVideo.setCreateDate(cursor.getLong(createDateIndex));
                    }
                    // Falls back to a new empty list, so hideVideos is never null even when no
                    // children were found.
                    ArrayList<HideVideo> hideVideos = cursor.isNull(idIndex) ? null : hideVideoMap.get(cursor.getLong(idIndex));
                    if (hideVideos == null) {
                        hideVideos = new ArrayList<HideVideo>();
                    }
                    videoAlbum = new VideoAlbum();
                    videoAlbum.groupVideo = groupVideo;
                    videoAlbum.hideVideos = hideVideos;
                } else {
                    videoAlbum = null;
                }
                // Marked successful only after mapping finishes; a failure while mapping ends the
                // transaction without it.
                this.__db.setTransactionSuccessful();
                return videoAlbum;
            }
            finally {
                cursor.close();
                query.release();
            }
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public GroupVideo getGroupVideoByName(String name) {
        GroupVideo groupVideo;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupVideo WHERE name = ?", 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
            groupVideo = null;
            if (cursor.moveToFirst()) {
                groupVideo = new GroupVideo();
                groupVideo.setId(cursor.getLong(idIndex));
                groupVideo.setParentId(cursor.getInt(parentIdIndex));
                groupVideo.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                groupVideo.setCreateDate(cursor.getLong(createDateIndex));
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return groupVideo;
    }

    @Override
    public boolean isExistsGroupName(String name) {
        // EXISTS yields one row holding 1 or 0, so the result is true only when a row has that
        // name; a null name gives false, because name = NULL never matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM GroupVideo WHERE name = ?)", 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<GroupVideo> loadGroupVideoById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupVideo WHERE id = ?", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
            // getCount sizes the list to the number of rows up front.
            ArrayList<GroupVideo> groupVideos = new ArrayList<GroupVideo>(cursor.getCount());
            while (cursor.moveToNext()) {
                GroupVideo groupVideo = new GroupVideo();
                groupVideo.setId(cursor.getLong(idIndex));
                groupVideo.setParentId(cursor.getInt(parentIdIndex));
                groupVideo.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                groupVideo.setCreateDate(cursor.getLong(createDateIndex));
                groupVideos.add(groupVideo);
            }
            return groupVideos;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<GroupVideo> loadAllGroupVideos() {
        // Rows come back in ascending createDate order; the query takes no arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupVideo ORDER BY createDate", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
            ArrayList<GroupVideo> groupVideos = new ArrayList<GroupVideo>(cursor.getCount());
            while (cursor.moveToNext()) {
                GroupVideo groupVideo = new GroupVideo();
                groupVideo.setId(cursor.getLong(idIndex));
                groupVideo.setParentId(cursor.getInt(parentIdIndex));
                groupVideo.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                groupVideo.setCreateDate(cursor.getLong(createDateIndex));
                groupVideos.add(groupVideo);
            }
            return groupVideos;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public String getGroupNameById(long id) {
        String name;
        // Null is returned both when no row has the id and when the row's name is NULL, so callers
        // cannot tell these apart.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM GroupVideo WHERE id = ?", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            name = null;
            if (cursor.moveToFirst()) {
                name = cursor.isNull(0) ? null : cursor.getString(0);
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return name;
    }

    @Override
    public List<VideoAlbum> getListVideoAlbum() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupVideo ORDER BY createDate", 0);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, query, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
                LongSparseArray<ArrayList<HideVideo>> hideVideoMap = new LongSparseArray<ArrayList<HideVideo>>();
                while (cursor.moveToNext()) {
                    if (cursor.isNull(idIndex) || hideVideoMap.get(cursor.getLong(idIndex)) != null) continue;
                    hideVideoMap.put(cursor.getLong(idIndex), new ArrayList<HideVideo>());
                }
                cursor.moveToPosition(-1);
                __fetchRelationshipHideVideoAscomElrelinCaculatorLockDataHideVideo(hideVideoMap);
                // Sized from the row count, which matches the number of albums built.
                ArrayList<VideoAlbum> albums = new ArrayList<VideoAlbum>(cursor.getCount());
                while (cursor.moveToNext()) {
                    GroupVideo groupVideo;
                    if (cursor.isNull(idIndex) && cursor.isNull(parentIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(createDateIndex)) {
                        groupVideo = null;
                    } else {
                        groupVideo = new GroupVideo();
                        groupVideo.setId(cursor.getLong(idIndex));
                        groupVideo.setParentId(cursor.getInt(parentIdIndex));
                        groupVideo.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        groupVideo.setCreateDate(cursor.getLong(createDateIndex));
                    }
                    ArrayList<HideVideo> hideVideos = cursor.isNull(idIndex) ? null : hideVideoMap.get(cursor.getLong(idIndex));
                    if (hideVideos == null) {
                        hideVideos = new ArrayList<HideVideo>();
                    }
                    VideoAlbum videoAlbum = new VideoAlbum();
                    videoAlbum.groupVideo = groupVideo;
                    videoAlbum.hideVideos = hideVideos;
                    albums.add(videoAlbum);
                }
                this.__db.setTransactionSuccessful();
                return albums;
            }
            finally {
                cursor.close();
                query.release();
            }
        }
        finally {
            this.__db.endTransaction();
        }
    }
}
