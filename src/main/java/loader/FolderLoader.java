package loader;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.data.dao.UrlDownloadDao;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Loads the photos of the Download album (group -2): the browser's downloaded files that are
 * images, newest first. Also holds the download queries the other album loaders share.
 */
public final class FolderLoader implements SingleOnSubscribe {
    public final Context context;
    public final int kind;

    public FolderLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            emitter.onSuccess(downloadPhotos(context));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /** The downloaded images as PhotoItems (type 2, group -2), newest first. */
    public static List<PhotoItem> downloadPhotos(Context context) {
        List<PhotoItem> items = new ArrayList<>();
        for (UrlDownload download : downloads(context, "image/")) {
            items.add(toPhotoItem(download));
        }
        return items;
    }

    public static PhotoItem toPhotoItem(UrlDownload download) {
        File file = new File(download.getPath());
        return new PhotoItem(download.getId(), file.getName(), download.getPath(), download.getUrl(),
                file.lastModified(), 2, -2L, "", "", file.length(), false);
    }

    /**
     * The stored downloads whose file type starts with mimePrefix ("image/", "video/"), newest
     * file first. Rows whose file is gone are deleted on the way.
     */
    public static List<UrlDownload> downloads(Context context, String mimePrefix) {
        UrlDownloadDao dao = AppDatabase.getInstance(context).getUrlDao();
        List<UrlDownload> rows = new ArrayList<>(dao.getListUrl());
        Iterator<UrlDownload> iterator = rows.iterator();
        while (iterator.hasNext()) {
            UrlDownload row = iterator.next();
            if (row.getPath() == null || !new File(row.getPath()).exists()) {
                if (row.getPath() != null) {
                    dao.delete(row);
                }
                iterator.remove();
            } else if (!mimeType(row.getPath()).startsWith(mimePrefix)) {
                iterator.remove();
            }
        }
        rows.sort((a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
        return rows;
    }

    /** The MIME type from the file name's extension, or "" when unknown. */
    public static String mimeType(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        if (type == null) {
            // The platform table can be empty (e.g. on a test host); the JDK's table also knows
            // the common types.
            type = URLConnection.guessContentTypeFromName(path.toLowerCase(Locale.ROOT));
        }
        return type == null ? "" : type;
    }
}
