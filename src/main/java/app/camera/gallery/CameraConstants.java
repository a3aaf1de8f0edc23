/*
 * Holds the runtime permissions the camera needs and the upper-case file extensions that count as
 * gallery media.
 */
package app.camera.gallery;

public abstract class CameraConstants {
    public static final String[] requiredPermissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    public static final String[] mediaExtensions = {"JPG", "MP4"};
}
