/*
 * Handles the popup menu of a download row, which has two actions. Go to page opens the download's
 * URL in BrowserActivity, and delete removes the download. Kind 0 serves DownloadViewHolder rows,
 * where delete only shows a confirmation dialog. Any other kind serves DownloadListViewHolder
 * rows, where delete acts at once. It sends a local broadcast, drops the row from
 * DownloadActivity's list and cancels the row's notification. Only these two actions report the
 * click as handled.
 */
package app.dispatch;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.widget.a0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.calculator.lock.R;

import app.base.ParcelReader;
import app.dynamite.DynamiteUtils;
import app.notification.NotificationRegistry;

public final class ItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;

    public final int position;

    public final RecyclerView.ViewHolder viewHolder;

    public final UrlDownloadExt downloadExt;

    public ItemMenuClickListener(RecyclerView.ViewHolder viewHolder,
                                 final int position, final UrlDownloadExt downloadExt, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.position = position;
        this.downloadExt = downloadExt;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean returnState;
        switch (this.kind) {
            case 0:
                DownloadViewHolder viewHolder = (DownloadViewHolder) this.viewHolder;
                int itemId = item.getItemId();
                UrlDownloadExt exmod = this.downloadExt;
                com.google.android.material.internal.l_2 owner = viewHolder.owner;
                if (itemId == R.id.action_goToPage) {
                    DownloadActivity activity = (DownloadActivity) owner.e;
                    Intent intent = new Intent(activity, BrowserActivity.class);
                    // The URL travels as the key_url_goto_page extra.
                    intent.putExtra("key_url_goto_page", exmod.getUrl());
                    activity.startActivity(intent);

                    returnState = true;
                } else if (item.getItemId() == R.id.delete) {
                    DownloadActivity callback = (DownloadActivity) owner.e;
                    // This branch removes nothing itself. It only shows a confirmation dialog and
                    // passes the activity, position and item on to the object given as its action.
                    DynamiteUtils.showConfirmDialog(callback, callback.getString(R.string.delete),
                            callback.getString(R.string.message_delete_dialog),
                            callback.getString(R.string.cancel),
                            callback.getString(R.string.ok),
                            new a0_2(callback, this.position, exmod), false);

                    returnState = true;
                } else {
                    returnState = false;
                }
                break;
            default:
                DownloadListViewHolder holder = (DownloadListViewHolder) this.viewHolder;

                int menuId = item.getItemId();
                UrlDownload downloadExt = this.downloadExt;
                com.google.android.material.internal.l_2 owner2 = holder.owner;

                if (menuId == R.id.action_goToPage) {
                    DownloadActivity activity = (DownloadActivity) owner2.e;
                    Intent intent = new Intent(activity, BrowserActivity.class);
                    intent.putExtra("key_url_goto_page", downloadExt.getUrl());
                    activity.startActivity(intent);

                    returnState = true;
                } else if (item.getItemId() == R.id.delete) {
                    DownloadActivity downloadActivity = (DownloadActivity) owner2.e;

                    Intent intent = new Intent();
                    // The local broadcast carries the download id so a receiver can act on that
                    // download. It is sent before the row leaves the list.
                    intent.setAction("key_action_id_delete_downloading_item");
                    intent.putExtra("key_id_delete_downloading_item", downloadExt.getId());
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(downloadActivity).sendBroadcast(intent);
                    // position must still be this row's index in items. notifyDataSetChanged
                    // redraws everything, because every later row's index shifts.
                    downloadActivity.items.remove(this.position);
                    downloadActivity.adapter.notifyDataSetChanged();
                    downloadActivity.updateEmptyView();

                    // Drop the notification that belongs to the removed download
                    NotificationRegistry notificationRegistry = downloadActivity.downloadService.notificationRegistry;
                    int id = downloadExt.getId();
                    // The registry entry is looked up and removed by download id. If none exists,
                    // there is nothing to cancel.
                    SparseArray<DownloadNotification> sparseArray = notificationRegistry.notifications;
                    DownloadNotification holder1 = sparseArray.get(id);
                    if (holder1 != null) sparseArray.remove(id);
                    else holder1 = null;

                    if (holder1 != null) {
                        // The manager is null if that notification was never posted, so it is
                        // fetched here the same way DownloadNotification does.
                        if (holder1.notificationManager == null) {
                            holder1.notificationManager = (NotificationManager) ParcelReader.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        }
                        holder1.notificationManager.cancel(holder1.notificationId);
                    }
                    downloadActivity.invalidateOptionsMenu();

                    returnState = true;
                } else {
                    returnState = false;
                }
                break;
        }
        // True tells PopupMenu the click was handled, and false is returned for any other menu
        // item.
        return returnState;
    }
}
