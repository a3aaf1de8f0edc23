/*
 * Receives the bitmap from the Glide load started by DownloadNotification and puts it into that
 * notification's RemoteViews. It does not repost, so the icon appears with the next
 * updateNotification call.
 */
package app.dispatch;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;
import com.elrelin.calculator.lock.R;

public final class NotificationIconListener implements com.bumptech.glide.request.RequestListener {

    public final DownloadNotification notification;

    public NotificationIconListener(DownloadNotification downloadNotification) {
        this.notification = downloadNotification;
    }

    @Override
    public final boolean onResourceReady(Object object, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) object;
        this.notification.remoteViews.setImageViewBitmap(R.id.icon_app, bitmap);
        // Returning true tells Glide the result is handled, so no target gets it. A failed load
        // also returns true and leaves the layout unchanged.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        return true;
    }
}
