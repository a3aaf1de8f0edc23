package support;

import android.app.NotificationManager;
import android.content.Context;

import com.elrelin.caculator.lock.ui.activity.download.DownloadService;

import app.base.ParcelReader;
import app.dispatch.DownloadNotification;
import engine.TransferTask;

/**
 * Listens to the download service's transfers and keeps one notification per transfer (id =
 * the transfer's id) in the service's registry.
 */
public class DownloadNotifier {
    public static final String CHANNEL_ID = "download_channel";

    public final DownloadService service;

    public DownloadNotifier(DownloadService service) {
        this.service = service;
    }

    public void showNotification(TransferTask task) {
        int id = task.getId();
        DownloadNotification notification = service.notificationRegistry.notifications.get(id);
        if (notification == null) {
            notification = new DownloadNotification(service, id, task.fileName, CHANNEL_ID);
            service.notificationRegistry.notifications.put(id, notification);
        }
        notification.updateNotification();
    }

    public void hideNotification(TransferTask task) {
        service.notificationRegistry.notifications.remove(task.getId());
    }

    public static void cancelNotification(TransferTask task) {
        if (ParcelReader.appContext == null) {
            return;
        }
        NotificationManager manager = (NotificationManager)
                ParcelReader.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(task.getId());
        }
    }
}
