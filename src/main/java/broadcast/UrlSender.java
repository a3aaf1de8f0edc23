package broadcast;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The in-app broadcast channel under the name several screens use: it hands out the app's
 * LocalBroadcastManager.
 */
public final class UrlSender {
    private UrlSender() {
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
