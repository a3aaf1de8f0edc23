package util;

import android.os.Environment;

import com.elrelin.caculator.lock.AppLockApplication;

import java.io.File;

/** Where the update service saves the downloaded package. */
public final class UpdateFiles {
    public static File apkFile;

    private UpdateFiles() {
    }

    /** Names the file of the app's update, in the app's download folder. */
    public static void createFile(String appName) {
        File dir = AppLockApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = AppLockApplication.getInstance().getFilesDir();
        }
        dir.mkdirs();
        apkFile = new File(dir, appName + ".apk");
    }
}
