package app.downloader;

import engine.TransferTask;

/** A transfer made from a link sent to the download service. */
public class DownloadTask extends TransferTask {
    public DownloadTask(String url) {
        super(url);
    }
}
