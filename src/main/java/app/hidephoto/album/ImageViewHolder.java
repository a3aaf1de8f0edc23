/*
 * Uses the binding's primary CardView as the item view and keeps the binding for ImageAdapter to
 * bind into.
 */
package app.hidephoto.album;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.views.AppBinder;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
	public final AppBinder binding;

	public ImageViewHolder(AppBinder views) {
		super((CardView) views.primary);
		this.binding = views;
	}
}
