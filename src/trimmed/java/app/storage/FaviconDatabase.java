/*
 * SQLite helper holding site favicons as PNG blobs keyed by domain, or, for variant 1, the
 * browser-data tables. saveFavicon and getFavicon take the instance lock and open the database,
 * then close it before returning. A save replaces the domain's row and then queues a MultiTask on
 * a fresh single-thread executor, and a read decodes the stored blob. A variant other than 0 or 1
 * gets no tables from onCreate and no changes from onUpgrade.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import keyboard.KeyboardUtils;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.tasks.MultiTask;

/**
 * One helper serves two schemas chosen by dbVariant, and every lifecycle callback switches on
 * it: 0 favicons, 1 browser data.
 */
public final class FaviconDatabase extends SQLiteOpenHelper {

    // Selects the schema: 0 favicons, 1 browser data
    public final int dbVariant;

    /**
     * Opens favicon.db at version 1 as variant 0; loadFaviconInto builds a new one per call.
     */
    public FaviconDatabase(Context context) {
        super(context, "favicon.db", null, 1);
        dbVariant = 0;
    }

    public FaviconDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int dbVariant) {
        super(context, name, factory, version);
        this.dbVariant = dbVariant;
    }

    public synchronized void saveFavicon(BrowserActivity activity, String url, Bitmap bitmap) {
        String domain = KeyboardUtils.getDomain(url);

        // Nothing is written or queued for a null bitmap; the domain has already been computed.
        if (bitmap == null) {
            return;
        }

        SQLiteDatabase database = getWritableDatabase();

        // Removing the domain's previous row first turns the insert into a replace.
        database.delete("Favicon", "domain = ?", new String[] {domain.trim()});

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 0 is ignored because PNG is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
        byte[] data = outputStream.toByteArray();
        ContentValues item = new ContentValues();
        item.put("domain", domain);
        item.put("image", data);
        database.insert("Favicon", null, item);
        database.close();
        // One executor is made per save; shutdown lets the queued task finish and then ends its
        // thread, and the database is already closed by then.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MultiTask(12, this, activity));
        executor.shutdown();
    }

    /**
     * Every variant falls back to the default, which throws.
     */
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (this.dbVariant) {
            default:
                super.onDowngrade(database, oldVersion, newVersion);
                return;
        }
    }

    /**
     * Every variant uses the default open behaviour.
     */
    public void onOpen(SQLiteDatabase database) {
        switch (this.dbVariant) {
            default:
                super.onOpen(database);
                return;
        }
    }

    /**
     * No view means nothing is set; a missing favicon falls back to defaultIcon.
     */
    public static void loadFaviconInto(Context context, View parent, String url, int viewId, int defaultIcon) {
        ImageView image = parent.findViewById(viewId);
        Bitmap bitmapnull = new FaviconDatabase(context).getFavicon(url);
        if(image != null) {
            if(bitmapnull != null){
                image.setImageBitmap(bitmapnull);
            } else {
                image.setImageResource(defaultIcon);
            }
        }
    }

    /**
     * A null url gives null without opening the database; otherwise only the first matching row is
     * decoded, after the cursor and database are closed.
     */
    public synchronized Bitmap getFavicon(String url) {
        String domain;
        if(url != null) {
            domain = KeyboardUtils.getDomain(url);
        } else {
            return null;
        }
        String[] selectionArgs = new String[] {domain};
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("Favicon", new String[] {"domain", "image"}, "domain = ?", selectionArgs, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Column 1 is image in the projection.
            byte[] data = cursor.getBlob(1);
            cursor.close();
            database.close();
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        if (cursor != null) {
            cursor.close();
        }
        database.close();
        return null;
    }

    /**
     * Only variants 0 and 1 create tables, so any other value leaves the new database empty.
     */
    public final void onCreate(SQLiteDatabase database) {
        switch (this.dbVariant) {
            case 0:
                database.execSQL("CREATE TABLE Favicon(domain TEXT,image BLOB);");
                return;
            case 1:
                database.execSQL("CREATE TABLE IF NOT EXISTS HISTORY ( TITLE text, URL text, TIME integer)");
                database.execSQL("CREATE TABLE IF NOT EXISTS JAVASCRIPT ( DOMAIN text)");
                database.execSQL("CREATE TABLE IF NOT EXISTS COOKIE ( DOMAIN text)");
                database.execSQL("CREATE TABLE IF NOT EXISTS GRID ( TITLE text, URL text, FILENAME text, ORDINAL integer)");
                database.execSQL("CREATE TABLE IF NOT EXISTS BOOKAMRK ( TITLE text, URL text, TIME integer)");
                database.execSQL("CREATE TABLE IF NOT EXISTS REMOTE ( DOMAIN text)");
                return;
        }
    }

    /**
     * Variants 0 and 1 drop and recreate their tables, which loses all rows.
     */
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any other variant leaves the schema as it is, while the stored version still moves to
        // newVersion.
        switch (this.dbVariant) {
            case 0:
                database.execSQL("DROP TABLE IF EXISTS Favicon");
                database.execSQL("CREATE TABLE Favicon(domain TEXT,image BLOB);");
                return;
            case 1:
                database.execSQL("DROP TABLE IF EXISTS HISTORY");
                database.execSQL("DROP TABLE IF EXISTS JAVASCRIPT");
                database.execSQL("DROP TABLE IF EXISTS COOKIE");
                database.execSQL("DROP TABLE IF EXISTS GRID");
                database.execSQL("DROP TABLE IF EXISTS BOOKAMRK");
                database.execSQL("DROP TABLE IF EXISTS REMOTE");
                // Recreates the six browser-data tables after the drops.
                onCreate(database);
                return;
        }
    }
}
