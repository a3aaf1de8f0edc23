package app.camera.gallery;

/**
 * The screen that hosts the camera fragment (CameraActivity); the fragment's back and menu
 * buttons act on it.
 */
public interface OnCameraListener {
}
