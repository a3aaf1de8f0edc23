package downloads;

import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;

/** A row of the download service's list of running downloads. */
public class DownloadItem extends UrlDownloadExt {
    public DownloadItem(int id, String url, String path) {
        super(id, url, path);
    }
}
