/*
 * Turns a finished CameraX video recording into a stored video entry and a media-scanner request,
 * and also serves as a cleanup callback for a Surface pair. For a successful Finalize event, it
 * adds the recorded file's path to the fragment's savedFilePaths. It reads album, artist, title
 * and duration into a VideoModel queued on the serial executor, then leaves photo mode, shows the
 * output Uri and scans the file. The retriever is released in a finally block, so it is released
 * even if reading or queueing throws.
 */
package app.camera.gallery;

import app.media.util.MediaFileUtils;

import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.webkit.MimeTypeMap;

import com.elrelin.caculator.lock.model.VideoModel;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;

import app.work.TaskRunnable;
import app.executor.TaskExecutors;

import java.io.File;
import java.io.IOException;

import androidx.core.util.Consumer;
import androidx.core.net.UriKt;
import androidx.camera.video.VideoRecordEvent;
import kotlin.io.FilesKt;

/**
 * Behaviour depends on kind, and target and payload are cast to match it. Kind 0 handles a
 * recording event for a CameraFragment, with the recorded File as payload. Kind 1 releases a
 * Surface and its SurfaceTexture. Other kinds do nothing.
 */
public final class CaptureResultConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CaptureResultConsumer(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                VideoRecordEvent event = (VideoRecordEvent) obj;
                // Start, status and other non-Finalize events are ignored.
                if (event instanceof VideoRecordEvent.Finalize) {
                    VideoRecordEvent.Finalize finished = (VideoRecordEvent.Finalize) event;
                    // Finalize reports 0 for no error. Any other value only logs, so nothing is
                    // saved, shown or scanned.
                    if (finished.getError() != 0) {
                        Log.e("CameraXBasic", "Error recording video " + event + ".er");
                    } else {
                        Uri uri = finished.getOutputResults().getOutputUri();
                        uri.toString();
                        CameraFragment cameraFragment = (CameraFragment) this.target;
                        cameraFragment.savedFilePaths.add(((File) this.payload).getAbsolutePath());
                        MimeTypeMap singleton = MimeTypeMap.getSingleton();
                        String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(
                                FilesKt.getExtension(UriKt.toFile(uri)));
                        File file = (File) this.payload;
                        // read the recorded clip's metadata to store it as a video entry
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                            // Keys 1, 2, 7 and 9 are MediaMetadataRetriever's album, artist, title
                            // and duration keys; each read may return null.
                            String album = mediaMetadataRetriever.extractMetadata(1);
                            String artist = mediaMetadataRetriever.extractMetadata(2);
                            String title = mediaMetadataRetriever.extractMetadata(7);
                            String durationText = mediaMetadataRetriever.extractMetadata(9);
                            // Duration text is in milliseconds and goes through parseLong, which
                            // throws on non-numeric text. A missing duration becomes 0 for both
                            // the length and its formatted text.
                            Long duration = durationText != null ? Long.valueOf(Long.parseLong(durationText)) : null;
                            VideoModel videoModel = new VideoModel(0L, title, album, artist, file.getName(), mimeTypeFromExtension, file.getAbsolutePath(), file.length(), duration != null ? duration.longValue() : 0L, MediaFileUtils.formatDuration(duration != null ? duration.longValue() : 0L));
                            // Queued while the retriever is still open; the finally block releases
                            // it afterwards.
                            TaskExecutors.getInstance().serialExecutor.execute(new TaskRunnable(3, cameraFragment, videoModel));
                        } finally {
                            try {
                                // Only an IOException from release is caught and logged. An
                                // exception from the try block still propagates after the release
                                // and skips the steps below.
                                mediaMetadataRetriever.release();
                            } catch (IOException e) {
                                Log.e("CameraXBasic", "Error releasing metadata retriever", e);
                            }
                        }
                        // Reached only if reading the metadata and queueing completed without
                        // throwing.
                        cameraFragment.isPhotoMode = false;
                        cameraFragment.showCapturedUri(uri);
                        // Scans the path taken from the output Uri with the MIME type found above.
                        MediaScannerConnection.scanFile(cameraFragment.getContext(), new String[]{UriKt.toFile(uri).getAbsolutePath()}, new String[]{mimeTypeFromExtension}, new ScanCompletedListener());
                    }
                }
                return;
            case 1:
                ((Surface) this.target).release();
                ((SurfaceTexture) this.payload).release();
                return;
        }
    }
}
