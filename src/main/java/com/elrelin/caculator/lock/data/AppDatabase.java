/*
 * Defines the Room database over the 24 entity classes listed in the @Database annotation and
 * hands out one shared instance of it. getInstance builds that instance once and stores the SQLite
 * file under the directory returned by StorageDirectory.getDirectory(); later calls return the
 * same object. Callers then reach each table through the abstract DAO getters, whose bodies Room
 * generates at build time. The schema is at version 2, and the only registered upgrade path is 1
 * to 2, which creates the RecycleFile table.
 */
package com.elrelin.caculator.lock.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elrelin.caculator.lock.data.dao.BabyModelDao;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.data.dao.ContactDao;
import com.elrelin.caculator.lock.data.dao.FavoriteAppDao;
import com.elrelin.caculator.lock.data.dao.GroupAudioDao;
import com.elrelin.caculator.lock.data.dao.GroupFileDao;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.data.dao.HideAudioDao;
import com.elrelin.caculator.lock.data.dao.HideFileDao;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.elrelin.caculator.lock.data.dao.LookMyPrivateDao;
import com.elrelin.caculator.lock.data.dao.NoteDao;
import com.elrelin.caculator.lock.data.dao.ParentModelDao;
import com.elrelin.caculator.lock.data.dao.PhoneDao;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.data.dao.TimeLockInfoDao;
import com.elrelin.caculator.lock.data.dao.TimeManagerInfoDao;
import com.elrelin.caculator.lock.data.dao.UpdateVersionManaferDao;
import com.elrelin.caculator.lock.data.dao.UrlDownloadDao;
import com.elrelin.caculator.lock.data.dao.VisitorModelDao;
import com.elrelin.caculator.lock.data.dao.WIFILockInfoDao;
import com.elrelin.caculator.lock.data.dao.WIFILockManagerDao;

import java.io.File;

import util.StorageDirectory;

/**
 * Raising version needs either a Migration from the previous number added in getInstance or
 * acceptance that fallbackToDestructiveMigration wipes every table on upgrade. exportSchema is
 * off, so no schema JSON is written for migration testing.
 */
@Database(entities = {HideImage.class, HideAudio.class, HideFile.class, HideVideo.class, ParentModel.class, BabyModel.class,
        UpdateVersionManafer.class, UrlDownload.class, Note.class, Contact.class, Phone.class, GroupAudio.class,
        GroupImage.class, GroupVideo.class, GroupFile.class, FavoriteApp.class, CommLockInfo.class,
        TimeLockInfo.class, TimeManagerInfo.class, VisitorModel.class, WIFILockInfo.class, WIFILockManager.class,
        LookMyPrivate.class, RecycleFile.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String LOG_TAG = "AppDatabase";
    private static final Object LOCK = new Object();
    private static final String DATABASE_NAME = "CalculatorLock";
    // Volatile so that a thread that reads a non-null value outside the lock also sees the fully
    // built database; the double-checked test in getInstance relies on this.
    private static volatile AppDatabase sInstance;
    // Version 2 adds the RecycleFile table
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Room checks the table against the RecycleFile entity after migrating, so names,
            // types and NOT NULL flags here must match its fields: primitive long and int fields
            // become INTEGER NOT NULL, and String fields become nullable TEXT. Any mismatch makes
            // Room throw when the database opens.
            database.execSQL("CREATE TABLE IF NOT EXISTS `RecycleFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beyondGroupId` INTEGER NOT NULL, `name` TEXT, `oldPathUrl` TEXT," +
                    "`newPathUrl` TEXT, `title` TEXT, `album` TEXT, `artist` TEXT, `mimeType` TEXT, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, " +
                    "`removeDate` INTEGER NOT NULL, `typeFile` INTEGER NOT NULL, `folderNameOrigin` TEXT)");
        }
    };

    // Returns null when no instance exists yet and context is null. Once the instance is built,
    // the context argument is ignored and the same instance comes back.
    public static AppDatabase getInstance(Context context) {
        // Looked up on every call, even when the instance already exists. Only the first
        // successful build uses it, so a later change of directory does not move the open
        // database.
        File file = StorageDirectory.getDirectory();
        if (sInstance == null && context != null) {
            synchronized (LOCK) {
                // Another thread may have built it while this one waited for the lock.
                if (sInstance != null) return sInstance;
                // Passing an absolute path as the name makes SQLite open the file at that location
                // instead of in the app's default database folder.
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, file.getAbsolutePath() + "/" + DATABASE_NAME);
                // TRUNCATE journaling keeps committed data in the single main file rather than in
                // write-ahead log side files.
                builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);

                builder.addMigrations(MIGRATION_1_2);

                // Registered after the explicit migration. An upgrade from 1 to 2 runs
                // MIGRATION_1_2 and keeps the data, while any version change with no registered
                // path drops and recreates all tables and loses their rows.
                builder.fallbackToDestructiveMigration();

                sInstance = builder.build();
            }
        }
        return sInstance;
    }


    public abstract ParentModelDao getParentModelDao();

    public abstract NoteDao getNoteDao();

    public abstract BabyModelDao getBabyModelDao();

    public abstract UpdateVersionManaferDao getUpdateVersionManaferDao();

    public abstract ContactDao getContactDao();

    public abstract UrlDownloadDao getUrlDao();

    public abstract HideImageDao getHideImageDao();

    public abstract HideAudioDao getHideAudioDao();

    public abstract PhoneDao getPhoneDao();

    public abstract HideFileDao getHideFileDao();

    public abstract HideVideoDao getHideVideoDao();

    public abstract GroupAudioDao getGroupAudioDao();

    public abstract GroupImageDao getGroupImageDao();

    public abstract GroupVideoDao getGroupVideoDao();

    public abstract GroupFileDao getGroupFileDao();

    public abstract FavoriteAppDao getFavoriteAppDao();

    public abstract CommLockInfoDao getCommLockInfoDao();

    public abstract TimeLockInfoDao getTimeLockInfoDao();

    public abstract TimeManagerInfoDao getTimeManagerInfoDao();

    public abstract VisitorModelDao getVisitorModelDao();

    public abstract WIFILockInfoDao getWIFILockInfoDao();

    public abstract WIFILockManagerDao getWIFILockManagerDao();

    public abstract LookMyPrivateDao getLookMyPrivateDao();

    public abstract RecycleFileDao getRecycleFileDao();

}
