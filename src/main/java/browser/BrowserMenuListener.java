package browser;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

/** Carries the browser screen to its overflow menu's handler (ActionHandler). */
public class BrowserMenuListener {
    public final BrowserActivity activity;

    public BrowserMenuListener(BrowserActivity activity) {
        this.activity = activity;
    }
}
