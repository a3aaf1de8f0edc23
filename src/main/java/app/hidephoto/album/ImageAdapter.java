/*
 * Binds a RecyclerView of image previews whose items may be HideImageExt, PhotoItem or HideImage.
 * onCreateViewHolder inflates a photo item through AppBinder into an ImageViewHolder, and
 * onBindViewHolder loads the item's path with Glide into the secondary view, adding an overflow
 * count on the fifth cell.
 */
package app.hidephoto.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.files.entity.HideImageExt;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;

import app.views.AppBinder;
import util.RateHelper;

import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {

	/**
	 * Its size alone gives getItemCount; totalCount only feeds the overflow count.
	 */
	public final List data;
	public final int totalCount;

	public ImageAdapter(int totalCount, List data) {
		this.data = data;
		this.totalCount = totalCount;
	}

	@Override
	public final int getItemCount() {
		return this.data.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ImageViewHolder imageHolder = (ImageViewHolder) holder;
		// Items of any other type get no image load here.
		Object obj = this.data.get(position);
		AppBinder binding = imageHolder.binding;
		if (obj instanceof HideImageExt) {
			Glide.with(imageHolder.itemView.getContext()).load(((HideImageExt) obj).getNewPathUrl()).into((AppCompatImageView) binding.secondary);
		} else {
			if (obj instanceof PhotoItem) {
				Glide.with(imageHolder.itemView.getContext()).load(((PhotoItem) obj).getPathPhoto()).into((AppCompatImageView) binding.secondary);
			} else {
				if (obj instanceof HideImage) {
					Glide.with(imageHolder.itemView.getContext()).load(((HideImage) obj).getNewPathUrl()).into((AppCompatImageView) binding.secondary);
				}
			}
		}

		// The fifth cell shows how many images are left beyond the preview
		int more = totalCount - 5;
		// Example: totalCount 12 gives more 7, so position 4 gets "7 +"; at totalCount 5 or less,
		// more is not positive and showMore is false.
		boolean showMore = position == 4 && more > 0;

		RateHelper.toggleVisibility((View) binding.quaternary, 8, showMore);
		TextView moreText = (TextView) binding.tertiary;
		RateHelper.toggleVisibility(moreText, 8, showMore);
		// The text is set on every position while more is positive, but its visibility is passed
		// the same showMore flag as the quaternary view.
		if (more > 0) {
			moreText.setText(more + " +");
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new ImageViewHolder(AppBinder.inflatePhotoItem(inflater, parent));
	}
}
