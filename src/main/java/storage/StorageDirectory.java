package storage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.util.FileUtils;

/** Text helpers of the details dialogs: where a file lies, and its size. */
public final class StorageDirectory {
    private StorageDirectory() {
    }

    /**
     * The file system path a URI names: the path of a file URI or plain path, the data column of
     * a content URI; otherwise the URI text. Never null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        return path;
                    }
                }
            } catch (RuntimeException e) {
                // Providers without a data column fall through to the URI text.
            }
            return uri.toString();
        }
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            String path = uri.getPath();
            return path != null ? path : uri.toString();
        }
        return uri.toString();
    }

    /** A size in bytes as text, e.g. 1536 gives "2 kB". */
    public static String formatFileSize(long size) {
        return FileUtils.formatFileSize(size);
    }
}
