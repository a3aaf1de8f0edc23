/*
 * Runs one of two steps on the camera fragment's root view, chosen by kind. Kind 0 sets a
 * foreground and posts a kind-1 instance 50 ms later. Any other kind clears the foreground, so
 * posting kind 0 gives one brief flash.
 */
package app.camera.gallery;

import android.graphics.drawable.ColorDrawable;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;

public final class ForegroundFlashRunnable implements Runnable {
    public final int kind;
    public final CameraFragment fragment;

    public ForegroundFlashRunnable(CameraFragment cameraFragment, int kind) {
        this.kind = kind;
        this.fragment = cameraFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // white flash over the camera screen, cleared again after 50 ms
                CameraFragment cameraFragment = this.fragment;
                // As an ARGB int, -1 is 0xFFFFFFFF: opaque white.
                cameraFragment.getBinding().root.setForeground(new ColorDrawable(-1));
                cameraFragment.getBinding().root.postDelayed(new ForegroundFlashRunnable(cameraFragment, 1), 50L);
                return;
            default:
                // Setting a null foreground removes the drawable set by the kind-0 step.
                this.fragment.getBinding().root.setForeground(null);
                return;
        }
    }
}
