package com.elrelin.caculator.lock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Recording;
import androidx.core.util.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

/**
 * Stands in for the phone's camera under Robolectric. The camera service (Robolectric's
 * CameraManager) lists a back and a front camera with their stream sizes, so CameraX's camera2
 * layer finds them, binds the app's use cases and opens the camera. Robolectric's camera2 gives no
 * frames or capture results, and MediaCodec no input surface for the recorder's encoder, so the two
 * calls where CameraX hands a capture to the device are served here (Robolectric shadows, listed
 * in the test's @Config): ImageCapture.takePicture writes one sensor frame as a JPEG into the file
 * the app names and reports it saved; PendingRecording.start / Recording.close take a frame at
 * start and at stop and write them as an MP4 (one motion-JPEG track), reporting Start and Finalize
 * to the app's listener as the recorder does. The old camera API (android.hardware.Camera, Robolectric's
 * ShadowCamera) lists the same two cameras; its takePicture hands back a frame as JPEG (Photo).
 */
final class StandInCamera {
    private StandInCamera() {
    }

    /** The phone's two cameras, as the camera service lists them (and the old camera API). */
    static void install(Context context) {
        for (int facing : new int[]{android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK, android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (manager.getCameraIdList().length > 0) {
                return;
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            throw new AssertionError(e);
        }
        for (int facing : new int[]{CameraMetadata.LENS_FACING_BACK, CameraMetadata.LENS_FACING_FRONT}) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = shadowOf(characteristics);
            shadow.set(CameraCharacteristics.LENS_FACING, facing);
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraMetadata.LENS_FACING_BACK);
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
            shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams());
            shadowOf(manager).addCamera(String.valueOf(facing == CameraMetadata.LENS_FACING_BACK ? 0 : 1), characteristics);
        }
    }

    /** The sizes the sensor streams in, for each output format CameraX asks for. */
    private static android.hardware.camera2.params.StreamConfigurationMap streams() {
        int[] formats = {0x21, 0x22, 0x23}; // the HAL's BLOB (JPEG), implementation-defined and YUV_420_888
        int[][] sizes = {{1920, 1080}, {1280, 720}, {640, 480}, {640, 360}, {320, 240}, {320, 180}};
        List<android.hardware.camera2.params.StreamConfiguration> configs = new ArrayList<>();
        List<android.hardware.camera2.params.StreamConfigurationDuration> durations = new ArrayList<>();
        for (int format : formats) {
            for (int[] size : sizes) {
                configs.add(new android.hardware.camera2.params.StreamConfiguration(format, size[0], size[1], false));
                durations.add(new android.hardware.camera2.params.StreamConfigurationDuration(format, size[0], size[1], 33_333_333L));
            }
        }
        android.hardware.camera2.params.StreamConfiguration[] c = configs.toArray(new android.hardware.camera2.params.StreamConfiguration[0]);
        android.hardware.camera2.params.StreamConfigurationDuration[] d = durations.toArray(new android.hardware.camera2.params.StreamConfigurationDuration[0]);
        return new android.hardware.camera2.params.StreamConfigurationMap(c, d, new android.hardware.camera2.params.StreamConfigurationDuration[0],
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, false);
    }

    private static int frames;

    /** One frame from the sensor, as JPEG bytes. */
    static byte[] frame() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((frames++ % 12) / 12f, 0.6f, 0.9f)));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Implements(ImageCapture.class)
    public static class Capture {
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                ImageCapture.OnImageSavedCallback callback) {
            try (FileOutputStream out = new FileOutputStream(options.getFile())) {
                out.write(frame());
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new androidx.camera.core.ImageCaptureException(
                        ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
                return;
            }
            Uri uri = Uri.fromFile(options.getFile());
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(uri)));
        }
    }

    /** The old camera API (the lock screens' intruder photo): a picture is one sensor frame as JPEG. */
    @Implements(android.hardware.Camera.class)
    public static class Photo extends ShadowCamera {
        @RealObject
        android.hardware.Camera real;

        @Implementation
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw,
                android.hardware.Camera.PictureCallback jpeg) {
            try {
                jpeg.onPictureTaken(frame(), real);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The display gives the screen's preview its surface, as the compositor does once it is shown. */
    static void showSurface(android.view.SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /** A recording in progress: where it goes, who hears of it, the frames taken so far. */
    static final class Take {
        final PendingRecording pending;
        final List<byte[]> frames = new ArrayList<>();
        final long started = System.nanoTime();

        Take(PendingRecording pending) {
            this.pending = pending;
        }
    }

    static final java.util.Map<Recording, Take> TAKES = new java.util.HashMap<>();

    @Implements(PendingRecording.class)
    public static class Pending {
        @RealObject
        PendingRecording real;

        @Implementation
        protected Recording start(Executor executor, Consumer<Object> listener) throws IOException {
            ReflectionHelpers.setField(real, "listenerExecutor", executor);
            ReflectionHelpers.setField(real, "eventListener", listener);
            Recording recording = ReflectionHelpers.callStaticMethod(Recording.class, "from",
                    ClassParameter.from(PendingRecording.class, real), ClassParameter.from(long.class, (long) TAKES.size()));
            Take take = new Take(real);
            take.frames.add(frame());
            TAKES.put(recording, take);
            Object event = ReflectionHelpers.callStaticMethod(androidx.camera.video.VideoRecordEvent.class, "start",
                    ClassParameter.from(androidx.camera.video.OutputOptions.class, real.getOutputOptions()),
                    ClassParameter.from(androidx.camera.video.RecordingStats.class, stats(0, 0)));
            executor.execute(() -> listener.accept(event));
            return recording;
        }
    }

    static Object stats(long nanos, long bytes) {
        Object audio = ReflectionHelpers.callStaticMethod(androidx.camera.video.AudioStats.class, "of",
                ClassParameter.from(int.class, androidx.camera.video.AudioStats.AUDIO_STATE_ACTIVE),
                ClassParameter.from(Throwable.class, null), ClassParameter.from(double.class, 0d),
                ClassParameter.from(long.class, 0L));
        return ReflectionHelpers.callStaticMethod(androidx.camera.video.RecordingStats.class, "of",
                ClassParameter.from(long.class, nanos), ClassParameter.from(long.class, bytes),
                ClassParameter.from(androidx.camera.video.AudioStats.class, audio));
    }

    @Implements(Recording.class)
    public static class Rec {
        @RealObject
        Recording real;

        @Implementation
        protected void stop() throws IOException {
            close();
        }

        @Implementation
        protected void close() throws IOException {
            Take take = TAKES.remove(real);
            if (take == null) {
                return;
            }
            take.frames.add(frame());
            long nanos = System.nanoTime() - take.started;
            File file = ((FileOutputOptions) take.pending.getOutputOptions()).getFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(mp4(take.frames, nanos));
            }
            Object results = ReflectionHelpers.callStaticMethod(androidx.camera.video.OutputResults.class, "of",
                    ClassParameter.from(Uri.class, Uri.fromFile(file)));
            Object event = ReflectionHelpers.callStaticMethod(androidx.camera.video.VideoRecordEvent.class, "finalize",
                    ClassParameter.from(androidx.camera.video.OutputOptions.class, take.pending.getOutputOptions()),
                    ClassParameter.from(androidx.camera.video.RecordingStats.class, stats(nanos, file.length())),
                    ClassParameter.from(androidx.camera.video.OutputResults.class, results));
            @SuppressWarnings("unchecked")
            Consumer<Object> listener = (Consumer<Object>) (Consumer<?>) take.pending.getEventListener();
            take.pending.getListenerExecutor().execute(() -> listener.accept(event));
        }
    }

    /** An MP4 file (ISO base media) with one motion-JPEG video track holding the frames. */
    static byte[] mp4(List<byte[]> frames, long nanos) throws IOException {
        int n = frames.size();
        long millis = Math.max(1, nanos / 1_000_000);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(box("ftyp", w -> { w.writeBytes("isom"); w.writeInt(512); w.writeBytes("isommp41"); }));
        int mdatStart = file.size() + 8;
        file.write(box("mdat", w -> { for (byte[] f : frames) w.write(f); }));
        file.write(box("moov", moov -> {
            moov.write(box("mvhd", w -> { w.writeInt(0); w.writeInt(0); w.writeInt(0); w.writeInt(1000); w.writeInt((int) millis);
                w.writeInt(0x00010000); w.writeShort(0x0100); w.write(new byte[10]); matrix(w); w.write(new byte[24]); w.writeInt(2); }));
            moov.write(box("trak", trak -> {
                trak.write(box("tkhd", w -> { w.writeInt(3); w.writeInt(0); w.writeInt(0); w.writeInt(1); w.writeInt(0); w.writeInt((int) millis);
                    w.write(new byte[8]); w.writeInt(0); w.writeInt(0); matrix(w); w.writeInt(64 << 16); w.writeInt(48 << 16); }));
                trak.write(box("mdia", mdia -> {
                    mdia.write(box("mdhd", w -> { w.writeInt(0); w.writeInt(0); w.writeInt(0); w.writeInt(1000); w.writeInt((int) millis); w.writeInt(0x55c40000); }));
                    mdia.write(box("hdlr", w -> { w.writeInt(0); w.writeInt(0); w.writeBytes("vide"); w.write(new byte[12]); w.writeBytes("Video\0"); }));
                    mdia.write(box("minf", minf -> {
                        minf.write(box("vmhd", w -> { w.writeInt(1); w.write(new byte[8]); }));
                        minf.write(box("dinf", dinf -> dinf.write(box("dref", w -> { w.writeInt(0); w.writeInt(1);
                            w.write(box("url ", u -> u.writeInt(1))); }))));
                        minf.write(box("stbl", stbl -> {
                            stbl.write(box("stsd", w -> { w.writeInt(0); w.writeInt(1); w.write(box("jpeg", e -> {
                                e.write(new byte[6]); e.writeShort(1); e.write(new byte[16]); e.writeShort(64); e.writeShort(48);
                                e.writeInt(0x00480000); e.writeInt(0x00480000); e.writeInt(0); e.writeShort(1); e.write(new byte[32]);
                                e.writeShort(24); e.writeShort(-1); })); }));
                            stbl.write(box("stts", w -> { w.writeInt(0); w.writeInt(1); w.writeInt(n); w.writeInt((int) Math.max(1, millis / n)); }));
                            stbl.write(box("stsc", w -> { w.writeInt(0); w.writeInt(1); w.writeInt(1); w.writeInt(n); w.writeInt(1); }));
                            stbl.write(box("stsz", w -> { w.writeInt(0); w.writeInt(0); w.writeInt(n); for (byte[] f : frames) w.writeInt(f.length); }));
                            stbl.write(box("stco", w -> { w.writeInt(0); w.writeInt(1); w.writeInt(mdatStart); }));
                        }));
                    }));
                }));
            }));
        }));
        return file.toByteArray();
    }

    private static void matrix(DataOutputStream w) throws IOException {
        for (int v : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) w.writeInt(v);
    }

    interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    private static byte[] box(String type, Body body) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        body.write(new DataOutputStream(content));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(out);
        w.writeInt(content.size() + 8);
        w.writeBytes(type);
        content.writeTo(w);
        return out.toByteArray();
    }
}
