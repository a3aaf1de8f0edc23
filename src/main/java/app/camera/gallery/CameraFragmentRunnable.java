package app.camera.gallery;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;

/**
 * The white flash over the camera preview after a photo is taken (ForegroundFlashRunnable of the
 * same kind).
 */
public final class CameraFragmentRunnable implements Runnable {
    public final CameraFragment fragment;
    public final int kind;

    public CameraFragmentRunnable(CameraFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        new ForegroundFlashRunnable(fragment, kind).run();
    }
}
