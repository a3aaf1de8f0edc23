package util;

import android.os.Environment;

import java.io.File;

/**
 * The app's root folder on external storage, the same one app.util.FileUtils.getAppRootDir()
 * gives: the vault folders (Photo, Video, Audio, File, Download) and the database file sit in it,
 * so hidden items and their rows stay together.
 */
public final class StorageDirectory {
    private static final String ROOT_NAME = ".calculator_lock_dont_delete_me";

    private StorageDirectory() {
    }

    // Creates the folder when it is missing.
    public static File getDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
