package common;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Turns a storage location such as "gs://bucket/path" into a Uri. */
public final class StorageUriUtil {
    private StorageUriUtil() {
    }

    /** Null for an empty location; the path part is URL-decoded. */
    public static Uri normalize(String location) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        Uri uri = Uri.parse(location);
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return uri;
        }
        return uri.buildUpon().path(URLDecoder.decode(path, "UTF-8")).build();
    }
}
