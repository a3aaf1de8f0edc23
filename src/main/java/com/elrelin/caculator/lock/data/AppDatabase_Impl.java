/*
 * Builds and serves the app's Room database: it declares the SQLite schema of twenty-four tables,
 * checks an existing file against that schema, and hands out one data-access object per table.
 * Room calls createOpenHelper first, and the delegate inside it runs on the database's lifecycle
 * events: it creates the tables on first use, drops them on a destructive migration, and compares
 * each table after a migration. createInvalidationTracker registers the same table names so
 * observers hear about writes. clearAllTables empties every table in a single transaction. The DAO
 * getters lazily build their implementations behind a shared lock on this database object.
 */
package com.elrelin.caculator.lock.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elrelin.caculator.lock.data.dao.BabyModelDao;
import com.elrelin.caculator.lock.data.dao.BabyModelDao_Impl;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao_Impl;
import com.elrelin.caculator.lock.data.dao.ContactDao;
import com.elrelin.caculator.lock.data.dao.ContactDao_Impl;
import com.elrelin.caculator.lock.data.dao.FavoriteAppDao;
import com.elrelin.caculator.lock.data.dao.FavoriteAppDao_Impl;
import com.elrelin.caculator.lock.data.dao.GroupAudioDao;
import com.elrelin.caculator.lock.data.dao.GroupAudioDao_Impl;
import com.elrelin.caculator.lock.data.dao.GroupFileDao;
import com.elrelin.caculator.lock.data.dao.GroupFileDao_Impl;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.data.dao.GroupImageDao_Impl;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao_Impl;
import com.elrelin.caculator.lock.data.dao.HideAudioDao;
import com.elrelin.caculator.lock.data.dao.HideAudioDao_Impl;
import com.elrelin.caculator.lock.data.dao.HideFileDao;
import com.elrelin.caculator.lock.data.dao.HideFileDao_Impl;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.data.dao.HideImageDao_Impl;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao_Impl;
import com.elrelin.caculator.lock.data.dao.LookMyPrivateDao;
import com.elrelin.caculator.lock.data.dao.LookMyPrivateDao_Impl;
import com.elrelin.caculator.lock.data.dao.NoteDao;
import com.elrelin.caculator.lock.data.dao.NoteDao_Impl;
import com.elrelin.caculator.lock.data.dao.ParentModelDao;
import com.elrelin.caculator.lock.data.dao.ParentModelDao_Impl;
import com.elrelin.caculator.lock.data.dao.PhoneDao;
import com.elrelin.caculator.lock.data.dao.PhoneDao_Impl;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao_Impl;
import com.elrelin.caculator.lock.data.dao.TimeLockInfoDao;
import com.elrelin.caculator.lock.data.dao.TimeLockInfoDao_Impl;
import com.elrelin.caculator.lock.data.dao.TimeManagerInfoDao;
import com.elrelin.caculator.lock.data.dao.TimeManagerInfoDao_Impl;
import com.elrelin.caculator.lock.data.dao.UpdateVersionManaferDao;
import com.elrelin.caculator.lock.data.dao.UpdateVersionManaferDao_Impl;
import com.elrelin.caculator.lock.data.dao.UrlDownloadDao;
import com.elrelin.caculator.lock.data.dao.UrlDownloadDao_Impl;
import com.elrelin.caculator.lock.data.dao.VisitorModelDao;
import com.elrelin.caculator.lock.data.dao.VisitorModelDao_Impl;
import com.elrelin.caculator.lock.data.dao.WIFILockInfoDao;
import com.elrelin.caculator.lock.data.dao.WIFILockInfoDao_Impl;
import com.elrelin.caculator.lock.data.dao.WIFILockManagerDao;
import com.elrelin.caculator.lock.data.dao.WIFILockManagerDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * The schema text appears three times in this class: as the CREATE statements, the DROP and DELETE
 * lists, and the expected TableInfo maps. Any column or table change has to be made in all three
 * places, and in the invalidation tracker's table list, or validation will fail at open.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each DAO field starts null and is filled at most once by its getter. The fields are volatile
     * so that a thread taking the unlocked fast path sees a fully built object and not a
     * half-initialised one.
     */
    private volatile BabyModelDao _babyModelDao;
    private volatile CommLockInfoDao _commLockInfoDao;
    private volatile FavoriteAppDao _favoriteAppDao;
    private volatile GroupAudioDao _groupAudioDao;
    private volatile GroupFileDao _groupFileDao;
    private volatile GroupImageDao _groupImageDao;
    private volatile GroupVideoDao _groupVideoDao;
    private volatile HideAudioDao _hideAudioDao;
    private volatile HideFileDao _hideFileDao;
    private volatile HideImageDao _hideImageDao;
    private volatile HideVideoDao _hideVideoDao;
    private volatile LookMyPrivateDao _lookMyPrivateDao;
    private volatile ParentModelDao _parentModelDao;
    private volatile TimeLockInfoDao _timeLockInfoDao;
    private volatile TimeManagerInfoDao _timeManagerInfoDao;
    private volatile UpdateVersionManaferDao _updateVersionManaferDao;
    private volatile VisitorModelDao _visitorModelDao;
    private volatile WIFILockInfoDao _wIFILockInfoDao;
    private volatile WIFILockManagerDao _wIFILockManagerDao;
    private volatile ContactDao _contactDao;
    private volatile PhoneDao _phoneDao;
    private volatile NoteDao _noteDao;
    private volatile UrlDownloadDao _urlDownloadDao;
    private volatile RecycleFileDao _recycleFileDao;

    /**
     * Room calls this once while building the database. It wraps the schema delegate in a
     * RoomOpenHelper and passes it to the configured SQLite helper factory. The returned helper
     * opens the file lazily, so none of the delegate's callbacks run until the first readable or
     * writable database is requested.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 passed to the delegate is the schema version. An older file triggers Room's
        // migration path when opened. If no migration is supplied and destructive fallback is
        // enabled, dropAllTables and then createAllTables run instead.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every table except Contact and Phone uses an INTEGER AUTOINCREMENT key. An
                // inserted row whose key is left at 0 is given the next number, and SQLite does
                // not reuse numbers from deleted rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BabyModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CommLockInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `isLocked` INTEGER, `isFavoriteApp` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteApp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT)");
                // The four Group tables share one shape. parentId and createDate are NOT NULL
                // integers, so the entity fields behind them must be primitive or always set,
                // while name may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupAudio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT, `createDate` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT, `createDate` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT, `createDate` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupVideo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT, `createDate` INTEGER NOT NULL)");
                // In HideAudio, duration is declared TEXT and may be null. In HideVideo and
                // RecycleFile it is INTEGER NOT NULL. The validation map for each table repeats
                // the same choice, so changing the type here alone makes the next open fail
                // validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HideAudio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beyondGroupId` INTEGER NOT NULL, `title` TEXT, `album` TEXT, `artist` TEXT, `oldPathUrl` TEXT, `displayName` TEXT, `mimeType` TEXT, `duration` TEXT, `newPathUrl` TEXT, `size` INTEGER NOT NULL, `moveDate` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HideFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beyondGroupId` INTEGER NOT NULL, `name` TEXT, `oldPathUrl` TEXT, `newPathUrl` TEXT, `moveDate` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HideImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beyondGroupId` INTEGER NOT NULL, `title` TEXT, `displayName` TEXT, `mimeType` TEXT, `oldPathUrl` TEXT, `newPathUrl` TEXT, `size` INTEGER NOT NULL, `moveDate` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HideVideo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beyondGroupId` INTEGER NOT NULL, `title` TEXT, `album` TEXT, `artist` TEXT, `oldPathUrl` TEXT, `displayName` TEXT, `mimeType` TEXT, `duration` INTEGER NOT NULL, `newPathUrl` TEXT, `size` INTEGER NOT NULL, `moveDate` INTEGER NOT NULL)");
                // isReaded is stored as a NOT NULL integer. A boolean field maps to 0 or 1, and
                // lookDate is a NOT NULL integer timestamp column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LookMyPrivate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isReaded` INTEGER NOT NULL, `lookDate` INTEGER NOT NULL, `picPath` TEXT, `resolver` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ParentModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeLockInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beyondTimeManager` INTEGER NOT NULL, `packageName` TEXT)");
                // startTime and endTime are NOT NULL integers, while repeactDetail is free text
                // that may be null. Nothing in the schema relates the two times, so any ordering
                // between them is left to the code that writes the rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeManagerInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeIsOn` INTEGER NOT NULL, `timeName` TEXT, `isRepeact` INTEGER NOT NULL, `repeactDetail` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
                // versioncode is REAL, so a fractional value such as 2.5 survives the round trip.
                // The two date columns are NOT NULL integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateVersionManafer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `versioncode` REAL NOT NULL, `updateurl` TEXT, `filesize` TEXT, `intro` TEXT, `checkdate` INTEGER NOT NULL, `lasttipdate` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VisitorModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WIFILockInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beyoundWifiManager` TEXT, `packageName` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WIFILockManager` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ssidName` TEXT, `lockName` TEXT, `isOn` INTEGER NOT NULL)");
                // Contact uses a TEXT primary key declared with a separate PRIMARY KEY clause
                // rather than AUTOINCREMENT. Callers must therefore supply the id. Inserting a
                // second row with an existing id conflicts under whatever strategy the DAO's
                // insert uses.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`id` TEXT NOT NULL, `name` TEXT, `relationship` TEXT, `profile` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Phone also has a caller-supplied TEXT key. idcontact is a plain nullable TEXT
                // column with no foreign key, so deleting a Contact leaves its Phone rows in place
                // unless code removes them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Phone` (`id` TEXT NOT NULL, `number` TEXT, `phonetype` TEXT, `idcontact` TEXT, PRIMARY KEY(`id`))");
                // This table name is lowercase notes, unlike the others. The validation error text
                // ties it to the Note entity, so queries must use notes and not Note.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_description` TEXT, `date_time` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UrlDownload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `path` TEXT)");
                // RecycleFile is the widest table, with fourteen columns. The NOT NULL integer
                // columns beyondGroupId, duration, size, removeDate and typeFile must always hold
                // a value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecycleFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beyondGroupId` INTEGER NOT NULL, `name` TEXT, `oldPathUrl` TEXT, `newPathUrl` TEXT, `title` TEXT, `album` TEXT, `artist` TEXT, `mimeType` TEXT, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `removeDate` INTEGER NOT NULL, `typeFile` INTEGER NOT NULL, `folderNameOrigin` TEXT)");
                // room_master_table holds a single row whose identity_hash Room compares with the
                // hash passed to RoomOpenHelper below. A mismatch at open means the file's schema
                // differs from this class.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row under the fixed id. Running
                // createAllTables again replaces the stored hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a58c1e84df99a7e4eea53766e56a399')");
            }

            // This runs only on a destructive migration. It drops every entity table but not
            // room_master_table, whose row is then overwritten by createAllTables. After that,
            // each registered callback's onDestructiveMigration is told that all data is gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `BabyModel`");
                _db.execSQL("DROP TABLE IF EXISTS `CommLockInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `FavoriteApp`");
                _db.execSQL("DROP TABLE IF EXISTS `GroupAudio`");
                _db.execSQL("DROP TABLE IF EXISTS `GroupFile`");
                _db.execSQL("DROP TABLE IF EXISTS `GroupImage`");
                _db.execSQL("DROP TABLE IF EXISTS `GroupVideo`");
                _db.execSQL("DROP TABLE IF EXISTS `HideAudio`");
                _db.execSQL("DROP TABLE IF EXISTS `HideFile`");
                _db.execSQL("DROP TABLE IF EXISTS `HideImage`");
                _db.execSQL("DROP TABLE IF EXISTS `HideVideo`");
                _db.execSQL("DROP TABLE IF EXISTS `LookMyPrivate`");
                _db.execSQL("DROP TABLE IF EXISTS `ParentModel`");
                _db.execSQL("DROP TABLE IF EXISTS `TimeLockInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `TimeManagerInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `UpdateVersionManafer`");
                _db.execSQL("DROP TABLE IF EXISTS `VisitorModel`");
                _db.execSQL("DROP TABLE IF EXISTS `WIFILockInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `WIFILockManager`");
                _db.execSQL("DROP TABLE IF EXISTS `Contact`");
                _db.execSQL("DROP TABLE IF EXISTS `Phone`");
                _db.execSQL("DROP TABLE IF EXISTS `notes`");
                _db.execSQL("DROP TABLE IF EXISTS `UrlDownload`");
                _db.execSQL("DROP TABLE IF EXISTS `RecycleFile`");
                // mCallbacks is null when the builder registered no callbacks. The index loop
                // reads the size once and calls the callbacks in registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // This runs after createAllTables on a brand-new file, before onOpen. It only forwards
            // to the builder's callbacks, so seeding data belongs in such a callback.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                        // The null check on db runs inside the loop, after each callback. With an
                        // empty or null callback list it is never reached.
                        Intrinsics.checkNotNullParameter(_db, "db");
                    }
                }
            }

            // This runs on every open, after creation or migration and validation. It must set
            // mDatabase before anything else because the base class's query and transaction
            // helpers read it.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // This sets up change tracking on this connection. Without it, writes through the
                // DAOs would not reach observers registered with the tracker built in
                // createInvalidationTracker.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // User callbacks run last, so the tracker and mDatabase are already in
                        // place when they issue queries.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // This runs before the migration steps. The db argument is checked for null first, and
            // a null argument throws before any trigger is touched.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                Intrinsics.checkNotNullParameter(_db, "db");
                // This drops any full-text-search sync triggers so the migrations can alter tables
                // freely. This schema declares no such tables, as the empty shadow map in
                // createInvalidationTracker shows, so normally nothing is dropped.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // This runs after migrations but before validation. It is left empty, so no
            // post-migration step is performed.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Room runs this after migrations, and a false result stops the open with the attached
            // message. Each block builds the expected TableInfo for one table, reads the real one
            // from the file, and returns at the first difference. Tables after a failing one are
            // never checked, so only one mismatch is reported per attempt.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map's initial capacity equals the table's column count, here 2. It only
                // sizes the map and does not limit it.
                final HashMap<String, TableInfo.Column> _columnsBabyModel = new HashMap<String, TableInfo.Column>(2);
                // The Column arguments are name, declared type, not-null flag, position in the
                // primary key (1 for the sole key column, 0 otherwise), default value and origin.
                // Here id is INTEGER, NOT NULL, and first in the key.
                _columnsBabyModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyModel.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Every table is expected to have no foreign keys and no indices. Adding an index
                // to an entity therefore means adding it to this set as well as to the CREATE
                // statements.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBabyModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBabyModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBabyModel = new TableInfo("BabyModel", _columnsBabyModel, _foreignKeysBabyModel, _indicesBabyModel);
                // TableInfo.read queries SQLite's table metadata. For a missing table it yields an
                // info with no columns, which never equals the expected one, so a dropped table
                // also fails here.
                final TableInfo _existingBabyModel = TableInfo.read(_db, "BabyModel");
                // Equality compares the table name, columns, foreign keys and indices. For
                // example, if a migration left CommLockInfo without isFavoriteApp, the read info
                // would have three columns against the expected four, and the open would fail
                // naming CommLockInfo.
                if (!_infoBabyModel.equals(_existingBabyModel)) {
                    // The message names the table and its entity class and prints both
                    // descriptions, so the differing column can be read straight from the error.
                    return new RoomOpenHelper.ValidationResult(false, "BabyModel(com.elrelin.caculator.lock.data.BabyModel).\n"
                            + " Expected:\n" + _infoBabyModel + "\n"
                            + " Found:\n" + _existingBabyModel);
                }
                final HashMap<String, TableInfo.Column> _columnsCommLockInfo = new HashMap<String, TableInfo.Column>(4);
                _columnsCommLockInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommLockInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isLocked and isFavoriteApp are expected to be nullable to match their CREATE
                // statement, which has no NOT NULL. Making the entity fields primitive would
                // change the flag to true and break validation of existing files.
                _columnsCommLockInfo.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommLockInfo.put("isFavoriteApp", new TableInfo.Column("isFavoriteApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCommLockInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCommLockInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommLockInfo = new TableInfo("CommLockInfo", _columnsCommLockInfo, _foreignKeysCommLockInfo, _indicesCommLockInfo);
                final TableInfo _existingCommLockInfo = TableInfo.read(_db, "CommLockInfo");
                if (!_infoCommLockInfo.equals(_existingCommLockInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "CommLockInfo(com.elrelin.caculator.lock.data.CommLockInfo).\n"
                            + " Expected:\n" + _infoCommLockInfo + "\n"
                            + " Found:\n" + _existingCommLockInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsFavoriteApp = new HashMap<String, TableInfo.Column>(2);
                _columnsFavoriteApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteApp.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteApp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteApp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteApp = new TableInfo("FavoriteApp", _columnsFavoriteApp, _foreignKeysFavoriteApp, _indicesFavoriteApp);
                final TableInfo _existingFavoriteApp = TableInfo.read(_db, "FavoriteApp");
                if (!_infoFavoriteApp.equals(_existingFavoriteApp)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavoriteApp(com.elrelin.caculator.lock.data.FavoriteApp).\n"
                            + " Expected:\n" + _infoFavoriteApp + "\n"
                            + " Found:\n" + _existingFavoriteApp);
                }
                final HashMap<String, TableInfo.Column> _columnsGroupAudio = new HashMap<String, TableInfo.Column>(4);
                _columnsGroupAudio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The not-null flag true here matches parentId INTEGER NOT NULL in the CREATE
                // statement. The flag must agree with the DDL exactly, or every open of an
                // existing file reports a mismatch.
                _columnsGroupAudio.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupAudio.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupAudio.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupAudio = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroupAudio = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroupAudio = new TableInfo("GroupAudio", _columnsGroupAudio, _foreignKeysGroupAudio, _indicesGroupAudio);
                final TableInfo _existingGroupAudio = TableInfo.read(_db, "GroupAudio");
                if (!_infoGroupAudio.equals(_existingGroupAudio)) {
                    return new RoomOpenHelper.ValidationResult(false, "GroupAudio(com.elrelin.caculator.lock.data.GroupAudio).\n"
                            + " Expected:\n" + _infoGroupAudio + "\n"
                            + " Found:\n" + _existingGroupAudio);
                }
                final HashMap<String, TableInfo.Column> _columnsGroupFile = new HashMap<String, TableInfo.Column>(4);
                _columnsGroupFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupFile.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupFile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupFile.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupFile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroupFile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroupFile = new TableInfo("GroupFile", _columnsGroupFile, _foreignKeysGroupFile, _indicesGroupFile);
                final TableInfo _existingGroupFile = TableInfo.read(_db, "GroupFile");
                if (!_infoGroupFile.equals(_existingGroupFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "GroupFile(com.elrelin.caculator.lock.data.GroupFile).\n"
                            + " Expected:\n" + _infoGroupFile + "\n"
                            + " Found:\n" + _existingGroupFile);
                }
                final HashMap<String, TableInfo.Column> _columnsGroupImage = new HashMap<String, TableInfo.Column>(4);
                _columnsGroupImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupImage.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupImage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupImage.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroupImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroupImage = new TableInfo("GroupImage", _columnsGroupImage, _foreignKeysGroupImage, _indicesGroupImage);
                final TableInfo _existingGroupImage = TableInfo.read(_db, "GroupImage");
                if (!_infoGroupImage.equals(_existingGroupImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "GroupImage(com.elrelin.caculator.lock.data.GroupImage).\n"
                            + " Expected:\n" + _infoGroupImage + "\n"
                            + " Found:\n" + _existingGroupImage);
                }
                final HashMap<String, TableInfo.Column> _columnsGroupVideo = new HashMap<String, TableInfo.Column>(4);
                _columnsGroupVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupVideo.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupVideo.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroupVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroupVideo = new TableInfo("GroupVideo", _columnsGroupVideo, _foreignKeysGroupVideo, _indicesGroupVideo);
                final TableInfo _existingGroupVideo = TableInfo.read(_db, "GroupVideo");
                if (!_infoGroupVideo.equals(_existingGroupVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "GroupVideo(com.elrelin.caculator.lock.data.GroupVideo).\n"
                            + " Expected:\n" + _infoGroupVideo + "\n"
                            + " Found:\n" + _existingGroupVideo);
                }
                // HideAudio has twelve columns, the same count as HideVideo. The two differ only
                // in how duration is declared, so the two blocks cannot be copied blindly between
                // tables.
                final HashMap<String, TableInfo.Column> _columnsHideAudio = new HashMap<String, TableInfo.Column>(12);
                _columnsHideAudio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("beyondGroupId", new TableInfo.Column("beyondGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("oldPathUrl", new TableInfo.Column("oldPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // duration is expected as nullable TEXT here, in line with the HideAudio CREATE
                // statement.
                _columnsHideAudio.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("newPathUrl", new TableInfo.Column("newPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAudio.put("moveDate", new TableInfo.Column("moveDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHideAudio = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHideAudio = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHideAudio = new TableInfo("HideAudio", _columnsHideAudio, _foreignKeysHideAudio, _indicesHideAudio);
                final TableInfo _existingHideAudio = TableInfo.read(_db, "HideAudio");
                if (!_infoHideAudio.equals(_existingHideAudio)) {
                    return new RoomOpenHelper.ValidationResult(false, "HideAudio(com.elrelin.caculator.lock.data.HideAudio).\n"
                            + " Expected:\n" + _infoHideAudio + "\n"
                            + " Found:\n" + _existingHideAudio);
                }
                final HashMap<String, TableInfo.Column> _columnsHideFile = new HashMap<String, TableInfo.Column>(6);
                _columnsHideFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideFile.put("beyondGroupId", new TableInfo.Column("beyondGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideFile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideFile.put("oldPathUrl", new TableInfo.Column("oldPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideFile.put("newPathUrl", new TableInfo.Column("newPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideFile.put("moveDate", new TableInfo.Column("moveDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHideFile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHideFile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHideFile = new TableInfo("HideFile", _columnsHideFile, _foreignKeysHideFile, _indicesHideFile);
                final TableInfo _existingHideFile = TableInfo.read(_db, "HideFile");
                if (!_infoHideFile.equals(_existingHideFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "HideFile(com.elrelin.caculator.lock.data.HideFile).\n"
                            + " Expected:\n" + _infoHideFile + "\n"
                            + " Found:\n" + _existingHideFile);
                }
                final HashMap<String, TableInfo.Column> _columnsHideImage = new HashMap<String, TableInfo.Column>(9);
                _columnsHideImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideImage.put("beyondGroupId", new TableInfo.Column("beyondGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideImage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideImage.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideImage.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideImage.put("oldPathUrl", new TableInfo.Column("oldPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideImage.put("newPathUrl", new TableInfo.Column("newPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideImage.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideImage.put("moveDate", new TableInfo.Column("moveDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHideImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHideImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHideImage = new TableInfo("HideImage", _columnsHideImage, _foreignKeysHideImage, _indicesHideImage);
                final TableInfo _existingHideImage = TableInfo.read(_db, "HideImage");
                if (!_infoHideImage.equals(_existingHideImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "HideImage(com.elrelin.caculator.lock.data.HideImage).\n"
                            + " Expected:\n" + _infoHideImage + "\n"
                            + " Found:\n" + _existingHideImage);
                }
                final HashMap<String, TableInfo.Column> _columnsHideVideo = new HashMap<String, TableInfo.Column>(12);
                _columnsHideVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("beyondGroupId", new TableInfo.Column("beyondGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("oldPathUrl", new TableInfo.Column("oldPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Here duration is a NOT NULL INTEGER, unlike HideAudio.
                _columnsHideVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("newPathUrl", new TableInfo.Column("newPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideVideo.put("moveDate", new TableInfo.Column("moveDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHideVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHideVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHideVideo = new TableInfo("HideVideo", _columnsHideVideo, _foreignKeysHideVideo, _indicesHideVideo);
                final TableInfo _existingHideVideo = TableInfo.read(_db, "HideVideo");
                if (!_infoHideVideo.equals(_existingHideVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "HideVideo(com.elrelin.caculator.lock.data.HideVideo).\n"
                            + " Expected:\n" + _infoHideVideo + "\n"
                            + " Found:\n" + _existingHideVideo);
                }
                final HashMap<String, TableInfo.Column> _columnsLookMyPrivate = new HashMap<String, TableInfo.Column>(5);
                _columnsLookMyPrivate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // isReaded and lookDate are both required integers, so a LookMyPrivate row can
                // never hold a null for either.
                _columnsLookMyPrivate.put("isReaded", new TableInfo.Column("isReaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLookMyPrivate.put("lookDate", new TableInfo.Column("lookDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLookMyPrivate.put("picPath", new TableInfo.Column("picPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLookMyPrivate.put("resolver", new TableInfo.Column("resolver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLookMyPrivate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLookMyPrivate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLookMyPrivate = new TableInfo("LookMyPrivate", _columnsLookMyPrivate, _foreignKeysLookMyPrivate, _indicesLookMyPrivate);
                final TableInfo _existingLookMyPrivate = TableInfo.read(_db, "LookMyPrivate");
                if (!_infoLookMyPrivate.equals(_existingLookMyPrivate)) {
                    return new RoomOpenHelper.ValidationResult(false, "LookMyPrivate(com.elrelin.caculator.lock.data.LookMyPrivate).\n"
                            + " Expected:\n" + _infoLookMyPrivate + "\n"
                            + " Found:\n" + _existingLookMyPrivate);
                }
                final HashMap<String, TableInfo.Column> _columnsParentModel = new HashMap<String, TableInfo.Column>(2);
                _columnsParentModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsParentModel.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysParentModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesParentModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoParentModel = new TableInfo("ParentModel", _columnsParentModel, _foreignKeysParentModel, _indicesParentModel);
                final TableInfo _existingParentModel = TableInfo.read(_db, "ParentModel");
                if (!_infoParentModel.equals(_existingParentModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "ParentModel(com.elrelin.caculator.lock.data.ParentModel).\n"
                            + " Expected:\n" + _infoParentModel + "\n"
                            + " Found:\n" + _existingParentModel);
                }
                final HashMap<String, TableInfo.Column> _columnsTimeLockInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsTimeLockInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeLockInfo.put("beyondTimeManager", new TableInfo.Column("beyondTimeManager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeLockInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimeLockInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimeLockInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimeLockInfo = new TableInfo("TimeLockInfo", _columnsTimeLockInfo, _foreignKeysTimeLockInfo, _indicesTimeLockInfo);
                final TableInfo _existingTimeLockInfo = TableInfo.read(_db, "TimeLockInfo");
                if (!_infoTimeLockInfo.equals(_existingTimeLockInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "TimeLockInfo(com.elrelin.caculator.lock.data.TimeLockInfo).\n"
                            + " Expected:\n" + _infoTimeLockInfo + "\n"
                            + " Found:\n" + _existingTimeLockInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsTimeManagerInfo = new HashMap<String, TableInfo.Column>(7);
                _columnsTimeManagerInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeManagerInfo.put("timeIsOn", new TableInfo.Column("timeIsOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeManagerInfo.put("timeName", new TableInfo.Column("timeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeManagerInfo.put("isRepeact", new TableInfo.Column("isRepeact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeManagerInfo.put("repeactDetail", new TableInfo.Column("repeactDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeManagerInfo.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeManagerInfo.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimeManagerInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimeManagerInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimeManagerInfo = new TableInfo("TimeManagerInfo", _columnsTimeManagerInfo, _foreignKeysTimeManagerInfo, _indicesTimeManagerInfo);
                final TableInfo _existingTimeManagerInfo = TableInfo.read(_db, "TimeManagerInfo");
                if (!_infoTimeManagerInfo.equals(_existingTimeManagerInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "TimeManagerInfo(com.elrelin.caculator.lock.data.TimeManagerInfo).\n"
                            + " Expected:\n" + _infoTimeManagerInfo + "\n"
                            + " Found:\n" + _existingTimeManagerInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsUpdateVersionManafer = new HashMap<String, TableInfo.Column>(7);
                _columnsUpdateVersionManafer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // REAL is the declared type that TableInfo compares. A file where versioncode was
                // created as INTEGER fails this table even though SQLite would accept the values.
                _columnsUpdateVersionManafer.put("versioncode", new TableInfo.Column("versioncode", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUpdateVersionManafer.put("updateurl", new TableInfo.Column("updateurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUpdateVersionManafer.put("filesize", new TableInfo.Column("filesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUpdateVersionManafer.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUpdateVersionManafer.put("checkdate", new TableInfo.Column("checkdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUpdateVersionManafer.put("lasttipdate", new TableInfo.Column("lasttipdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateVersionManafer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUpdateVersionManafer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUpdateVersionManafer = new TableInfo("UpdateVersionManafer", _columnsUpdateVersionManafer, _foreignKeysUpdateVersionManafer, _indicesUpdateVersionManafer);
                final TableInfo _existingUpdateVersionManafer = TableInfo.read(_db, "UpdateVersionManafer");
                if (!_infoUpdateVersionManafer.equals(_existingUpdateVersionManafer)) {
                    return new RoomOpenHelper.ValidationResult(false, "UpdateVersionManafer(com.elrelin.caculator.lock.data.UpdateVersionManafer).\n"
                            + " Expected:\n" + _infoUpdateVersionManafer + "\n"
                            + " Found:\n" + _existingUpdateVersionManafer);
                }
                final HashMap<String, TableInfo.Column> _columnsVisitorModel = new HashMap<String, TableInfo.Column>(2);
                _columnsVisitorModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitorModel.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVisitorModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVisitorModel = new TableInfo("VisitorModel", _columnsVisitorModel, _foreignKeysVisitorModel, _indicesVisitorModel);
                final TableInfo _existingVisitorModel = TableInfo.read(_db, "VisitorModel");
                if (!_infoVisitorModel.equals(_existingVisitorModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "VisitorModel(com.elrelin.caculator.lock.data.VisitorModel).\n"
                            + " Expected:\n" + _infoVisitorModel + "\n"
                            + " Found:\n" + _existingVisitorModel);
                }
                final HashMap<String, TableInfo.Column> _columnsWIFILockInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsWIFILockInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWIFILockInfo.put("beyoundWifiManager", new TableInfo.Column("beyoundWifiManager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWIFILockInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWIFILockInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWIFILockInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWIFILockInfo = new TableInfo("WIFILockInfo", _columnsWIFILockInfo, _foreignKeysWIFILockInfo, _indicesWIFILockInfo);
                final TableInfo _existingWIFILockInfo = TableInfo.read(_db, "WIFILockInfo");
                if (!_infoWIFILockInfo.equals(_existingWIFILockInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "WIFILockInfo(com.elrelin.caculator.lock.data.WIFILockInfo).\n"
                            + " Expected:\n" + _infoWIFILockInfo + "\n"
                            + " Found:\n" + _existingWIFILockInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsWIFILockManager = new HashMap<String, TableInfo.Column>(4);
                _columnsWIFILockManager.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWIFILockManager.put("ssidName", new TableInfo.Column("ssidName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWIFILockManager.put("lockName", new TableInfo.Column("lockName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWIFILockManager.put("isOn", new TableInfo.Column("isOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWIFILockManager = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWIFILockManager = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWIFILockManager = new TableInfo("WIFILockManager", _columnsWIFILockManager, _foreignKeysWIFILockManager, _indicesWIFILockManager);
                final TableInfo _existingWIFILockManager = TableInfo.read(_db, "WIFILockManager");
                if (!_infoWIFILockManager.equals(_existingWIFILockManager)) {
                    return new RoomOpenHelper.ValidationResult(false, "WIFILockManager(com.elrelin.caculator.lock.data.WIFILockManager).\n"
                            + " Expected:\n" + _infoWIFILockManager + "\n"
                            + " Found:\n" + _existingWIFILockManager);
                }
                final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(5);
                // Contact's key column is TEXT at primary-key position 1. Validation therefore
                // checks both the type and the key membership of id.
                _columnsContact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("profile", new TableInfo.Column("profile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
                final TableInfo _existingContact = TableInfo.read(_db, "Contact");
                if (!_infoContact.equals(_existingContact)) {
                    return new RoomOpenHelper.ValidationResult(false, "Contact(com.elrelin.caculator.lock.data.Contact).\n"
                            + " Expected:\n" + _infoContact + "\n"
                            + " Found:\n" + _existingContact);
                }
                final HashMap<String, TableInfo.Column> _columnsPhone = new HashMap<String, TableInfo.Column>(4);
                // Phone repeats the TEXT-keyed pattern. idcontact is expected nullable with no
                // foreign key, matching the empty foreign-key set below.
                _columnsPhone.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhone.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhone.put("phonetype", new TableInfo.Column("phonetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhone.put("idcontact", new TableInfo.Column("idcontact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhone = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhone = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhone = new TableInfo("Phone", _columnsPhone, _foreignKeysPhone, _indicesPhone);
                final TableInfo _existingPhone = TableInfo.read(_db, "Phone");
                if (!_infoPhone.equals(_existingPhone)) {
                    return new RoomOpenHelper.ValidationResult(false, "Phone(com.elrelin.caculator.lock.data.Phone).\n"
                            + " Expected:\n" + _infoPhone + "\n"
                            + " Found:\n" + _existingPhone);
                }
                final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(3);
                _columnsNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotes.put("note_description", new TableInfo.Column("note_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotes.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
                // The expected and read table names both use lowercase notes, in line with the
                // CREATE statement.
                final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
                final TableInfo _existingNotes = TableInfo.read(_db, "notes");
                if (!_infoNotes.equals(_existingNotes)) {
                    // The error text pairs the notes table with the Note entity class, which
                    // differs from the table name.
                    return new RoomOpenHelper.ValidationResult(false, "notes(com.elrelin.caculator.lock.data.Note).\n"
                            + " Expected:\n" + _infoNotes + "\n"
                            + " Found:\n" + _existingNotes);
                }
                final HashMap<String, TableInfo.Column> _columnsUrlDownload = new HashMap<String, TableInfo.Column>(3);
                _columnsUrlDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUrlDownload.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUrlDownload.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUrlDownload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUrlDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUrlDownload = new TableInfo("UrlDownload", _columnsUrlDownload, _foreignKeysUrlDownload, _indicesUrlDownload);
                final TableInfo _existingUrlDownload = TableInfo.read(_db, "UrlDownload");
                if (!_infoUrlDownload.equals(_existingUrlDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "UrlDownload(com.elrelin.caculator.lock.data.UrlDownload).\n"
                            + " Expected:\n" + _infoUrlDownload + "\n"
                            + " Found:\n" + _existingUrlDownload);
                }
                // RecycleFile is the last table checked, with a capacity of 14 matching its
                // columns. A mismatch in any earlier table returns before this block is reached.
                final HashMap<String, TableInfo.Column> _columnsRecycleFile = new HashMap<String, TableInfo.Column>(14);
                _columnsRecycleFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("beyondGroupId", new TableInfo.Column("beyondGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("oldPathUrl", new TableInfo.Column("oldPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("newPathUrl", new TableInfo.Column("newPathUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("removeDate", new TableInfo.Column("removeDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("typeFile", new TableInfo.Column("typeFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecycleFile.put("folderNameOrigin", new TableInfo.Column("folderNameOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecycleFile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecycleFile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecycleFile = new TableInfo("RecycleFile", _columnsRecycleFile, _foreignKeysRecycleFile, _indicesRecycleFile);
                final TableInfo _existingRecycleFile = TableInfo.read(_db, "RecycleFile");
                if (!_infoRecycleFile.equals(_existingRecycleFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecycleFile(com.elrelin.caculator.lock.data.RecycleFile).\n"
                            + " Expected:\n" + _infoRecycleFile + "\n"
                            + " Found:\n" + _existingRecycleFile);
                }
                // This is reached only when all twenty-four tables matched. A true result with a
                // null message lets the open continue to onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2a58c1e84df99a7e4eea53766e56a399", "2a58c1e84df99a7e4eea53766e56a399");
        // The SupportSQLiteOpenHelper configuration is filled in from Room's configuration before
        // the factory builds the helper.
        final SupportSQLiteOpenHelper.Configuration _build;
        Context context = configuration.context;
        // This throws when the builder's configuration has no context, before any helper is
        // created.
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags turn off use of the no-backup directory and data-loss recovery for
        // this file. configuration.name selects the database file.
        _build = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false);
        // Creating the helper does not open the file. That happens on the first
        // getReadableDatabase or getWritableDatabase, which then drives the delegate above.
        return configuration.sqliteOpenHelperFactory.create(_build);
    }

    /**
     * The tracker needs the exact table names used in SQL. A table added to the schema but left
     * out of this list would never notify observers of its changes.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text-search shadow tables and no
        // views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These are the same twenty-four names, in the same order, as in createAllTables. Note the
        // lowercase notes, which must match the SQL table name.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BabyModel","CommLockInfo","FavoriteApp","GroupAudio","GroupFile","GroupImage","GroupVideo","HideAudio","HideFile","HideImage","HideVideo","LookMyPrivate","ParentModel","TimeLockInfo","TimeManagerInfo","UpdateVersionManafer","VisitorModel","WIFILockInfo","WIFILockManager","Contact","Phone","notes","UrlDownload","RecycleFile");
    }

    /**
     * This removes every row from every entity table while keeping the schema, the identity hash
     * and the version. It must not run on the main thread.
     */
    @Override
    public void clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries, because
        // deleting all rows and running VACUUM can take a long time.
        super.assertNotMainThread();
        // Asking for the writable database opens the file, and on first use runs the delegate's
        // create or migrate steps.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the DELETEs share one transaction, so either every table is emptied or none is.
            // Observers see one batch of changes instead of twenty-four.
            super.beginTransaction();
            // DELETE without WHERE keeps AUTOINCREMENT counters in sqlite_sequence. New rows
            // continue numbering from the old maximum instead of restarting at 1.
            _db.execSQL("DELETE FROM `BabyModel`");
            _db.execSQL("DELETE FROM `CommLockInfo`");
            _db.execSQL("DELETE FROM `FavoriteApp`");
            _db.execSQL("DELETE FROM `GroupAudio`");
            _db.execSQL("DELETE FROM `GroupFile`");
            _db.execSQL("DELETE FROM `GroupImage`");
            _db.execSQL("DELETE FROM `GroupVideo`");
            _db.execSQL("DELETE FROM `HideAudio`");
            _db.execSQL("DELETE FROM `HideFile`");
            _db.execSQL("DELETE FROM `HideImage`");
            _db.execSQL("DELETE FROM `HideVideo`");
            _db.execSQL("DELETE FROM `LookMyPrivate`");
            _db.execSQL("DELETE FROM `ParentModel`");
            _db.execSQL("DELETE FROM `TimeLockInfo`");
            _db.execSQL("DELETE FROM `TimeManagerInfo`");
            _db.execSQL("DELETE FROM `UpdateVersionManafer`");
            _db.execSQL("DELETE FROM `VisitorModel`");
            _db.execSQL("DELETE FROM `WIFILockInfo`");
            _db.execSQL("DELETE FROM `WIFILockManager`");
            _db.execSQL("DELETE FROM `Contact`");
            _db.execSQL("DELETE FROM `Phone`");
            _db.execSQL("DELETE FROM `notes`");
            _db.execSQL("DELETE FROM `UrlDownload`");
            _db.execSQL("DELETE FROM `RecycleFile`");
            // Without this mark, endTransaction rolls back all the deletes, as happens when any
            // execSQL throws.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is always closed whether the
            // deletes succeeded or failed.
            super.endTransaction();
            // This forces a full checkpoint so the write-ahead log is folded into the main file
            // before the space is reclaimed. The returned cursor is closed at once because only
            // the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If a caller already holds an outer
            // transaction, the vacuum is skipped and the emptied pages stay allocated in the file.
            if (!_db.inTransaction()) {
                // VACUUM rewrites the file and drops the pages freed by the deletes, so the file
                // shrinks.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No automatic migrations are declared, so moving from an older schema version relies only on
     * migrations given to the builder or on destructive fallback.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Arrays.asList with no arguments gives an empty fixed-size list, and adding to it throws
        // UnsupportedOperationException.
        return Arrays.asList();
    }

    /**
     * This returns a new empty set on each call, meaning no AutoMigrationSpec classes have to be
     * supplied to the builder.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * This maps each DAO interface to the converter classes its implementation says it needs. Room
     * uses the map to check that the builder supplied those converters. A DAO left out of the map
     * is simply not checked.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each entry calls the implementation's static list, so adding a DAO needs a matching line
        // here as well as a field and a getter below.
        _typeConvertersMap.put(BabyModelDao.class, BabyModelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CommLockInfoDao.class, CommLockInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FavoriteAppDao.class, FavoriteAppDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupAudioDao.class, GroupAudioDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupFileDao.class, GroupFileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupImageDao.class, GroupImageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupVideoDao.class, GroupVideoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HideAudioDao.class, HideAudioDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HideFileDao.class, HideFileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HideImageDao.class, HideImageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HideVideoDao.class, HideVideoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LookMyPrivateDao.class, LookMyPrivateDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ParentModelDao.class, ParentModelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TimeLockInfoDao.class, TimeLockInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TimeManagerInfoDao.class, TimeManagerInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UpdateVersionManaferDao.class, UpdateVersionManaferDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VisitorModelDao.class, VisitorModelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WIFILockInfoDao.class, WIFILockInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WIFILockManagerDao.class, WIFILockManagerDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PhoneDao.class, PhoneDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UrlDownloadDao.class, UrlDownloadDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecycleFileDao.class, RecycleFileDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * This uses double-checked locking. The unlocked read returns at once after the first call,
     * and only the first caller or callers pay for the lock. Every caller receives the same
     * instance for the life of this database object.
     */
    @Override
    public BabyModelDao getBabyModelDao() {
        // Reading the volatile field once without the lock is safe to trust because the
        // constructor finished before the write that made the field non-null.
        if (_babyModelDao != null) {
            return _babyModelDao;
        } else {
            // The lock is the database object itself, which all DAO getters share. Two threads
            // building different DAOs at the same moment wait for each other, and any other code
            // that synchronizes on this database waits as well.
            synchronized (this) {
                // The second check is needed when two threads both saw null. The first to get the
                // lock builds the DAO, and the second finds it set and returns the same object
                // instead of building another.
                if(_babyModelDao == null) {
                    _babyModelDao = new BabyModelDao_Impl(this);
                }
                // The return sits inside the lock, so the caller gets the field as written under
                // the monitor.
                return _babyModelDao;
            }
        }
    }

    /**
     * This follows the same lazy, once-only pattern as getBabyModelDao. The CommLockInfo
     * implementation receives this database and runs its queries through it.
     */
    @Override
    public CommLockInfoDao getCommLockInfoDao() {
        if (_commLockInfoDao != null) {
            return _commLockInfoDao;
        } else {
            synchronized (this) {
                if(_commLockInfoDao == null) {
                    _commLockInfoDao = new CommLockInfoDao_Impl(this);
                }
                return _commLockInfoDao;
            }
        }
    }

    /**
     * This lazily builds the FavoriteApp DAO once and then keeps returning it. It shares the
     * database-wide lock with the other getters.
     */
    @Override
    public FavoriteAppDao getFavoriteAppDao() {
        if (_favoriteAppDao != null) {
            return _favoriteAppDao;
        } else {
            synchronized (this) {
                if(_favoriteAppDao == null) {
                    _favoriteAppDao = new FavoriteAppDao_Impl(this);
                }
                return _favoriteAppDao;
            }
        }
    }

    /**
     * The four Group getters back the tables that share the parentId, name and createDate shape,
     * each built lazily on first use.
     */
    @Override
    public GroupAudioDao getGroupAudioDao() {
        if (_groupAudioDao != null) {
            return _groupAudioDao;
        } else {
            synchronized (this) {
                if(_groupAudioDao == null) {
                    _groupAudioDao = new GroupAudioDao_Impl(this);
                }
                return _groupAudioDao;
            }
        }
    }

    @Override
    public GroupFileDao getGroupFileDao() {
        if (_groupFileDao != null) {
            return _groupFileDao;
        } else {
            synchronized (this) {
                if(_groupFileDao == null) {
                    _groupFileDao = new GroupFileDao_Impl(this);
                }
                return _groupFileDao;
            }
        }
    }

    @Override
    public GroupImageDao getGroupImageDao() {
        if (_groupImageDao != null) {
            return _groupImageDao;
        } else {
            synchronized (this) {
                if(_groupImageDao == null) {
                    _groupImageDao = new GroupImageDao_Impl(this);
                }
                return _groupImageDao;
            }
        }
    }

    @Override
    public GroupVideoDao getGroupVideoDao() {
        if (_groupVideoDao != null) {
            return _groupVideoDao;
        } else {
            synchronized (this) {
                if(_groupVideoDao == null) {
                    _groupVideoDao = new GroupVideoDao_Impl(this);
                }
                return _groupVideoDao;
            }
        }
    }

    /**
     * The Hide getters serve the four Hide tables, whose rows store an old and a new path plus a
     * beyondGroupId. Each DAO is created on first request and cached in its volatile field.
     */
    @Override
    public HideAudioDao getHideAudioDao() {
        if (_hideAudioDao != null) {
            return _hideAudioDao;
        } else {
            synchronized (this) {
                if(_hideAudioDao == null) {
                    _hideAudioDao = new HideAudioDao_Impl(this);
                }
                return _hideAudioDao;
            }
        }
    }

    @Override
    public HideFileDao getHideFileDao() {
        if (_hideFileDao != null) {
            return _hideFileDao;
        } else {
            synchronized (this) {
                if(_hideFileDao == null) {
                    _hideFileDao = new HideFileDao_Impl(this);
                }
                return _hideFileDao;
            }
        }
    }

    @Override
    public HideImageDao getHideImageDao() {
        if (_hideImageDao != null) {
            return _hideImageDao;
        } else {
            synchronized (this) {
                if(_hideImageDao == null) {
                    _hideImageDao = new HideImageDao_Impl(this);
                }
                return _hideImageDao;
            }
        }
    }

    @Override
    public HideVideoDao getHideVideoDao() {
        if (_hideVideoDao != null) {
            return _hideVideoDao;
        } else {
            synchronized (this) {
                if(_hideVideoDao == null) {
                    _hideVideoDao = new HideVideoDao_Impl(this);
                }
                return _hideVideoDao;
            }
        }
    }

    /**
     * This returns the cached DAO for the LookMyPrivate table, building it under the lock the
     * first time.
     */
    @Override
    public LookMyPrivateDao getLookMyPrivateDao() {
        if (_lookMyPrivateDao != null) {
            return _lookMyPrivateDao;
        } else {
            synchronized (this) {
                if(_lookMyPrivateDao == null) {
                    _lookMyPrivateDao = new LookMyPrivateDao_Impl(this);
                }
                return _lookMyPrivateDao;
            }
        }
    }

    /**
     * This builds the ParentModel DAO once. ParentModel, BabyModel and VisitorModel share an id
     * plus packageName layout but each has its own DAO and field.
     */
    @Override
    public ParentModelDao getParentModelDao() {
        if (_parentModelDao != null) {
            return _parentModelDao;
        } else {
            synchronized (this) {
                if(_parentModelDao == null) {
                    _parentModelDao = new ParentModelDao_Impl(this);
                }
                return _parentModelDao;
            }
        }
    }

    /**
     * This builds the TimeLockInfo DAO once. Its beyondTimeManager column is a plain integer with
     * no foreign key to TimeManagerInfo, so keeping the two tables consistent is up to the
     * callers.
     */
    @Override
    public TimeLockInfoDao getTimeLockInfoDao() {
        if (_timeLockInfoDao != null) {
            return _timeLockInfoDao;
        } else {
            synchronized (this) {
                if(_timeLockInfoDao == null) {
                    _timeLockInfoDao = new TimeLockInfoDao_Impl(this);
                }
                return _timeLockInfoDao;
            }
        }
    }

    /**
     * This returns the single TimeManagerInfo DAO, built on first call.
     */
    @Override
    public TimeManagerInfoDao getTimeManagerInfoDao() {
        if (_timeManagerInfoDao != null) {
            return _timeManagerInfoDao;
        } else {
            synchronized (this) {
                if(_timeManagerInfoDao == null) {
                    _timeManagerInfoDao = new TimeManagerInfoDao_Impl(this);
                }
                return _timeManagerInfoDao;
            }
        }
    }

    /**
     * This returns the single DAO for the UpdateVersionManafer table, built lazily.
     */
    @Override
    public UpdateVersionManaferDao getUpdateVersionManaferDao() {
        if (_updateVersionManaferDao != null) {
            return _updateVersionManaferDao;
        } else {
            synchronized (this) {
                if(_updateVersionManaferDao == null) {
                    _updateVersionManaferDao = new UpdateVersionManaferDao_Impl(this);
                }
                return _updateVersionManaferDao;
            }
        }
    }

    @Override
    public VisitorModelDao getVisitorModelDao() {
        if (_visitorModelDao != null) {
            return _visitorModelDao;
        } else {
            synchronized (this) {
                if(_visitorModelDao == null) {
                    _visitorModelDao = new VisitorModelDao_Impl(this);
                }
                return _visitorModelDao;
            }
        }
    }

    /**
     * This returns the WIFILockInfo DAO, built once. beyoundWifiManager is stored as TEXT, not as
     * an integer id.
     */
    @Override
    public WIFILockInfoDao getWIFILockInfoDao() {
        if (_wIFILockInfoDao != null) {
            return _wIFILockInfoDao;
        } else {
            synchronized (this) {
                if(_wIFILockInfoDao == null) {
                    _wIFILockInfoDao = new WIFILockInfoDao_Impl(this);
                }
                return _wIFILockInfoDao;
            }
        }
    }

    /**
     * This returns the WIFILockManager DAO, built on first request.
     */
    @Override
    public WIFILockManagerDao getWIFILockManagerDao() {
        if (_wIFILockManagerDao != null) {
            return _wIFILockManagerDao;
        } else {
            synchronized (this) {
                if(_wIFILockManagerDao == null) {
                    _wIFILockManagerDao = new WIFILockManagerDao_Impl(this);
                }
                return _wIFILockManagerDao;
            }
        }
    }

    /**
     * This returns the Contact DAO, built once. Its rows are keyed by caller-supplied text ids.
     */
    @Override
    public ContactDao getContactDao() {
        if (_contactDao != null) {
            return _contactDao;
        } else {
            synchronized (this) {
                if(_contactDao == null) {
                    _contactDao = new ContactDao_Impl(this);
                }
                return _contactDao;
            }
        }
    }

    /**
     * This returns the Phone DAO, built once. Phone rows refer to contacts only through the
     * idcontact text column.
     */
    @Override
    public PhoneDao getPhoneDao() {
        if (_phoneDao != null) {
            return _phoneDao;
        } else {
            synchronized (this) {
                if(_phoneDao == null) {
                    _phoneDao = new PhoneDao_Impl(this);
                }
                return _phoneDao;
            }
        }
    }

    /**
     * This returns the DAO for the lowercase notes table, created on first use.
     */
    @Override
    public NoteDao getNoteDao() {
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized (this) {
                if(_noteDao == null) {
                    _noteDao = new NoteDao_Impl(this);
                }
                return _noteDao;
            }
        }
    }

    /**
     * The getter name differs from its type: getUrlDao returns the UrlDownloadDao kept in
     * _urlDownloadDao. Callers must use this name, not a getUrlDownloadDao.
     */
    @Override
    public UrlDownloadDao getUrlDao() {
        if (_urlDownloadDao != null) {
            return _urlDownloadDao;
        } else {
            synchronized (this) {
                if(_urlDownloadDao == null) {
                    _urlDownloadDao = new UrlDownloadDao_Impl(this);
                }
                return _urlDownloadDao;
            }
        }
    }

    /**
     * This is the last lazy getter, for RecycleFile. Like the others, it hands back one shared
     * instance per database object.
     */
    @Override
    public RecycleFileDao getRecycleFileDao() {
        if (_recycleFileDao != null) {
            return _recycleFileDao;
        } else {
            synchronized (this) {
                if(_recycleFileDao == null) {
                    _recycleFileDao = new RecycleFileDao_Impl(this);
                }
                return _recycleFileDao;
            }
        }
    }
}
