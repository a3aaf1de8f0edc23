package callbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.dispatch.DownloadBinder;

import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;
import com.google.android.material.internal.l_2;

/**
 * Built copy of the first-commit switch class (whole form in src/pending): only the downloads
 * screen's binding to DownloadService (default kind); the Play Core, billing-override and
 * lock-worker kinds wait with their classes.
 */
public final class ServiceConnectionImpl implements ServiceConnection {

    public final int kind;
    public final Object owner;

    public ServiceConnectionImpl(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onNameChanged(ComponentName name) {
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.kind) {
            default: {
                DownloadService downloadService = ((DownloadBinder) service).service;
                DownloadActivity activity = (DownloadActivity) this.owner;
                activity.downloadService = downloadService;
                activity.downloadItems.clear();
                activity.downloadItems.addAll(activity.downloadService.downloads);
                l_2 adapter = activity.adapter;
                adapter.b_4 = activity.downloadItems;
                adapter.notifyDataSetChanged();
                activity.updateViews();
                activity.onServiceBound();
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            default:
        }
    }
}
