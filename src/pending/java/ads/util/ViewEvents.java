/*
 * Abstract hooks for a view being attached and for start and stop events.
 */
package ads.util;

import android.view.View;

public abstract class ViewEvents {
    public abstract void onViewAttached(View view);

    public abstract void onStart();

    public abstract void onStop();
}
