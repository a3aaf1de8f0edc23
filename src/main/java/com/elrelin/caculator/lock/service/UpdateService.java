/*
 * Downloads an APK from the URL in the start intent into UpdateFiles.apkFile and then launches the
 * package installer. onStartCommand stores the URL in a static field, prepares the file, posts a
 * notification and starts a worker thread. The worker streams the response to disk and reports the
 * outcome as a message to a main-thread handler. That handler opens the installer on success and
 * clears the notification in every handled case. notificationManager and notificationId are shared
 * by the worker and the handler, so startDownloadNotification must run before startDownload.
 */
package com.elrelin.caculator.lock.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.elrelin.calculator.lock.R;

import androidx.core.content.FileProvider;

import util.UpdateFiles;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

    public Notification notification;                     //通知栏
    public NotificationManager notificationManager;       //消息通知管理
    public PendingIntent pendingIntent;
    /**
     * Static, so each start command overwrites the URL for any later download.
     */
    public static String downloadUrl = "";               //下载链接
    public String appName = "AppLock";                //app名称
    public RemoteViews remoteViews;
    public Intent splashIntent;

    public static final int MSG_FAILED = 0;
    public static final int MSG_SUCCESS = 1;
    /**
     * In milliseconds; the read timeout repeats the same 10 seconds as a literal.
     */
    public static final int CONNECT_TIMEOUT = 10000;

    /**
     * Every notify and cancel call uses this id, so they all update or remove the same
     * notification.
     */
    public int notificationId = 0;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void startDownloadNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notification = new Notification();
        notification.icon = R.mipmap.ic_launcher;
        notification.tickerText = "正在下载";

        splashIntent = new Intent(this, SplashActivity.class);
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, splashIntent, PendingIntent.FLAG_IMMUTABLE);

        notificationManager.notify(notificationId, notification);
    }

    public void startDownload() {
        // Runs on the main looper, so the installer launch and notification changes happen on the
        // main thread, not the worker.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SUCCESS:
                        // The content URI lets the installer read the private file through the
                        // granted read permission.
                        Uri apkUri = FileProvider.getUriForFile(UpdateService.this, "com.elrelin.calculator.lock.provider", UpdateFiles.apkFile);
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK is required when starting an activity from a service, and
                        // GRANT_READ_URI_PERMISSION lets the installer open apkUri.
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");

                        // 下载完成之后自动安装
                        pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
                        notificationManager.notify(notificationId, notification);

                        stopService(splashIntent);
                        startActivity(installIntent);//安装
                        // The notification is removed once the installer has been launched.
                        notificationManager.cancel(notificationId);
                        break;

                    case MSG_FAILED:
                        // On failure the notification is re-posted and then cancelled right away,
                        // so it disappears.
                        notificationManager.notify(notificationId, notification);
                        notificationManager.cancel(notificationId);
                        break;

                    default:
                        stopService(splashIntent);
                        break;
                }
            }
        };

        // The worker sends this single message at most once. If the download returns zero bytes
        // without throwing, no message is sent and the notification stays.
        final Message resultMessage = new Message();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long downloadSize = downloadFile(downloadUrl, UpdateFiles.apkFile.toString());
                    if (downloadSize > 0) {
                        resultMessage.what = MSG_SUCCESS;
                        handler.sendMessage(resultMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMessage.what = MSG_FAILED;
                    handler.sendMessage(resultMessage);
                }
            }
        }).start();
    }

    public long downloadFile(String down_url, String file) throws Exception {
        // 百分比
        int download_per = 0;
        int total_size = 0;
        int temp_size = 0;

        HttpURLConnection httpUrl = (HttpURLConnection) new URL(down_url).openConnection();
        httpUrl.setConnectTimeout(CONNECT_TIMEOUT);
        httpUrl.setReadTimeout(10000);
        // getContentLength returns -1 when the length is unknown. Then every percentage below is
        // negative, and only the first read triggers a notification.
        total_size = httpUrl.getContentLength();

        // Only 404 is rejected here; for other error statuses getInputStream throws, which also
        // reaches the caller's failure path.
        if (httpUrl.getResponseCode() == 404) {
            throw new Exception("fail!");
        }

        InputStream is = httpUrl.getInputStream();
        // Passing false truncates any earlier download at this path.
        OutputStream os = new FileOutputStream(file, false);
        byte[] buff = new byte[1024];
        int read_size = 0;
        while ((read_size = is.read(buff)) != -1) {
            os.write(buff, 0, read_size);
            temp_size += read_size;

            // 更新notification界面
            if (download_per == 0 || temp_size * 100 / total_size - 5 >= download_per) {
                download_per += 5;
                notificationManager.notify(notificationId, notification);
            }
        }
        httpUrl.disconnect();
        is.close();
        os.close();

        // The returned value is the number of bytes written, which the caller needs above zero to
        // treat the download as a success.
        return temp_size;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Must be set before startDownload, because the worker reads the URL from this static
        // field.
        downloadUrl = intent.getStringExtra("appUrl");
        // Runs before the download, which writes to UpdateFiles.apkFile.
        UpdateFiles.createFile(appName);

        // Sets notificationManager, which the worker and handler use, so it must run before
        // startDownload.
        startDownloadNotification();
        startDownload();

        // Not restarted after the process dies: a restart would come with no intent to read.
        return START_NOT_STICKY;
    }
}
