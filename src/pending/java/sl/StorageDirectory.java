package sl;

import android.app.Activity;

import app.util.FileUtils;

/**
 * File helpers the recycle bin's photo viewer calls: H shares a file.
 */
public final class StorageDirectory {
    private StorageDirectory() {
    }

    /** Shares the file at path through the system share sheet. */
    public static void H(String path, Activity activity) {
        FileUtils.shareFile(path, activity);
    }
}
