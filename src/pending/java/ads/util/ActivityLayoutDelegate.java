/*
 * Gives an activity a new LinearLayout as its whole content view, then hands both to the subclass
 * to fill. The layout is attached before buildContent runs.
 */
package ads.util;

import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import internal.Intrinsics;

public abstract class ActivityLayoutDelegate implements ActivityCallback {
    @Override  // ads.util.ActivityCallback
    public final void onActivityReady(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LinearLayout layout = new LinearLayout(activity);
        activity.setContentView(layout);
        this.buildContent(activity, layout);
    }

    public abstract void buildContent(ComponentActivity activity, LinearLayout layout);
}
