package support;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;

import app.base.ParcelReader;
import app.dispatch.DownloadNotification;
import app.dispatch.UrlInsertTask;
import app.executor.TaskExecutors;
import app.util.FileUtils;
import downloads.DownloadItem;
import engine.TransferListener;
import engine.TransferTask;

/**
 * Listens to the download service's transfers and keeps one notification per transfer (id =
 * the transfer's id) in the service's registry. It keeps the service's rows of running downloads
 * and tells the downloads screen and the browser with local broadcasts: "key_start" when a
 * download joins, "key_progress", "key_action_download_completed" (after its UrlDownload row is
 * written) and "key_error".
 */
public class DownloadNotifier implements TransferListener {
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
        notification.state = task.state.status;
        notification.progress = (int) task.soFar;
        notification.total = (int) task.total;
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

    @Override
    public void pending(TransferTask task) {
        service.handler.post(() -> {
            if (task.source == null) {
                task.source = new DownloadItem(task.getId(), task.url, task.path);
            }
            if (!service.downloadItems.contains(task.source)) {
                service.downloadItems.add(task.source);
            }
            showNotification(task);
            send(new Intent("key_start"));
        });
    }

    @Override
    public void started(TransferTask task) {
        service.handler.post(() -> {
            if (service.tasks.contains(task)) {
                showNotification(task);
            }
        });
    }

    @Override
    public void progress(TransferTask task) {
        int status = task.state.status;
        long soFar = task.soFar;
        long total = task.total;
        int speed = task.speed;
        service.handler.post(() -> {
            if (!service.tasks.contains(task)) {
                return;
            }
            service.downloadSpeed = speed;
            task.source.setProgress(total > 0 ? soFar * 100f / total : 0f);
            task.source.setSpeed(FileUtils.formatFileSize(soFar) + " / " + FileUtils.formatFileSize(Math.max(total, 0)));
            DownloadNotification notification = service.notificationRegistry.notifications.get(task.getId());
            if (notification != null) {
                notification.state = status;
                notification.progress = (int) soFar;
                notification.total = (int) total;
                notification.updateNotification();
            }
            send(new Intent("key_progress").putExtra("key_url_download_id_progress", task.getId()));
        });
    }

    @Override
    public void completed(TransferTask task) {
        // The row is written before the screens hear of it, so a reload finds it.
        TaskExecutors.getInstance().serialExecutor.execute(new UrlInsertTask(new UrlDownload(task.url, task.path), 0));
        TaskExecutors.getInstance().serialExecutor.execute(() -> service.handler.post(() -> {
            finish(task);
            send(new Intent("key_action_download_completed")
                    .putExtra("key_url_download_id_complete", task.getId())
                    .putExtra("key_finish", service.downloadItems.isEmpty()));
        }));
    }

    @Override
    public void error(TransferTask task, Throwable error) {
        String message = error.getMessage() != null ? error.getMessage() : error.toString();
        service.handler.post(() -> {
            finish(task);
            send(new Intent("key_error")
                    .putExtra("key_url_download_id_error", task.getId())
                    .putExtra("key_url_download_message_error", message));
        });
    }

    @Override
    public void paused(TransferTask task) {
        service.handler.post(() -> {
            if (service.tasks.contains(task)) {
                showNotification(task);
            }
        });
    }

    /** The transfer is over: its notification shows the end state and its rows go. */
    private void finish(TransferTask task) {
        if (service.notificationRegistry.notifications.get(task.getId()) != null) {
            showNotification(task);
        }
        service.tasks.remove(task);
        service.downloadItems.remove(task.source);
        service.urls.remove(task.source);
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
    }
}
