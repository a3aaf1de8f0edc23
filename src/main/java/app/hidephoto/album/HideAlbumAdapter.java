/*
 * RecyclerView adapter for the hidden album list, running in one of two modes fixed by the
 * constructor that builds it: photo albums or video albums. Positions 0 and 1 are two fixed album
 * rows taken from defaultAlbum and downloadAlbum, and every later position shows
 * items.get(position - 2). getItemViewType maps positions to types 1, 2 and 3, onCreateViewHolder
 * turns each type into a holder for the current mode, and onBindViewHolder fills the holder and
 * attaches listeners that call back into this adapter's stored callbacks. Selection state lives in
 * the items' enable flags, while selectMode is read when group rows are bound.
 */
package app.hidephoto.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.k2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.files.entity.PhotoAlbumExt;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;

import app.adapter.ContactAdapter2;
import app.dispatch.ItemClickListener;
import app.util.RateHelper;
import app.video2.ActionClickListener;
import app.video2.AlbumItemClickAction;
import app.video2.VideoAlbumHolder;
import app.video2.VideoAlbumSupplier;
import app.video2.VideoGroupHolder;
import app.video2.VideoItemHolder;
import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HideAlbumAdapter extends RecyclerView.Adapter {
    /**
     * Stored as Object because the class differs by mode, PhotoAlbumItem for photos and
     * VideoAlbumItem for videos; binding casts it back to match.
     */
    public final Object defaultAlbum;
    public final Object downloadAlbum;
	/**
	 * The caller's list is kept by reference rather than copied, so the caller's later changes
	 * show up after a notify call.
	 */
	public final ArrayList items;
	/**
	 * Read only while binding, so a change to it shows up only once the rows are rebound, for
	 * example after notifyDataSetChanged.
	 */
	public boolean selectMode;

	/**
	 * Held as Function because the two constructors pass different callback types; in photo mode
	 * it is reached from the first fixed row's AlbumItemClick.
	 */
	public final Function onDefaultClick;

	public final Function onDownloadClick;
	
	public final Function2 onItemTap;
	/**
	 * Long presses on group rows reach this callback through AlbumItemLongClick, with the item and
	 * its position as arguments.
	 */
	public final Function2 onItemLongPress;

	// 0 for photo albums, 1 for video albums
	public final int kind;

    /**
     * Photo-mode constructor: the three data arguments must be non-null, while the four callbacks
     * are stored unchecked.
     */
    public HideAlbumAdapter(PhotoAlbumItem photoAlbumItem, PhotoAlbumItem photoAlbumItem2, ArrayList dataGroupPhoto, AlbumMenuAction albumMenuAction, AlbumMenuAction albumMenuAction2, AlbumItemAction albumItemAction, AlbumItemAction albumItemAction2) {
        // kind is set first; every switch in this class branches on it.
        this.kind = 0;
        Intrinsics.checkNotNullParameter(photoAlbumItem, "default");
        Intrinsics.checkNotNullParameter(photoAlbumItem2, "download");
        Intrinsics.checkNotNullParameter(dataGroupPhoto, "dataGroupPhoto");
        this.defaultAlbum = photoAlbumItem;
        this.downloadAlbum = photoAlbumItem2;
        this.items = dataGroupPhoto;
        this.onDefaultClick = albumMenuAction;
        this.onDownloadClick = albumMenuAction2;
        this.onItemTap = albumItemAction;
        this.onItemLongPress = albumItemAction2;
    }

    /**
     * Clears the enable flag on every group and then redraws all rows; selectMode and any
     * selection count kept by the activity are left unchanged here.
     */
    public final void clearSelection() {
        Iterator it;
        switch (this.kind) {
            case 0:
                // The cast on each element differs by mode, so a list holding the wrong type
                // throws ClassCastException at its first element.
                it = this.items.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    ((PhotoAlbumExt) next).setEnable(false);
                }
                notifyDataSetChanged();
				return;

            default:
                it = this.items.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                
                while (it.hasNext()) {
                    Object next2 = it.next();
                    Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                    ((VideoAlbumItem) next2).setEnable(false);
                }
                notifyDataSetChanged();
				return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
				return this.items.size() + 2;

			default:
                return this.items.size() + 2;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                if (position == 0) {
                    return 1;
                }
                if (position != 1) {
                    return 3;
                }
                return 2;

            default:
                if (position == 0) {
                    return 1;
                }
                if (position != 1) {
                    return 3;
                }
                return 2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                if (holder instanceof DefaultAlbumViewHolder) {
					DefaultAlbumViewHolder defaultAlbumViewHolder = (DefaultAlbumViewHolder) holder;
                    k2 binding = defaultAlbumViewHolder.binding;
                    ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) binding.b).getLayoutParams();
                    // An empty album collapses its row to height 0 and returns early, so no name,
                    // preview or listener is set on it.
                    if (((PhotoAlbumItem) defaultAlbumViewHolder.adapter.defaultAlbum).getLsPhotoShow().isEmpty()) {
                        layoutParams.height = 0;
						return;
                    } else {
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which restores normal height
                        // to a recycled holder that was collapsed earlier.
                        layoutParams.height = -2;
                        PhotoAlbumItem photoAlbumItem = (PhotoAlbumItem) defaultAlbumViewHolder.adapter.defaultAlbum;
						String name = photoAlbumItem.getName();
						((TextView) binding.e).setText(name);
						ArrayList<PhotoItem> lsPhotoShow = photoAlbumItem.getLsPhotoShow();
						int albumSize = photoAlbumItem.getAlbumSize();
						// The preview adapter gets the album's shown photos and its full album
						// size as separate arguments.
						ImageAdapter imageAdapter = new ImageAdapter(albumSize, lsPhotoShow);
						RecyclerView recyclerView = (RecyclerView) binding.d;
						recyclerView.setAdapter(imageAdapter);
						View view = (ConstraintLayout) binding.b;
						view.getContext();
						int spanCount = 5;
				    	// Five columns per preview grid, matching the five-image preview used for
				    	// group rows.
				    	recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
						// Suppressing layout stops the nested preview from taking further layout
						// and scroll calls.
						recyclerView.suppressLayout(true);
						// The listener captures the position at bind time; kind 0 sends the click
						// to onDefaultClick.
						view.setOnClickListener(new AlbumItemClick(defaultAlbumViewHolder.adapter, position, 0));
				    	return;
					}
                } else if (holder instanceof DownloadAlbumViewHolder) {
					DownloadAlbumViewHolder downloadAlbumViewHolder = (DownloadAlbumViewHolder) holder;
                    k2 binding2 = downloadAlbumViewHolder.binding;
                    ViewGroup.LayoutParams layoutParams2 = ((ConstraintLayout) binding2.b).getLayoutParams();
                    if (((PhotoAlbumItem) downloadAlbumViewHolder.adapter.downloadAlbum).getLsPhotoShow().isEmpty()) {
                        layoutParams2.height = 0;
						return;
                    } else {
						layoutParams2.height = -2;
                        PhotoAlbumItem photoAlbumItem2 = (PhotoAlbumItem) downloadAlbumViewHolder.adapter.downloadAlbum;
						String name2 = photoAlbumItem2.getName();
						((TextView) binding2.e).setText(name2);
						ArrayList<PhotoItem> lsPhotoShow2 = photoAlbumItem2.getLsPhotoShow();
						int albumSize2 = photoAlbumItem2.getAlbumSize();
						ImageAdapter imageAdapter2 = new ImageAdapter(albumSize2, lsPhotoShow2);
                        RecyclerView recyclerView2 = (RecyclerView) binding2.d;
						recyclerView2.setAdapter(imageAdapter2);
						((ConstraintLayout) binding2.b).getContext();
                        int spanCount2 = 5;
						recyclerView2.setLayoutManager(new GridLayoutManager(recyclerView2.getContext(), spanCount2));
						recyclerView2.suppressLayout(true);
						// Kind 1 sends the click to onDownloadClick.
						downloadAlbumViewHolder.itemView.setOnClickListener(new AlbumItemClick(downloadAlbumViewHolder.adapter, position, 1));
						return;
					}
                } else if (!this.items.isEmpty()) {
                    // The index is offset by the two fixed rows; e.g. position 4 reads
                    // items.get(2).
                    Object obj = this.items.get(position - 2);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    PhotoAlbumExt photoAlbumExt = (PhotoAlbumExt) obj;
                    PhotoGroupViewHolder photoGroupViewHolder = (PhotoGroupViewHolder) holder;
                    k2 binding3 = photoGroupViewHolder.binding;
                    ViewGroup.LayoutParams layoutParams3 = ((ConstraintLayout) binding3.b).getLayoutParams();
					if (photoAlbumExt.hideImages.isEmpty()) {
                        layoutParams3.height = 0;
						return;
                    } else {
                        layoutParams3.height = -2;
						String name = photoAlbumExt.groupImage.getName();
						((TextView) binding3.e).setText(name);
						List<HideImage> hideImages = photoAlbumExt.hideImages;
						Intrinsics.checkNotNullExpressionValue(hideImages, "hideImages");
						// Only the first five hidden images go into the preview, while the total
						// count is passed separately; e.g. 12 images give a 5-image preview with
						// size 12.
						List items = kotlin.collections.CollectionsKt.take((Iterable) hideImages, 5);
						int size = photoAlbumExt.hideImages.size();
						ImageAdapter imageAdapter3 = new ImageAdapter(size, items);
                        RecyclerView recyclerView3 = (RecyclerView) binding3.d;
						recyclerView3.setAdapter(imageAdapter3);
						ConstraintLayout constraintLayout3 = (ConstraintLayout) binding3.b;
						constraintLayout3.getContext();
                        int spanCount3 = 5;
						recyclerView3.setLayoutManager(new GridLayoutManager(recyclerView3.getContext(), spanCount3));
						recyclerView3.suppressLayout(true);
						CheckBox checkBox = (CheckBox) binding3.c;
                        // The check box itself does not take clicks, so selection changes only
                        // through the row's click and long-click listeners.
                        checkBox.setClickable(false);
						HideAlbumAdapter owner = photoGroupViewHolder.adapter;

						RateHelper.setVisible(checkBox, 4, owner.selectMode);
                        checkBox.setChecked(photoAlbumExt.isEnable());
                        View imgMenu = (View) binding3.f;
                        // 0 is View.VISIBLE and 8 is View.GONE, so this view shows only for a
                        // selected group.
                        int visibility = 0;
                        if (!photoAlbumExt.isEnable()) {
                            visibility = 8;
                        }
                        imgMenu.setVisibility(visibility);
                        // Kind 2 handles taps on photo groups and kind 0 their long presses; both
                        // capture the adapter position, not the index into items.
                        constraintLayout3.setOnClickListener(new ItemClickListener(owner, photoAlbumExt, position, 2));
                        constraintLayout3.setOnLongClickListener(new AlbumItemLongClick(owner, photoAlbumExt, position, 0));
				    	return;
					}
                }
				return;

            default:
                Intrinsics.checkNotNullParameter(holder, "holder");
				// Video mode repeats the photo layout with video holders and ContactAdapter2
				// previews.
				if (holder instanceof VideoAlbumHolder) {
					VideoAlbumHolder videoAlbumHolder = (VideoAlbumHolder) holder;
                    k2 binding4 = videoAlbumHolder.binding;
                    ViewGroup.LayoutParams layoutParams4 = ((ConstraintLayout) binding4.b).getLayoutParams();
                    if (((VideoAlbumItem) videoAlbumHolder.adapter.defaultAlbum).getVideos().isEmpty()) {
                        layoutParams4.height = 0;
						return;
                    } else {
						layoutParams4.height = -2;
                        VideoAlbumItem videoAlbumItem = (VideoAlbumItem) videoAlbumHolder.adapter.defaultAlbum;
						String name11 = videoAlbumItem.getName();
						((TextView) binding4.e).setText(name11);
						ArrayList<VideoItem> videos = videoAlbumItem.getVideos();
						ContactAdapter2 contactAdapter3 = new ContactAdapter2(videos);
						RecyclerView recyclerView4 = (RecyclerView) binding4.d;
						recyclerView4.setAdapter(contactAdapter3);
						ConstraintLayout constraintLayout4 = (ConstraintLayout) binding4.b;
						constraintLayout4.getContext();
						int spanCount4 = 5;
						recyclerView4.setLayoutManager(new GridLayoutManager(recyclerView4.getContext(), spanCount4));
						recyclerView4.suppressLayout(true);
						// ActionClickListener gets only the adapter and a kind (0 here, 1 for the
						// second fixed row), not the position.
						constraintLayout4.setOnClickListener(new ActionClickListener(videoAlbumHolder.adapter, 0));
						return;
					}
                } else if (holder instanceof VideoGroupHolder) {
					VideoGroupHolder videoGroupHolder = (VideoGroupHolder) holder;
                    k2 binding5 = videoGroupHolder.binding;
                    ViewGroup.LayoutParams layoutParams5 = ((ConstraintLayout) binding5.b).getLayoutParams();
                    if (((VideoAlbumItem) videoGroupHolder.adapter.downloadAlbum).getVideos().isEmpty()) {
                        layoutParams5.height = 0;
						return;
                    } else {
						layoutParams5.height = -2;
                        VideoAlbumItem videoAlbumItem2 = (VideoAlbumItem) videoGroupHolder.adapter.downloadAlbum;
						String name12 = videoAlbumItem2.getName();
						((TextView) binding5.e).setText(name12);
						ArrayList<VideoItem> videos2 = videoAlbumItem2.getVideos();
						ContactAdapter2 contactAdapter4 = new ContactAdapter2(videos2);
						RecyclerView recyclerView5 = (RecyclerView) binding5.d;
						recyclerView5.setAdapter(contactAdapter4);
						((ConstraintLayout) binding5.b).getContext();
						int spanCount5 = 5;
						recyclerView5.setLayoutManager(new GridLayoutManager(recyclerView5.getContext(), spanCount5));
						recyclerView5.suppressLayout(true);
						videoGroupHolder.itemView.setOnClickListener(new ActionClickListener(videoGroupHolder.adapter, 1));
						return;
					}
                } else if (!this.items.isEmpty()) {
                    // The same offset as photo groups: the position minus the two fixed rows.
                    Object obj2 = this.items.get(position - 2);
                    Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                    VideoAlbumItem videoAlbumItem3 = (VideoAlbumItem) obj2;
                    VideoItemHolder videoItemHolder = (VideoItemHolder) holder;
                    k2 binding6 = videoItemHolder.binding;
                    ((TextView) binding6.e).setText(videoAlbumItem3.getName());
                    ArrayList<VideoItem> videos3 = videoAlbumItem3.getVideos();
                    ContactAdapter2 contactAdapter5 = new ContactAdapter2(videos3);
                    RecyclerView recyclerView6 = (RecyclerView) binding6.d;
					recyclerView6.setAdapter(contactAdapter5);
                    ConstraintLayout constraintLayout6 = (ConstraintLayout) binding6.b;
					constraintLayout6.getContext();
                    int spanCount6 = 5;
					recyclerView6.setLayoutManager(new GridLayoutManager(recyclerView6.getContext(), spanCount6));
					recyclerView6.suppressLayout(true);
					CheckBox checkBox2 = (CheckBox) binding6.c;
                    checkBox2.setClickable(false);
					HideAlbumAdapter owner2 = videoItemHolder.adapter;
					boolean selectMode = owner2.selectMode;

					RateHelper.setVisible(checkBox2, 4, selectMode);
					checkBox2.setChecked(videoAlbumItem3.isEnable());
                    View imgMenu2 = (View) binding6.f;
                    int visibility2 = 0;
                    if (!videoAlbumItem3.isEnable()) {
                        visibility2 = 8;
                    }
                    imgMenu2.setVisibility(visibility2);
                    // Kind 4 handles taps and kind 2 long presses, the latter going to
                    // AlbumItemLongClick's video album branch.
                    constraintLayout6.setOnClickListener(new ItemClickListener(owner2, videoAlbumItem3, position, 4));
                    constraintLayout6.setOnLongClickListener(new AlbumItemLongClick(owner2, videoAlbumItem3, position, 2));
				}
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                k2 binding = k2.d(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_album_hide, viewGroup, false));
                // Types 1 and 2 map to the fixed-album holders; any other value, including 3,
                // makes a group holder.
                if (viewType  == 1) {
                    return new DefaultAlbumViewHolder(this, binding);
                } else if (viewType  != 2) {
                    return new PhotoGroupViewHolder(this, binding);
                } else {
                    return new DownloadAlbumViewHolder(this, binding);
                }

            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                k2 binding2 = k2.d(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_album_hide, viewGroup, false));
                if (viewType  == 1) {
                    return new VideoAlbumHolder(this, binding2);
                } else if (viewType  != 2) {
                    return new VideoItemHolder(this, binding2);
                } else {
                    return new VideoGroupHolder(this, binding2);
                }
        }
    }

    /**
     * Video-mode constructor: it mirrors the photo constructor with video album types and sets
     * kind to 1.
     */
    public HideAlbumAdapter(VideoAlbumItem unit, VideoAlbumItem unit2, ArrayList data, VideoAlbumSupplier onDefaultClick, VideoAlbumSupplier onDownloadClick, AlbumItemClickAction onItemTap, AlbumItemClickAction onItemLongPress) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(unit, "default");
        Intrinsics.checkNotNullParameter(unit2, "download");
        Intrinsics.checkNotNullParameter(data, "data");
        this.defaultAlbum = unit;
        this.downloadAlbum = unit2;
        this.items = data;
        this.onDefaultClick = onDefaultClick;
        this.onDownloadClick = onDownloadClick;
        this.onItemTap = onItemTap;
        this.onItemLongPress = onItemLongPress;
    }
}
