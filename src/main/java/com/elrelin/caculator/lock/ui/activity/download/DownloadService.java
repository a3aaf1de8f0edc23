package com.elrelin.caculator.lock.ui.activity.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import app.dispatch.DownloadBinder;
import app.notification.NotificationRegistry;
import callbacks.EventReceiver;
import engine.TransferTask;
import processing.ContentHolder;
import queue.DownloadQueue;
import support.DownloadNotifier;

/**
 * Runs the vault's downloads. Links arrive as "key_send_url" broadcasts; EventReceiver (default
 * kind) pauses, resumes and deletes transfers, and app.work.TaskRunnable 13 queues new ones. A
 * start intent with the action "key_send_url" is handled as that broadcast (the browser starts the
 * service that way). The downloads screen binds to it through DownloadBinder.
 */
public class DownloadService extends Service {
    public static final int NOTIFICATION_ID = 112;

    /** 1 while a service instance is created, 0 otherwise. */
    public static int serviceState;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The transfers of this service; handlers read the list under both names. */
    public final ArrayList<TransferTask> tasks = new ArrayList<>();
    public final ArrayList downloadTasks = tasks;

    /** The engine queue; handlers read it under both names. */
    public final DownloadQueue queue = new DownloadQueue();
    public final app.processing.DownloadQueue downloadQueue = queue;

    /** Rows of the running downloads, under both names. */
    public final ArrayList downloadItems = new ArrayList();
    public final ArrayList downloads = downloadItems;

    /** Links waiting or running. */
    public final ArrayList<UrlDownloadExt> urls = new ArrayList<>();

    public final ContentHolder listHolder = new ContentHolder();

    public final NotificationRegistry notificationRegistry = new NotificationRegistry();

    public final DownloadNotifier notifier = new DownloadNotifier(this);

    public boolean paused;

    /** Current speed in Kb/s. */
    public int downloadSpeed;

    public EventReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        serviceState = 1;
        queue.listener = notifier;
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                DownloadNotifier.CHANNEL_ID, getString(R.string.dialog_title_download), NotificationManager.IMPORTANCE_LOW));
        receiver = new EventReceiver(8, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("key_pause");
        filter.addAction("key_action_show_notify");
        filter.addAction("key_action_id_delete_downloading_item");
        filter.addAction("key_send_url");
        filter.addAction("key_resume");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "key_send_url".equals(intent.getAction())) {
            receiver.onReceive(this, intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder(this);
    }

    /** Drops a deleted download from the running rows. */
    public void deleteDownload(int id) {
        for (int i = downloadItems.size() - 1; i >= 0; i--) {
            if (((UrlDownloadExt) downloadItems.get(i)).getId() == id) {
                downloadItems.remove(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        serviceState = 0;
        super.onDestroy();
    }
}
