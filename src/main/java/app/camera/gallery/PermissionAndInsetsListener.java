/*
 * Serves one CameraFragment in two roles, chosen by mode. As an insets listener, it pads the
 * capture bar at the bottom or the top bar at the top. As an activity-result callback, it resumes
 * video recording once RECORD_AUDIO is granted. Mode 2 expects an ActivityResult and rechecks the
 * permission, while every other mode expects the Boolean grant from a permission request. After a
 * denial, if the rationale query returns false, a confirm dialog leading to settings is shown.
 */
package app.camera.gallery;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.dynamite.DynamiteUtils;
import app.lock.callback.MultiCallback;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.calculator.lock.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.activity.result.ActivityResultCallback;

import java.lang.reflect.InvocationTargetException;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionAndInsetsListener implements OnApplyWindowInsetsListener, ActivityResultCallback {
    /**
     * Insets: 0 pads the capture bar and any other value pads the top bar. Results: 2 handles an
     * ActivityResult and any other value handles a Boolean grant.
     */
    public final int mode;
    public final CameraFragment fragment;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
        switch (this.mode) {
        case 0:
            Intrinsics.checkNotNullParameter(v, "v");
            androidx.core.graphics.Insets systemBars = insets.getInsets(7);
            Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
            // Only the bottom inset is applied, so the capture controls sit above the bottom bars.
            // The other sides are set to 0.
            this.fragment.getBinding().imageCapture.root.setPadding(
                    0, 0, 0, systemBars.bottom);
            // The insets are returned unchanged, not consumed, so child views still receive them.
            return insets;
        default:
            Intrinsics.checkNotNullParameter(v, "v");
            ((FlexboxLayout) this.fragment.getBinding().controller.topBar).setPadding(
                    0, insets.getSystemWindowInsetTop(), 0, 0);
            return insets;
        }
    }

    @Override
    public void onActivityResult(final Object o) {
        switch (this.mode) {
        default:
            // The permission contract delivers a Boolean grant. Unboxing it assumes the result is
            // non-null.
            boolean isGranted = (Boolean) o;
            CameraFragment cameraFragment = this.fragment;
            if (isGranted) {
                cameraFragment.startVideoRecording();
            } else {
                // Stays false when the fragment has no host activity, and in that case the dialog
                // below is shown.
                boolean showRationale = false;
                FragmentActivity host = cameraFragment.getActivity();
                if (host != null) {
                    String permission = "android.permission.RECORD_AUDIO";
                    // The permission here is RECORD_AUDIO, so this test is false and the rationale
                    // query always runs.
                    if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(
                            "android.permission.POST_NOTIFICATIONS", permission)) {
                        showRationale = false;
                    } else {
                        Activity activity = host;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 32 up and below 31, the Activity method is called directly. On
                        // API 31, PackageManager's method is called by reflection, and the code
                        // falls back to the Activity method if reflection fails.
                        if (sdkInt >= 32) {
                            showRationale = activity.shouldShowRequestPermissionRationale(
                                    permission);
                        } else if (sdkInt == 31) {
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
                // When no rationale is offered, the dialog offers cancel or going to settings, and
                // MultiCallback handles its buttons. When the system would show a rationale,
                // nothing happens.
                if (!showRationale) {
                    DynamiteUtils.showConfirmDialog(
                            cameraFragment.requireActivity(),
                            cameraFragment.getString(R.string.necessary_permission),
                            cameraFragment.getString(R.string.message_never_audio_dialog),
                            cameraFragment.getString(R.string.cancel),
                            cameraFragment.getString(R.string.go_to_settings),
                            new MultiCallback(21, cameraFragment),
                            true
                    );
                }
            }
            break;
        case 2:
            // The result's content is not read. The permission is checked again directly, so
            // returning without granting it does nothing.
            ActivityResult result = (ActivityResult) o;
            CameraFragment camFragment = this.fragment;
            boolean isAudioGranted = ContextCompat.checkSelfPermission(
                    camFragment.requireContext(), "android.permission.RECORD_AUDIO") == 0;
            if (isAudioGranted) {
                camFragment.startVideoRecording();
            }
            break;
        }
    }

    public PermissionAndInsetsListener(
            final CameraFragment cameraFragment,
            final int mode
    ) {
        this.mode = mode;
        this.fragment = cameraFragment;
    }
}
