package app.system;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import app.tasks.CloseSystemDialogsListener;

/**
 * Holds a screen's receiver for ACTION_CLOSE_SYSTEM_DIALOGS (Home or Recents pressed): the screen,
 * the filter, the receiver and whether it is registered now. BaseActivity registers it in onStart
 * and drops it in onStop.
 */
public final class SystemDialogWatcher {
    public Activity activity;
    public IntentFilter filter;
    public BroadcastReceiver receiver;
    public CloseSystemDialogsListener listener;
    public boolean isRegistered;
}
