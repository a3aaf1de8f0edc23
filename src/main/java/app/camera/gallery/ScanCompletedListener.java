/*
 * Completion callback for MediaScannerConnection.scanFile. It builds the string form of the uri
 * and takes no other action.
 */
package app.camera.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }
}
