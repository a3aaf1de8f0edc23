package timers;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;

/**
 * Delayed camera work by kind. Kind 1: while recording, the controls other than the timer are
 * hidden.
 */
public final class TimerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TimerRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CameraFragment fragment = (CameraFragment) target;
        if (fragment.isAdded()) {
            fragment.updateControls(true);
        }
    }
}
