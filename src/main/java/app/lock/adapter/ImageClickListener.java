/*
 * Callback contract taking an image Uri and its list position. ImagePreviewViewHolder implements
 * it to bind its rows.
 */
package app.lock.adapter;

import android.net.Uri;

public interface ImageClickListener {
    void onImageClick(Uri imageUrl, int position);
}
