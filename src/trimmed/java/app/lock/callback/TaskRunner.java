/*
 * Only two actions have cases here. 0 finishes a theme download on the unlock-theme screen, and 12
 * records a photo saved by CameraX for the camera fragment. In case 12 the target is the
 * DispatchHolder itself, carrying the saved file and the fragment, and the argument is CameraX's
 * OutputFileResults.
 */
package app.lock.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.camera.core.ImageCapture;
import app.adapter.MultiTypeAdapter;
import app.browser.DispatchHolder;
import app.camera.gallery.ScanCompletedListener;
import app.executor.TaskExecutors;
import kotlin.io.FilesKt;
import androidx.core.net.UriKt;
import app.work.TaskRunnable;
import com.elrelin.caculator.lock.model.ImageModel;
import com.elrelin.caculator.lock.model.Theme;
import com.elrelin.caculator.lock.ui.activity.UnlockThemeActivity;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.google.android.gms.internal.measurement.q4_2;

import java.io.File;
import java.util.Objects;

/**
 * Runs one of many small deferred tasks chosen by action. The target and argument must be the
 * types that action casts them to, or run() throws ClassCastException. Any action number with no
 * case of its own does nothing.
 */
public final class TaskRunner implements Runnable {

    public final int action;
    public final Object target;
    public final Object argument;

    public TaskRunner(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            case 0:
                q4_2 downloadCallback = (q4_2) target;
                int flag = UnlockThemeActivity.NO_FLAG;
                UnlockThemeActivity unlockThemeActivity = (UnlockThemeActivity) downloadCallback.c;
                unlockThemeActivity.hideDownloadProgress();
                MultiTypeAdapter multiTypeAdapter = unlockThemeActivity.themeAdapter;
                // The download progress is hidden and the apply controls are shown before the
                // theme is marked selected and downloaded; one notifyDataSetChanged then redraws
                // the list with all these changes.
                multiTypeAdapter.clearSelection();
                unlockThemeActivity.binding.applyButton.setVisibility(View.VISIBLE);
                unlockThemeActivity.binding.applyLabel.setVisibility(View.VISIBLE);
                Theme theme = (Theme) argument;
                theme.setSelected(true);
                theme.setDownloaded(true);
                multiTypeAdapter.notifyDataSetChanged();
                return;
            case 12:
                DispatchHolder dispatchHolder = (DispatchHolder) target;
                // requireNonNull rejects a null holder or null results with NullPointerException
                // before the file is read.
                Objects.requireNonNull(dispatchHolder);
                ImageCapture.OutputFileResults saveResult = (ImageCapture.OutputFileResults) argument;
                Objects.requireNonNull(saveResult);
                File file = (File) dispatchHolder.primary;
                Uri uri = saveResult.getSavedUri();
                // A null saved URI falls back to a file URI of the holder's file, so every later
                // step has a URI to work with.
                if (uri == null) {
                    uri = Uri.fromFile(file);
                }
                uri.toString();
                CameraFragment cameraFragment = (CameraFragment) dispatchHolder.secondary;
                cameraFragment.savedFilePaths.add(file.getAbsolutePath());
                // The MIME type is looked up from the extension of the URI's file, and an unknown
                // extension yields null, which is still stored in ImageModel and passed to the
                // scanner. UriKt.toFile accepts only file-scheme URIs and throws
                // IllegalArgumentException for any other scheme.
                String[] mimeTypes = {MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(UriKt.toFile(uri)))};
                String name = file.getName();
                String displayName = file.getName();
                String mimeType = mimeTypes[0];
                String absolutePath = file.getAbsolutePath();
                long fileLength = file.length();
                // The new ImageModel has id 0 and is handed to the parallel executor.
                TaskExecutors.getInstance().parallelExecutor.execute(new TaskRunnable(5, cameraFragment, new ImageModel(0L, name, displayName, mimeType, absolutePath, fileLength)));
                cameraFragment.isPhotoMode = true;
                // The fragment is switched to photo mode and its gallery thumbnail set from the
                // URI; the scan then asks the media scanner to index the new file.
                cameraFragment.setGalleryThumbnail(uri);
                MediaScannerConnection.scanFile(cameraFragment.requireContext(), new String[]{UriKt.toFile(uri).getAbsolutePath()}, mimeTypes, new ScanCompletedListener());
                return;
        }
    }
}
