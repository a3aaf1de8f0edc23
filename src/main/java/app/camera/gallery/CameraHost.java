package app.camera.gallery;

/**
 * Marks the activity that hosts the camera fragment; the fragment keeps it when attached.
 */
public interface CameraHost extends OnCameraListener {
}
