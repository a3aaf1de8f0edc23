package app.lock.tasks;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.LookMyPrivate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Takes a photo with the front camera of whoever keeps entering a wrong PIN or pattern, and files
 * it with the intruder record (LookMyPrivate) the lock screen has just stored. The photo is
 * previewed into the screen's (tiny) SurfaceView, saved as files/intruder/&lt;id&gt;_&lt;time&gt;.jpg and its
 * path written to the record. Without the camera permission nothing is taken.
 */
@SuppressWarnings("deprecation")
public final class IntruderCapture implements SurfaceHolder.Callback {
    public final Context context;
    public final SurfaceView surfaceView;
    /** The screen's intruder-log store; the record is updated through the database here. */
    public final Object store;
    /** The record the next photo belongs to (the check screen's name for it). */
    public LookMyPrivate lookRecord;
    /** The record the next photo belongs to (the pattern screens' name for it). */
    public LookMyPrivate lookMyPrivate;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Camera camera;
    private boolean surfaceReady;
    private boolean capturePending;
    private boolean busy;

    public IntruderCapture(Context context, SurfaceView surfaceView, Object store) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.surfaceView = surfaceView;
        this.store = store;
        if (surfaceView != null) {
            surfaceView.getHolder().addCallback(this);
            surfaceReady = surfaceView.getHolder().getSurface() != null
                    && surfaceView.getHolder().getSurface().isValid();
        }
    }

    /** Takes the photo for the current record (once the preview surface exists). */
    public void capture() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (!surfaceReady) {
            capturePending = true;
            return;
        }
        capturePending = false;
        if (busy) {
            return;
        }
        final LookMyPrivate record = lookRecord != null ? lookRecord : lookMyPrivate;
        if (record == null) {
            return;
        }
        try {
            camera = openFrontCamera();
            if (camera == null) {
                return;
            }
            busy = true;
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            camera.takePicture(null, null, (data, cam) -> {
                release();
                executor.execute(() -> save(record, data));
            });
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
        }
    }

    private static Camera openFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(i);
            }
        }
        return count > 0 ? Camera.open(0) : null;
    }

    private void save(LookMyPrivate record, byte[] data) {
        if (data == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "intruder");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, record.getId() + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        record.setPicPath(file.getAbsolutePath());
        AppDatabase.getInstance(context).getLookMyPrivateDao().update(record);
    }

    /** Frees the camera; the screen calls it when it stops. */
    public void release() {
        busy = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (capturePending) {
            capture();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        release();
    }
}
