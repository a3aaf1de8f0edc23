package app.camera.gallery;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.d0_2;

import app.dynamite.DynamiteUtils;
import app.lock.callback.MultiCallback;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.calculator.lock.R;
import com.google.android.flexbox.FlexboxLayout;

import h.ResultCallback;

import java.lang.reflect.InvocationTargetException;

import s2.j1;
import s2.p_2;

import vj.f_2;

/**
 * One class serves several callbacks. mode picks the behaviour, and each callback switches on it
 * separately.
 */
public final class PermissionAndInsetsListener implements p_2, ResultCallback {
    public final int mode;
    public final CameraFragment fragment;

    @Override
    public j1 p(final View v, final j1 insets) {
        // Mode 0 pads only the bottom, and every other mode pads only the top. Existing padding on
        // the other three sides is replaced with 0, and insets are returned unchanged.
        switch (this.mode) {
        case 0:
            f_2.e(v, "v");
            i2.b_2 systemBars = insets.a.f(7);
            f_2.d(systemBars, "getInsets(...)");
            ((ConstraintLayout) this.fragment.getBinding().c.d).setPadding(
                    0, 0, 0, systemBars.d);
            return insets;
        default:
            f_2.e(v, "v");
            ((FlexboxLayout) this.fragment.getBinding().b.e).setPadding(
                    0, insets.d(), 0, 0);
            return insets;
        }
    }

    @Override
    public void i(final Object o) {
        switch (this.mode) {
        // default is listed first but still matches every mode except 2, because case order in a
        // switch does not affect matching.
        default:
            boolean isGranted = (Boolean) o;
            CameraFragment cameraFragment = this.fragment;
            if (isGranted) {
                cameraFragment.startVideoRecording();
            } else {
                // With no host attached, the rationale flag stays false, so the dialog below is
                // shown.
                boolean showRationale = false;
                d0_2 host = cameraFragment.u;
                if (host != null) {
                    String permission = "android.permission.RECORD_AUDIO";
                    if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(
                            "android.permission.POST_NOTIFICATIONS", permission)) {
                        showRationale = false;
                    } else {
                        Activity activity = host.h;
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 32) {
                            showRationale = activity.shouldShowRequestPermissionRationale(
                                    permission);
                        } else if (sdkInt == 31) {
                            // On API 31 the PackageManager method is reached by reflection. Any
                            // reflection failure falls back to the Activity method.
                            try {
                                showRationale = (boolean) PackageManager.class.getMethod(
                                        "shouldShowRequestPermissionRationale", String.class
                                ).invoke(activity.getApplication().getPackageManager(), permission);
                            } catch (NoSuchMethodException | InvocationTargetException |
                                     IllegalAccessException e) {
                                showRationale = activity.shouldShowRequestPermissionRationale(
                                        permission);
                            }
                        } else {
                            showRationale = activity.shouldShowRequestPermissionRationale(
                                    permission);
                        }
                    }
                }
                // The app's own dialog appears only when the system would not show a rationale.
                // Otherwise a denial does nothing further.
                if (!showRationale) {
                    DynamiteUtils.showConfirmDialog(
                            cameraFragment.T(),
                            cameraFragment.q(R.string.necessary_permission),
                            cameraFragment.q(R.string.message_never_audio_dialog),
                            cameraFragment.q(R.string.cancel),
                            cameraFragment.q(R.string.go_to_settings),
                            new MultiCallback(21, cameraFragment),
                            true
                    );
                }
            }
            break;
        case 2:
            // The result itself is not read. Audio permission is checked again instead, with 0
            // meaning PERMISSION_GRANTED.
            ActivityResult result = (ActivityResult) o;
            CameraFragment camFragment = this.fragment;
            boolean isAudioGranted = u0.e_2.b(
                    camFragment.U(), "android.permission.RECORD_AUDIO") == 0;
            if (isAudioGranted) {
                camFragment.startVideoRecording();
            }
            break;
        }
    }

    /**
     * Arguments are the fragment first, then the mode.
     */
    public PermissionAndInsetsListener(
            final CameraFragment cameraFragment,
            final int mode
    ) {
        this.mode = mode;
        this.fragment = cameraFragment;
    }
}
