package app.notification;

import android.util.SparseArray;

import app.dispatch.DownloadNotification;

/** The download notifications shown, by download id. */
public class NotificationRegistry {
    public final SparseArray<DownloadNotification> notifications = new SparseArray<>();
}
