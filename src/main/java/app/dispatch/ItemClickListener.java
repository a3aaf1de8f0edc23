/*
 * Shared click handler for list rows across the download, recycle bin, album, photo and video
 * screens. The kind chosen at construction picks a branch. Owner and item are stored as Object,
 * and each branch casts them to the types it expects, so a mismatch between kind and what was
 * passed throws ClassCastException on click. Download rows open a popup menu handled by
 * ItemMenuClickListener, and album and recycle rows forward to a callback taken from their owner.
 * Photo and video rows either open a viewer or toggle selection. In the add screens, selectedCount
 * and a shared singleton selection list are kept in step.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.files.entity.PhotoAlbumExt;
import com.elrelin.caculator.lock.files.entity.RecycleFileExt;
import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.caculator.lock.utils.VideoLibrary;

import java.util.ArrayList;

import app.hidephoto.album.AlbumItemAction;
import app.hidephoto.album.HideAlbumAdapter;
import app.adapter.MultiTypeAdapter;
import app.recyclebin.RecycleItemOpener;
import app.video2.AlbumItemClickAction;
import app.holder.ActivityHolder;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 and 1 are download menus, 2 and 4 are album taps, 3 is the recycle bin, 5
     * and 6 are add-video and add-photo picking, 7 is hidden photos, and any other value is hidden
     * videos.
     */
    public final int kind;

    public final int position;

    public final Object owner;

    public final Object item;

    /**
     * Constructor for adapter-owned rows. The adapter is stored as owner and cast in the branch
     * that kind selects, and position is the row refreshed after a toggle.
     */
    public ItemClickListener(RecyclerView.Adapter viewHolder, Object video, int position,
                             int kind) {
        this.kind = kind;
        this.owner = viewHolder;
        this.item = video;
        this.position = position;
    }

    /**
     * Constructor for download rows, where the owner is the row's own view holder.
     */
    public ItemClickListener(RecyclerView.ViewHolder viewHolder, final int position,
                             final UrlDownloadExt downloadExt, int kind) {
        this.kind = kind;
        this.owner = viewHolder;
        this.position = position;
        this.item = downloadExt;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DownloadViewHolder owner = (DownloadViewHolder) this.owner;
                Context context = view.getContext();
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.inflate(R.menu.popup_menu_item);
                UrlDownloadExt downloadExt = (UrlDownloadExt) this.item;
                // Kind 0 here maps to kind 0 in ItemMenuClickListener, which casts to
                // DownloadViewHolder. Kind 1 below pairs the same way with DownloadListViewHolder.
                popupMenu.setOnMenuItemClickListener(
                        new ItemMenuClickListener(owner, this.position, downloadExt, 0)
                );
                popupMenu.show();
                break;
            case 1:
                DownloadListViewHolder owner1 = (DownloadListViewHolder) this.owner;
                Context context1 = view.getContext();
                PopupMenu popupMenu1 = new PopupMenu(context1, view);
                popupMenu1.inflate(R.menu.popup_menu_item);
                UrlDownloadExt downloadExt1 = (UrlDownloadExt) this.item;
                popupMenu1.setOnMenuItemClickListener(
                        new ItemMenuClickListener(owner1, this.position, downloadExt1, 1)
                );
                popupMenu1.show();
                break;
            case 3:
                // The callback taken from the owner is cast to RecycleItemOpener, then receives
                // the file and its position.
                RecycleItemOpener callback = (RecycleItemOpener) ((com.google.android.material.internal.l_2) this.owner).d;
                RecycleFileExt recycleFileExt = (RecycleFileExt) this.item;
                callback.invoke(recycleFileExt, this.position);

                break;
            case 2:
                // Photo and video album taps read the same onItemTap field of HideAlbumAdapter.
                // Each casts it to the action type that matches its item type.
                AlbumItemAction callback1 =
                        (AlbumItemAction) ((HideAlbumAdapter) this.owner).onItemTap;
                callback1.invoke((PhotoAlbumExt) this.item, this.position);

                break;
            case 4:
                AlbumItemClickAction callback2 =
                        (AlbumItemClickAction) ((HideAlbumAdapter) this.owner).onItemTap;
                callback2.invoke((VideoAlbumItem) this.item, this.position);

                break;
            default:
                HideVideoActivity hideVideoActivity = (HideVideoActivity) ((ActivityHolder) this.owner).activity;
                VideoItem videoItem = (VideoItem) this.item;
                // Outside selection mode, a tap opens VideoViewActivity for a result. In selection
                // mode it flips the item's flag and moves selectedCount by one to match.
                if (!hideVideoActivity.adapter.selectionMode) {
                    Intent intent = new Intent(hideVideoActivity, VideoViewActivity.class);
                    intent.putExtra("video_object", videoItem);
                    hideVideoActivity.resultLauncher.launch(intent);
                } else {
                    boolean isEnable = videoItem.isEnable();
                    boolean lockerState = true;
                    if (!isEnable) {
                        videoItem.setEnable(true);
                        hideVideoActivity.selectedCount += 1;
                    } else {
                        videoItem.setEnable(false);
                        hideVideoActivity.selectedCount -= 1;
                    }
                    // The selection bar stays on while at least one video is selected. When the
                    // count drops from 1 to 0, the bar gets false.
                    hideVideoActivity.updateSelectionBar(hideVideoActivity.selectedCount > 0 ? lockerState : false);
                }
                // Runs in both modes, so the row redraws whatever changed.
                hideVideoActivity.adapter.notifyItemChanged(this.position);
                hideVideoActivity.invalidateOptionsMenu();
                break;
            case 6:
                AddPhotoHideActivity addPhotoHideActivity = (AddPhotoHideActivity) ((MultiTypeAdapter) this.owner).source;
                ImageModelExt imageModelExt = (ImageModelExt) this.item;
                if (!imageModelExt.isEnable()) {
                    ImageGroupManager groupManager = ImageGroupManager.getInstance();
                    // A null list counts as empty. Picking is refused with a toast once the shared
                    // list already holds 5000 images.
                    int imgSize = groupManager.images == null ? 0 : groupManager.images.size();
                    if (imgSize < 5000) {
                        imageModelExt.setEnable(true);
                        addPhotoHideActivity.selectedCount++;
                        ImageGroupManager imgManager = ImageGroupManager.getInstance();
                        if (imgManager.images == null) {
                            imgManager.images = new ArrayList<>();
                        }
                        // The list is created on first use, so this add and later removeImage
                        // calls work on the same list.
                        if (imgManager.images.size() < 5000) {
                            imgManager.images.add(imageModelExt);
                        }
                    } else {
                        Toast.makeText(addPhotoHideActivity, String.format(addPhotoHideActivity.getString(R.string.limit_exceeded), 5000), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Deselecting removes the image from the shared list and lowers the count,
                    // keeping the list and the counter in step.
                    ImageGroupManager groupManager = ImageGroupManager.getInstance();
                    groupManager.removeImage(imageModelExt);
                    imageModelExt.setEnable(false);
                    addPhotoHideActivity.selectedCount--;
                }
                // The title, row and menu are refreshed whether or not the pick was accepted.
                addPhotoHideActivity.updateTitle();
                addPhotoHideActivity.adapter.notifyItemChanged(this.position);
                addPhotoHideActivity.invalidateOptionsMenu();
                break;
            case 7:
                HidePhotoActivity hidePhotoActivity = (HidePhotoActivity) ((ActivityHolder) this.owner).activity;
                // Outside selection mode, a tap opens PhotoViewActivity at this position with the
                // current group id. Otherwise, flipping and counting are left to
                // toggleItemSelection.
                if (!hidePhotoActivity.adapter.selectionMode) {
                    Intent intent = new Intent(hidePhotoActivity, PhotoViewActivity.class);
                    intent.putExtra("position_image", this.position);
                    intent.putExtra("hide_image_style", hidePhotoActivity.groupId);
                    hidePhotoActivity.resultLauncher.launch(intent);
                } else {
                    PhotoItem photoItem = (PhotoItem) this.item;
                    hidePhotoActivity.toggleItemSelection(photoItem);
                }
                hidePhotoActivity.adapter.notifyItemChanged(this.position);
                hidePhotoActivity.invalidateOptionsMenu();
                break;
            case 5:
                AddVideoHideActivity addVideoHideActivity = (AddVideoHideActivity) ((MultiTypeAdapter) this.owner).source;
                VideoModelExt videoModelExt = (VideoModelExt) this.item;
                if (!videoModelExt.isEnable()) {
                    // Same rules as the photo picker. The shared VideoLibrary list holds at most
                    // 5000 videos, a toast shows when it is full, and deselecting removes the
                    // video.
                    VideoLibrary videoLibrary = VideoLibrary.getInstance();
                    int videoSize = videoLibrary.videos == null ? 0 : videoLibrary.videos.size();
                    if (videoSize < 5000) {
                        videoModelExt.setEnable(true);
                        addVideoHideActivity.selectedCount++;
                        VideoLibrary videoLibrary1 = VideoLibrary.getInstance();
                        if (videoLibrary1.videos == null) {
                            videoLibrary1.videos = new ArrayList<>();
                        }
                        if (videoLibrary1.videos.size() < 5000) {
                            videoLibrary1.videos.add(videoModelExt);
                        }
                    } else {
                        Toast.makeText(addVideoHideActivity, String.format(addVideoHideActivity.getString(R.string.videos_limit_exceeded), 5000), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    VideoLibrary.getInstance().removeVideo(videoModelExt);
                    videoModelExt.setEnable(false);
                    addVideoHideActivity.selectedCount--;
                }
                addVideoHideActivity.updateHideCount();
                addVideoHideActivity.videoAdapter.notifyItemChanged(this.position);
                addVideoHideActivity.invalidateOptionsMenu();
                break;
        }
    }
}
