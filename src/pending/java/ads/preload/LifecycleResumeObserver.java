package ads.preload;

import android.widget.FrameLayout;

/**
 * Invokes the stored action every time the observed owner resumes; the container is only kept.
 */
public final class LifecycleResumeObserver implements androidx.lifecycle.e_2 {
    public final FrameLayout container;
    public final uj.a_2 resumeAction;
    public androidx.lifecycle.v_2 owner;

    public LifecycleResumeObserver(FrameLayout container, uj.a_2 resumeAction) {
        this.container = container;
        this.resumeAction = resumeAction;
    }

    @Override
    public final void onResume(androidx.lifecycle.v_2 owner) {
        this.resumeAction.invoke();
    }
}
