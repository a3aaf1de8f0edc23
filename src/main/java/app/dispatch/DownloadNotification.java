/*
 * Builds and refreshes the custom notification for one download run by DownloadService. The
 * constructor prepares a RemoteViews layout and a builder whose tap opens a back stack ending at
 * the calculator screen. It also starts an asynchronous Glide load of the app icon, which
 * NotificationIconListener later writes into the layout. Callers set state, progress and total,
 * then call updateNotification. That method rewrites the layout for the state and posts it under
 * notificationId, so repeated calls replace one notification instead of adding new ones.
 */
package app.dispatch;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;
import com.elrelin.calculator.lock.R;

import app.base.ParcelReader;
import app.state.AppStateHelper;
import app.util.FileUtils;

public final class DownloadNotification {

    public final DownloadService service;

    public final RemoteViews remoteViews;

    public final NotificationCompat.Builder builder;

    /**
     * Download size in the same unit as progress. It is formatted by FileUtils.formatFileSize and
     * used as the divisor for the percentage.
     */
    public int total;

    /**
     * Amount received so far, in the same unit as total.
     */
    public int progress;

    /**
     * Status read by updateNotification: 6 started, 5 retry, 3 downloading, 1 pending, -1 error,
     * -2 paused, -3 completed, -4 warning. Any other value, including the initial 0, leaves the
     * layout as it is but still reposts.
     */
    public int state;

    /**
     * Id passed to notify and to cancel, so each download's notification is replaced in place and
     * can be removed on its own.
     */
    public int notificationId;

    public String fileName;

    /**
     * Fetched lazily on the first post. ItemMenuClickListener fills it the same way before
     * cancelling.
     */
    public NotificationManager notificationManager;

    public DownloadNotification(DownloadService downloadService, int id, String fileName, String channelId) {
        this.service = downloadService;
        this.state = 0;
        this.notificationId = id;
        this.fileName = fileName;

        Context context = downloadService.getApplicationContext();

        // The stack holds MainActivity's declared parents, then DownloadActivity, then
        // CalculatorActivity on top with key_download set. A tap therefore lands on the
        // calculator, with the download list beneath it.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(new ComponentName(context, MainActivity.class));
        Intent intent = new Intent(downloadService.getApplicationContext(), DownloadActivity.class);
        taskStackBuilder.addNextIntent(intent);
        Intent intent2 = new Intent(downloadService.getApplicationContext(), CalculatorActivity.class);
        intent2.putExtra("key_download", true);
        taskStackBuilder.addNextIntent(intent2);


        PendingIntent pendingIntent;
        NotificationCompat.Builder builder2;
        int i = Build.VERSION.SDK_INT;
        // Request code 1 with FLAG_UPDATE_CURRENT makes every notification built here share and
        // refresh one PendingIntent. Android 12 and later require an explicit mutability flag,
        // hence FLAG_IMMUTABLE.
        pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // ParcelReader.appContext supplies the package name and the builder context, so it must be
        // set before any notification is created.
        remoteViews = new RemoteViews(ParcelReader.appContext.getPackageName(), R.layout.notification_download);

        if (i < Build.VERSION_CODES.O) {
            // Without channels the builder itself carries the lights and the minimum priority
            NotificationCompat.Builder builder3 = new NotificationCompat.Builder(ParcelReader.appContext, channelId);
            builder3.setDefaults(Notification.DEFAULT_LIGHTS);

            builder3.setPriority(-2);

            builder2 = builder3;
        } else {
            builder2 = new NotificationCompat.Builder(ParcelReader.appContext, channelId);
        }


        // Loads, as a bitmap, the square image of the icon entry chosen by
        // AppStateHelper.getIconIndex(). The result arrives later through
        // NotificationIconListener, so the first posts can show the layout without the icon.
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(ParcelReader.appContext).asBitmap().load(u0.e_2.j().get(AppStateHelper.getIconIndex()).getIconSquare()).listener(new NotificationIconListener(this));
        requestBuilder.submit();

        builder = builder2;

        builder2.setCustomContentView(remoteViews);
        builder2.setSmallIcon(R.drawable.ic_notifications);
        // Silent, so the frequent progress reposts make no sound or vibration.
        builder2.setSilent(true);
        builder2.setContentIntent(pendingIntent);
    }

    /**
     * Writes the texts and progress bar for the current state into the shared RemoteViews, then
     * builds and posts the notification. Views that a state does not touch keep their earlier
     * content, because the same RemoteViews object is reused on every call.
     */
    public final void updateNotification() {
        switch (this.state) {
            case 6:
                remoteViews.setTextViewText(R.id.txt_progress, ParcelReader.appContext.getString(R.string.started));
                remoteViews.setTextViewText(R.id.txt_file_name, this.fileName);
                // Indeterminate bar, as no amount is shown in this state.
                remoteViews.setProgressBar(R.id.pb_download, 100, 0, true);
                break;
            case 5:
                remoteViews.setTextViewText(R.id.txt_progress, ParcelReader.appContext.getString(R.string.retry));
                break;
            case 3:
                StringBuilder stringBuilder = new StringBuilder();

                int progress1 = this.progress;
                String progressFormatted = FileUtils.formatFileSize(progress1);
                stringBuilder.append(progressFormatted);
                stringBuilder.append(" / ");

                int total = this.total;
                String totalformatted = FileUtils.formatFileSize(total);
                stringBuilder.append(totalformatted);

                remoteViews.setTextViewText(R.id.txt_progress, stringBuilder.toString());
                DownloadService downloadService = this.service;

                // Speed comes from the service and switches to Mb/s at 1000, using integer
                // division. For example, 2500 becomes 2 Mb/s, while 999 stays 999 Kb/s.
                int speed = downloadService.downloadSpeed;
                String kbpsUnit = " Kb/s";
                String mbpsUnit = " Mb/s";
                int intensity;
                if (speed >= 1000) {
                    intensity = speed / 1000;
                    remoteViews.setTextViewText(R.id.txt_speed, new StringBuilder()
                            .append(intensity)
                            .append(mbpsUnit)
                            .toString());
                } else {
                    intensity = speed;
                    remoteViews.setTextViewText(R.id.txt_speed, new StringBuilder()
                            .append(intensity)
                            .append(kbpsUnit)
                            .toString());
                }

                double done = progress1;
                double size = total;
                // The percentage is computed in double, then truncated to 0 to 100. For example,
                // progress 750 of total 2000 gives 37.5, which shows as 37.
                int percent = (int)(done * 1.0d / size * 100.0d);
                remoteViews.setProgressBar(R.id.pb_download, 100, percent, false);
                remoteViews.setTextViewText(R.id.txt_file_name, this.fileName);
                break;
            case 1:
                // Indeterminate bar, so the total and progress passed here do not show as a fill
                // level.
                remoteViews.setProgressBar(R.id.pb_download, this.total, this.progress, true);
                remoteViews.setTextViewText(R.id.txt_progress, ParcelReader.appContext.getString(R.string.pending));
                break;
            case -1:
                remoteViews.setTextViewText(R.id.txt_progress, ParcelReader.appContext.getString(R.string.error));
                break;
            case -2:
                remoteViews.setTextViewText(R.id.txt_progress, ParcelReader.appContext.getString(R.string.pause));
                // The speed text is cleared so no stale rate shows while paused. The bar keeps the
                // percentage reached so far.
                remoteViews.setTextViewText(R.id.txt_speed, "");
                int current = this.progress;
                int percentDone = (int)((double)current * 1.0D / (double)this.total * 100.0D);
                remoteViews.setProgressBar(R.id.pb_download, 100, percentDone, false);
                break;
            case -3:
                remoteViews.setTextViewText(R.id.txt_progress, ParcelReader.appContext.getString(R.string.completed));
                remoteViews.setTextViewText(R.id.txt_speed, "");
                remoteViews.setProgressBar(R.id.pb_download, 100, 100, false);
                break;
            case -4:
                remoteViews.setTextViewText(R.id.txt_progress, ParcelReader.appContext.getString(R.string.warn));
                break;
            default:
                break;
        }


        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager)ParcelReader.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationManager notificationManager2 = this.notificationManager;
        NotificationCompat.Builder builder2 = this.builder;
        // build runs on every call, so the freshly edited RemoteViews goes out with each post.
        Notification notification = builder2.build();
        notificationManager2.notify(this.notificationId, notification);
    }
}
