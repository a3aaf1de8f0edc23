package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Positive button of the browser's app-permission dialogs: asks the system for the permission a
 * page wants to use, kind 0 the camera, 1 the microphone.
 */
public final class PermissionGrantListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PermissionGrantListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String permission = kind == 0 ? Manifest.permission.CAMERA : Manifest.permission.RECORD_AUDIO;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, kind);
    }
}
