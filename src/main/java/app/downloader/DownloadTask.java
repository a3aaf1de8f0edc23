package app.downloader;

import android.webkit.URLUtil;

import java.io.File;

import app.util.FileUtils;
import engine.TransferTask;

/**
 * A transfer made from a link sent to the download service; the file goes into the vault's
 * Download folder under the link's file name (or one guessed from the address).
 */
public class DownloadTask extends TransferTask {
    public DownloadTask(String url) {
        super(url);
    }

    @Override
    public void setFileName(String fileName) {
        if (fileName == null || fileName.trim().isEmpty()) {
            fileName = URLUtil.guessFileName(url, null, null);
        }
        super.setFileName(fileName);
        path = new File(FileUtils.getDownloadDir(), fileName).getAbsolutePath();
    }
}
