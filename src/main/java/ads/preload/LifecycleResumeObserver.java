/*
 * Lifecycle observer that runs resumeAction on resume; it overrides only onResume, so the other
 * DefaultLifecycleObserver callbacks keep their empty defaults.
 */
package ads.preload;

import android.widget.FrameLayout;

public final class LifecycleResumeObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public final FrameLayout container;
    public final kotlin.jvm.functions.Function0 resumeAction;
    public androidx.lifecycle.LifecycleOwner owner;

    public LifecycleResumeObserver(FrameLayout container, kotlin.jvm.functions.Function0 resumeAction) {
        this.container = container;
        this.resumeAction = resumeAction;
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
        // Runs on every resume, not just the first.
        this.resumeAction.invoke();
    }
}
