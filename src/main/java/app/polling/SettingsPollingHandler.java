package app.polling;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.functions.Function0;

/**
 * Polls, while the user is in the system settings, whether the access has been granted (message
 * 0, every 200 ms). Once the check returns true, polling stops and onGranted brings the app back.
 */
public final class SettingsPollingHandler extends Handler {
    public static final int MSG_POLL = 0;
    public static final long INTERVAL_MS = 200L;

    public final Activity activity;
    /** Returns Boolean.TRUE once the access is granted. */
    public final Function0 check;
    public final Function0 onGranted;

    public SettingsPollingHandler(Activity activity, Function0 check, Function0 onGranted) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.check = check;
        this.onGranted = onGranted;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_POLL || activity.isDestroyed()) {
            return;
        }
        if (Boolean.TRUE.equals(check.invoke())) {
            removeMessages(MSG_POLL);
            onGranted.invoke();
        } else {
            sendMessageDelayed(obtainMessage(MSG_POLL), INTERVAL_MS);
        }
    }
}
