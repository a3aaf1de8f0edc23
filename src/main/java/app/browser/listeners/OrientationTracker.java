/*
 * Listens to device orientation events and only raises the browser activity's orientationChanged
 * flag. The flag is never cleared here, so the activity must reset it itself.
 */
package app.browser.listeners;

import android.content.Context;
import android.view.OrientationEventListener;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

public final class OrientationTracker extends OrientationEventListener {

    public final BrowserActivity activity;

    public OrientationTracker(BrowserActivity browserActivity, Context ctx) {
        super(ctx);
        this.activity = browserActivity;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        this.activity.orientationChanged = true;
    }
}
