/*
 * Binder that carries a DownloadService reference, so a client that receives it from a bind can
 * call the service directly.
 */
package app.dispatch;

import android.os.Binder;

import com.elrelin.caculator.lock.ui.activity.download.DownloadService;

public final class DownloadBinder extends Binder {
    public final DownloadService service;

    public DownloadBinder(DownloadService service) {
        super();
        this.service = service;
    }
}
