/*
 * Receives download broadcasts for the browser screen and passes them on to it. Type 0 tells two
 * actions apart, while any other type treats every broadcast it gets as a finished download.
 */
package app.browser.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

public final class DownloadReceiver extends BroadcastReceiver {

    public final int type;
    public final BrowserActivity activity;

    public DownloadReceiver(BrowserActivity browserActivity, int type) {
        this.type = type;
        this.activity = browserActivity;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        BrowserActivity browserActivity = this.activity;
        switch (this.type) {
            case 0:
                String action = intent.getAction();
                // Only "key_error" and "key_action_download_completed" are acted on. Any other
                // action falls through and does nothing.
                if (action.equals("key_error")) {
                    // The error text travels in this extra and is shown to the user as a toast
                    // without any change.
                    String url = intent.getStringExtra("key_url_download_message_error");
                    browserActivity.showToast(url);
                } else if (action.equals("key_action_download_completed")) {
                    BrowserActivity.onDownloadCompleted(browserActivity);
                }
                break;
            default:
                BrowserActivity.onDownloadCompleted(browserActivity);
                break;
        }
    }

}
