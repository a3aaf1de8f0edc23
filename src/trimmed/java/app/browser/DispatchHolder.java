/*
 * Stores bookmarks, history and start-site tiles in the "browser.db" SQLite database and reports
 * the outcome of a CameraX photo capture. The Context constructor creates the helper in primary,
 * openDatabase puts a readable or writable database in secondary, and each query, insert and
 * delete then uses that database until closeDatabase closes it through the helper. readBookmark
 * turns rows into records, unpacking flag bits from the column that insertBookmark packs them
 * into.
 */
package app.browser;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import ads.util.ColorMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Objects;

import app.storage.DownloadRecord;
import app.lock.callback.TaskRunner;
import app.storage.FaviconDatabase;

public class DispatchHolder implements ImageCapture.OnImageSavedCallback {

    /**
     * Tags the use an instance serves; none of the methods here read it.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Stores only the given object, in secondary, leaving primary null.
     */
    public DispatchHolder(final int channels, final Object addendOperand) {
        this.kind = channels;
        this.secondary = addendOperand;
    }

    /**
     * The first object goes to secondary and the second to primary, the reverse of the
     * four-argument overload.
     */
    public DispatchHolder(final int channels, final Object boolOp, final Object anotherMem) {
        this.kind = channels;
        this.secondary = boolOp;
        this.primary = anotherMem;
    }

    /**
     * The boolean only selects this overload; the object goes to primary and secondary is cleared.
     */
    public DispatchHolder(final int channels, final Object addendOperand, final boolean anotherMem) {
        this.kind = channels;
        this.primary = addendOperand;
        this.secondary = null;
    }

    /**
     * Stores both objects in argument order; the trailing boolean is unused.
     */
    public DispatchHolder(final int channels, final Object boolOp, final Object anotherMem, final boolean arg) {
        this.kind = channels;
        this.primary = boolOp;
        this.secondary = anotherMem;
    }

    public DispatchHolder(final int channels, final boolean arg) {
        this.kind = channels;
    }

    /**
     * Kind 25: secondary stays null until openDatabase runs, so every database method depends on
     * that call.
     */
    public DispatchHolder(final Context ctx) {
        this.kind = 25;
        primary = new FaviconDatabase(ctx, "browser.db", null, 1, 1);
    }

    /**
     * Column 2 packs flags with a count: bit 0x10 becomes pathAsDirectory and a set 0x20 makes
     * resumable false. Type 0 keeps the value minus its low byte, type 2 keeps the low four bits
     * as total, and types 1 and 2 then zero sofar; e.g. 51 read as type 2 gives total 3.
     */
    public static DownloadRecord readBookmark(Cursor cursor, int type) {
        DownloadRecord record = new DownloadRecord();
        record.url = cursor.getString(0);
        record.path = cursor.getString(1);
        long time = cursor.getLong(2);
        record.sofar = time;
        record.recordType = type;
        if (type != 1 && type != 2) {
            if (type == 0) {
                record.pathAsDirectory = (time & 0x10L) == 16L;
                record.resumable = (record.sofar & 0x20L) != 32L;
                record.sofar &= ~0xffL;
            }
            return record;
        }
        record.pathAsDirectory = (time & 0x10L) == 16L;
        record.resumable = (record.sofar & 0x20L) != 32L;
        if (type == 2) {
            record.total = record.sofar & 0xfL;
        }
        record.sofar = 0L;
        return record;
    }

    /**
     * Rows come back in the preferred order (default "title"), optionally filtered to records
     * whose total equals id, and are reversed before returning in every case.
     */
    public LinkedList<DownloadRecord> getBookmarks(Context context, boolean read, long id) {
        LinkedList<DownloadRecord> bookmarks = new LinkedList<DownloadRecord>();
        Cursor cursor;
        String sort = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString("sort_bookmark", "title");
        if ((cursor = ((SQLiteDatabase) secondary).query("BOOKAMRK",
                new String[]{"TITLE", "URL", "TIME"}, null, null, null, null,
                Objects.requireNonNull(sort)
                        .concat(" COLLATE NOCASE;"))) == null) {
            return bookmarks;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if (read) {
                if (readBookmark(cursor, 2)
                        .total == id)
                    bookmarks.add(readBookmark(cursor, 2));
            } else {
                bookmarks.add(readBookmark(cursor, 2));
            }
            cursor.moveToNext();
        }
        cursor.close();
        if (sort.equals("time")) {
            Collections.sort(bookmarks, new androidx.viewpager2.widget.a_2(14));
            Collections.sort(bookmarks, new androidx.viewpager2.widget.a_2(15));
        }
        Collections.reverse(bookmarks);
        return bookmarks;
    }

    /**
     * Each history row is read as type 0, so sofar keeps the TIME value with its low byte cleared.
     */
    public ArrayList<DownloadRecord> getHistory() {
        Cursor cursor;
        ArrayList<DownloadRecord> list = new ArrayList<DownloadRecord>();
        cursor = ((SQLiteDatabase) secondary).query("HISTORY",
                new String[]{"TITLE", "URL", "TIME"}, null, null, null, null,
                "TIME COLLATE NOCASE;");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(readBookmark(cursor, 0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * The list is reversed for any order other than the default "ordinal".
     */
    public LinkedList<DownloadRecord> getStartSites(Activity activity) {
        LinkedList<DownloadRecord> grid = new LinkedList<DownloadRecord>();
        Cursor cursor;
        String sort = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("sort_startSite", "ordinal");
        if ((cursor = ((SQLiteDatabase) secondary).query("GRID",
                new String[]{"TITLE", "URL", "FILENAME", "ORDINAL"}, null, null, null, null,
                Objects.requireNonNull(sort)
                        .concat(" COLLATE NOCASE;"))
        ) != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                grid.add(readBookmark(cursor, 1));
                cursor.moveToNext();
            }
            cursor.close();
            if (!sort.equals("ordinal"))
                java.util.Collections.reverse(grid);
        }
        return grid;
    }

    /**
     * Must run before any query, insert or delete; calling it again replaces the database in
     * secondary.
     */
    public void openDatabase(boolean writable) {
        SQLiteOpenHelper helper = (FaviconDatabase) primary;
        secondary = writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
    }

    /**
     * Invalid records are skipped without notice; TIME becomes total plus 16 for pathAsDirectory
     * and 32 for resumable, e.g. 3 with both set gives 51.
     */
    public void insertBookmark(DownloadRecord item) {
        if (item.url == null || item.url.trim().isEmpty()
                || item.path == null || item.path.trim().isEmpty()
                || item.pathAsDirectory == null
                || item.resumable == null
                || item.sofar < 0)
            return;
        ContentValues values = new ContentValues();
        values.put("TITLE", item.url.trim());
        values.put("URL", item.path.trim());
        values.put("TIME", item.total +
                (item.pathAsDirectory ? 16 : 0) +
                (item.resumable ? 32 : 0));
        ((SQLiteDatabase) secondary).insert("BOOKAMRK", null, values);
    }

    /**
     * Returns false rather than inserting when a field is blank, unset or negative; FILENAME holds
     * only the flag values and ORDINAL the status.
     */
    public boolean insertGridItem(DownloadRecord item) {
        if (item.url == null || item.url.trim().isEmpty()
                || item.path == null || item.path.trim().isEmpty()
                || item.pathAsDirectory == null
                || item.resumable == null
                || item.sofar < 0
                || item.status < 0)
            return false;
        ContentValues values = new ContentValues();
        values.put("TITLE", item.url.trim());
        values.put("URL", item.path.trim());
        values.put("FILENAME", (long) (item.pathAsDirectory ? 16 : 0) +
                (item.resumable ? 32 : 0));
        values.put("ORDINAL", item.status);
        ((SQLiteDatabase) secondary).insert("GRID", null, values);
        return true;
    }

    /**
     * Exact match on the trimmed URL; blank input returns false without touching the database.
     */
    public boolean hasUrl(
            String url,
            final String tableName
    ) {
        if (url == null || url.trim().isEmpty()) return false;
        final Cursor deleteResult;
        if ((deleteResult = ((SQLiteDatabase) secondary).query(
                tableName, new String[]{"URL"},
                "URL=?",
                new String[]{ url.trim() }, null, null, null)
        ) != null) {
            boolean value = deleteResult.moveToFirst();
            deleteResult.close();
            return value;
        }
        return false;
    }

    public void closeDatabase() {
        ((FaviconDatabase) primary).close();
    }

    /**
     * The table name is placed into the SQL text while the URL is bound, so tableName must name an
     * existing table.
     */
    public void deleteUrl(
            String url, final String tableName
    ) {
        if (url == null || url.trim().isEmpty()) return;
        ((SQLiteDatabase) secondary).execSQL(
                ColorMath
                        .concat3("DELETE FROM ",
                                tableName, " WHERE URL = ?")
                        .toString(),
                new Object[]{ url.trim() }
        );
    }

    /**
     * Kind 6 (CameraFragment's photo capture): CameraX calls this on the executor given to
     * takePicture; primary holds the output file and secondary the fragment.
     */
    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        // Builds a TaskRunner tagged 12 with the save results and runs it synchronously inside
        // this callback instead of posting it elsewhere.
        new TaskRunner(12, this, outputFileResults).run();
    }

    /**
     * A failed capture is only logged under the CameraXBasic tag; nothing is retried or reported
     * further from here.
     */
    @Override
    public void onError(ImageCaptureException exception) {
        Log.e("CameraXBasic", "Photo capture failed: " + exception.getMessage(), exception);
    }
}
