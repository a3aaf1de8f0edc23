package util;

import android.os.Environment;

import com.elrelin.caculator.lock.AppLockApplication;

import java.io.File;

/** Where the update service saves the downloaded package, and the root the file picker opens. */
public final class UpdateFiles {
    public static File apkFile;

    private UpdateFiles() {
    }

    /** Names the file of the app's update, in the app's cache (which its FileProvider shares). */
    public static void createFile(String appName) {
        File dir = AppLockApplication.getInstance().getCacheDir();
        dir.mkdirs();
        apkFile = new File(dir, appName + ".apk");
    }

    /** The shared storage's root folder. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
