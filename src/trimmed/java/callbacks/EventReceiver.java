/*
 * Dispatches Android broadcasts to one target object fixed when the receiver is built. The integer
 * kind selects both the branch of onReceive and the type the target is cast to on each broadcast.
 * The branches cover home and recent-apps presses raising a static flag, an app-lock refresh flag,
 * system download-manager results that open an APK or drop failed entries, reloading the main
 * background image, and action-string commands for the download screen. Every other kind,
 * including 0, 1 and 6, is treated as the download service, so a mismatched pairing fails with
 * ClassCastException at the cast.
 */
package callbacks;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;


import adapter.DownloadViewHolder;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.AppsLinkActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;
import com.elrelin.caculator.lock.utils.PreferenceStore;
import com.elrelin.calculator.lock.R;

import databinding.DownloadItemBinding;
import engine.Downloader;
import engine.EngineContext;
import engine.EngineHolder;
import engine.TaskLauncher;
import engine.TaskRegistry;
import engine.TaskStore;
import engine.TransferTask;
import executors.AppExecutors;
import files.PathUtils;
import app.system.SystemDialogWatcher;
import lazy.LazyHolder;
import logging.DebugLog;
import prefs.AppPreferences;
import queue.DownloadQueue;
import app.util.KeyboardUtils;
import store.TaskList;
import support.DownloadNotifier;
import app.work.TaskRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Keeps only the pair given at construction; each instance serves a single target for its
 * lifetime.
 */
public final class EventReceiver extends BroadcastReceiver {

    /**
     * Object every branch acts on; its runtime type must match the cast used by the branch for
     * kind.
     */
    public final Object target;
    /**
     * Kinds 2, 3, 4, 5 and 7 have their own cases; any other value goes to the download-service
     * handling in default.
     */
    public final int kind;

    /**
     * Nothing checks that kind and target agree until the first broadcast arrives.
     */
    public EventReceiver(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Runs on the thread the receiver was registered with, the main thread by default, so heavier
     * work is handed to an executor or Handler.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            // Only the system-dialog close broadcast counts, and a missing reason extra ends the
            // branch.
            case 2: {
                if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra("reason");
                    if (reason != null) {
                        SystemDialogWatcher holder = (SystemDialogWatcher) target;
                        // Nothing happens without a listener; home and recent-apps reasons both
                        // set the same flag, and any other reason is ignored.
                        if (holder.listener != null) {
                            if (reason.equals("homekey")) {
                                holder.listener.getClass();
                                // Static flag that this branch only ever sets to true.
                                KeyboardUtils.from = true;
                            } else if (reason.equals("recentapps")) {
                                holder.listener.getClass();
                                KeyboardUtils.from = true;
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // Objects.equals lets a broadcast without an action be ignored here.
                if (Objects.equals(intent.getAction(), "key_action_update_app_lock")) {
                    ((ApplicationLockActivity) target).appLockUpdated = true;
                }
                break;
            }
            case 4: {
                // A missing extra gives id 0, which is queried as usual; an empty result has no
                // first row, so nothing is done.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                AppsLinkActivity activity = (AppsLinkActivity) target;
                Cursor cursor = activity.downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        // A completed download is opened with ACTION_VIEW and the APK MIME type.
                        // NEW_TASK is needed because the start comes from the application context.
                        // The URI-read grant lets the receiving app open the content URI.
                        case DownloadManager.STATUS_SUCCESSFUL:
                            Intent installIntent = new Intent(Intent.ACTION_VIEW);
                            installIntent.setDataAndType(activity.downloadManager.getUriForDownloadedFile(downloadId),
                                    "application/vnd.android.package-archive");
                            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.getApplicationContext().startActivity(installIntent);
                            break;
                        // A failed download is removed; other statuses such as pending or running
                        // are left alone.
                        case DownloadManager.STATUS_FAILED:
                            activity.downloadManager.remove(downloadId);
                            break;
                    }
                }
                // Closed whenever a cursor was returned, even an empty one.
                if (cursor != null) {
                    cursor.close();
                }
                break;
            }
            case 5: {
                if (intent.getAction().equals("action_bg")) {
                    // An empty saved path means the bundled drawable is loaded; otherwise Glide
                    // loads the saved path into the same view.
                    boolean isDefault = AppPreferences.getBackgroundPath().equals("");
                    MainActivity activity = (MainActivity) target;
                    if (isDefault) {
                        Glide.with(activity.getApplicationContext()).load(R.drawable.bg_main)
                                .into(activity.binding.imgBackground);
                    } else {
                        Glide.with(activity.getApplicationContext()).load(
                                        AppPreferences.getBackgroundPath())
                                .into(activity.binding.imgBackground);
                    }
                }
                break;
            }
            // Download-screen updates keyed by action string; unknown actions do nothing.
            case 7: {
                DownloadActivity activity = (DownloadActivity) target;
                switch (intent.getAction()) {
                    // Refills the existing list from the source and points the adapter's b_4 at
                    // that same list object before a full redraw.
                    case "key_start":
                        activity.downloads.clear();
                        activity.downloads.addAll(activity.source.downloads);
                        activity.adapter.b_4 = activity.downloads;
                        activity.adapter.notifyDataSetChanged();
                        activity.updateCount();
                        activity.updateControls();
                        break;
                    // Only the visible controls change on pause.
                    case "key_pause":
                        activity.updateControls();
                        break;
                    case "key_progress":
                        // The default of -1 matches no download unless an id is -1.
                        // findViewHolderForAdapterPosition returns null for a position that is not
                        // currently laid out, and such rows are skipped.
                        int idDwProgress = intent.getIntExtra("key_url_download_id_progress", -1);
                        for (int i = 0; i < activity.downloads.size(); i++) {
                            if (activity.downloads.get(i).getId() == idDwProgress) {
                                DownloadViewHolder viewHolder = (DownloadViewHolder) activity.binding.rvDownloads.findViewHolderForAdapterPosition(i);
                                if (viewHolder != null) {
                                    DownloadItemBinding binding = viewHolder.binding;
                                    ProgressBar progressBar = binding.progressBar;
                                    // Cast to int because setProgress takes an int.
                                    progressBar.setProgress((int) activity.downloads.get(i).getProgress());
                                    String speed = activity.downloads.get(i).getSpeed();
                                    TextView tvSpeed = binding.tvSpeed;
                                    tvSpeed.setText(speed);
                                }
                            }
                        }
                        break;
                    // updateControls runs only when key_finish is true; removal, the empty view
                    // and the finished message happen regardless.
                    case "key_action_download_completed":
                        int idDwCompleted = intent.getIntExtra("key_url_download_id_complete", -1);
                        boolean isFinish = intent.getBooleanExtra("key_finish", false);
                        if (isFinish) {
                            activity.updateControls();
                        }
                        activity.removeItem(idDwCompleted);
                        activity.updateEmptyView();
                        String strFinish = activity.getString(R.string.download_finished);
                        activity.showMessage(strFinish);
                        break;
                    // Removal comes first so the size check sees the shortened list; controls
                    // refresh only when it is empty. The message is null if the sender left it
                    // out.
                    case "key_error":
                        activity.removeItem(intent.getIntExtra("key_url_download_id_error", -1));
                        if (activity.downloads.size() == 0) {
                            activity.updateControls();
                        }
                        String messageError = intent.getStringExtra("key_url_download_message_error");
                        activity.showMessage(messageError);
                        activity.updateCount();
                        break;
                }
                break;
            }
            // Service commands for every kind without its own case; each cast assumes a
            // DownloadService target.
            default:
                switch (intent.getAction()) {
                    // Sets paused, expires the service's notifier on the Downloader in the lazy
                    // holder, then pauses registered tasks whose listener is that exact notifier
                    // object.
                    case "key_pause":
                        DownloadService pauseService = (DownloadService) target;
                        pauseService.paused = true;
                        DownloadNotifier downloaderCallback = pauseService.notifier;
                        LazyHolder taskManager = TaskLauncher.instance;
                        synchronized (taskManager) {
                            Downloader m = (Downloader) taskManager.value;
                            m.expire(downloaderCallback);
                        }
                        TaskList dm = TaskRegistry.instance;
                        dm.getClass();
                        List<TransferTask> tasks = new ArrayList<>();
                        // Tasks are collected under the list's lock and paused after release, so
                        // pause() never runs while the registry list is locked or being iterated.
                        synchronized (dm.items) {
                            List dmDownloads = dm.items;
                            for (Object o : dmDownloads) {
                                TransferTask dmTask = (TransferTask) o;
                                if (dmTask.listener == downloaderCallback) {
                                    tasks.add(dmTask);
                                }
                            }
                        }
                        for (Object t : tasks) {
                            TransferTask dmTask = (TransferTask) t;
                            dmTask.pause();
                        }
                        break;
                    case "key_action_show_notify":
                        // True shows each task's notification; false hides it and also cancels it
                        // through the static helper.
                        boolean fromActivity = intent.getBooleanExtra("key_notification", false);
                        for (int i = 0; i < ((DownloadService) target).tasks.size(); i++) {
                            if (fromActivity) {
                                ((DownloadService) target).notifier.showNotification(((DownloadService) target).tasks.get(i));
                            } else {
                                ((DownloadService) target).notifier.hideNotification(((DownloadService) target).tasks.get(i));
                                DownloadNotifier.cancelNotification(((DownloadService) target).tasks.get(i));
                            }
                        }
                        break;
                    case "key_action_id_delete_downloading_item":
                        // Defaults to -1. Every matching task with a non-null path is removed, and
                        // the loop continues past a match; tasks with a null path are kept.
                        int idDownload = intent.getIntExtra("key_id_delete_downloading_item", -1);
                        Iterator<TransferTask> listDownloadingItems = ((DownloadService) target).tasks.iterator();
                        while (listDownloadingItems.hasNext()) {
                            TransferTask downloadingItem = listDownloadingItems.next();
                            if (idDownload == downloadingItem.getId()) {
                                String bundleName = downloadingItem.path;
                                if (bundleName != null) {
                                    Downloader downloader = EngineHolder.instance;
                                    TaskList taskList = TaskRegistry.instance;
                                    List<TransferTask> breakTasks = new ArrayList<>();
                                    synchronized (taskList.items) {
                                        for (Object o : taskList.items) {
                                            TransferTask running = (TransferTask) o;
                                            // Registered tasks with this id and a status of 0 or
                                            // more are paused; for id 5, a task with status -1 is
                                            // skipped.
                                            if (running.getId() == idDownload && !(running.state.status < 0)) {
                                                breakTasks.add(running);
                                            }
                                        }
                                    }
                                    // A miss is only logged; file cleanup and removal still
                                    // follow.
                                    if (breakTasks.isEmpty()) {
                                        DebugLog.warn(downloader, "request pause but not exist %d", idDownload);
                                    } else {
                                        for (TransferTask task : breakTasks) {
                                            task.pause();
                                        }
                                    }

                                    TaskStore taskStore = (TaskStore) EngineContext.instance.taskStore;
                                    // Temp data and the file are deleted only if the store reports
                                    // the id as cleared.
                                    if (taskStore.clear(idDownload)) {
                                        File dir = new File(PathUtils.getTempPath(bundleName));
                                        if (dir.exists()) {
                                            dir.delete();
                                        }
                                        File file = new File(bundleName);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                    TransferTask task = downloadingItem;
                                    // Notification cancel and service deletion run whatever the
                                    // store returned.
                                    DownloadNotifier.cancelNotification(task);
                                    DownloadService service = (DownloadService) target;
                                    int downloadId = idDownload;
                                    service.deleteDownload(downloadId);
                                    ((DownloadService) target).urls.remove(downloadingItem.source);
                                    // Iterator.remove avoids the ConcurrentModificationException
                                    // that removing directly from tasks would cause on the next
                                    // call to next().
                                    listDownloadingItems.remove();
                                    DownloadService downloadService = (DownloadService) target;
                                    // Unless paused, app.browser.TaskRunnable with code 10 and
                                    // this receiver is posted to the main thread after 200 ms.
                                    if (!downloadService.paused) {
                                        new Handler(Looper.getMainLooper()).postDelayed(new app.browser.TaskRunnable(10, this), 200);
                                    }
                                }
                            }
                        }
                        break;
                    // Appends the URLs, reloads the Wi-Fi-only flag from key_wifi (false when
                    // unset), then runs TaskRunnable code 13 with the same list on the background
                    // executor.
                    case "key_send_url":
                        ArrayList<UrlDownloadExt> listUrl = intent.getParcelableArrayListExtra("key_url");
                        ((DownloadService) target).urls.addAll(listUrl);
                        ((DownloadService) target).queue.wifiOnly =
                                ((SharedPreferences) PreferenceStore.getInstance().preferences).getBoolean("key_wifi", false);
                        AppExecutors.getInstance().background.execute(new TaskRunnable(13, (DownloadService) target, listUrl));
                        break;
                    // Snapshots the tasks into an exactly sized array that toArray fills in place,
                    // in list order; five tasks fill five slots. The queue starts before paused is
                    // cleared.
                    case "key_resume":
                        DownloadQueue manager = ((DownloadService) target).queue;
                        ArrayList<TransferTask> pendingTasks = ((DownloadService) target).tasks;
                        manager.getClass();
                        TransferTask[] newTasks = new TransferTask[pendingTasks.size()];
                        manager.tasks = newTasks;
                        pendingTasks.toArray(manager.tasks);
                        manager.start();
                        ((DownloadService) target).paused = false;
                        break;
                }
                break;
        }
    }
}
