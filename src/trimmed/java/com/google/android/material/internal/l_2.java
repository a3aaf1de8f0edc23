/*
 * Feeds a RecyclerView with one of four file lists, chosen by the constructor and fixed in the
 * final a_4: downloads (1), image groups (2), recycle-bin entries (3) and video groups (4).
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder each switch on a_4 and
 * must agree on how positions map to list indexes and view types. Thumbnails and icons load
 * through Glide. The flag c is read through each holder's adapter at bind time to switch on
 * selection display, so a change of c only shows once rows are rebound.
 */
package com.google.android.material.internal;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.z3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.j0_2;

import ads.util.ClickListener;
import ads.util.ColorMath;

import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.files.entity.GroupVideoExt;
import com.elrelin.caculator.lock.files.entity.RecycleFileExt;
import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.calculator.lock.R;

import app.lock.callback.ClickHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.hidephoto.album.AlbumItemLongClick;

import binding.ItemBinding;

import app.dispatch.DownloadListViewHolder;
import app.dispatch.ItemClickListener;
import download.ItemDownloadHolder;
import app.dispatch.ItemLongClickListener;

import image.ViewHolderGroupImage;
import image.ViewHolderNewFolder;


import app.recyclebin.RecycleBinViewHolder;
import app.recyclebin.RecycleItemOpener;


import ui.RateHelper;

import app.util.FileUtils;

import video.ViewHolderGroupVideo;
import video.ViewHolderNewFolderTab;

import finder.ViewFinder;

/**
 * Adapter shared by the navigation menu and the app's file lists; {@link #a_4} selects which list it serves.
 */
public final class l_2 extends RecyclerView.Adapter {
    /** Items of the list; their type depends on the mode. */
    public ArrayList b_4;
    /** Checked menu item for the navigation menu, the finished downloads or a click callback otherwise. */
    public Object d;
    /** Navigation menu presenter or a click callback, depending on the mode. */
    public Object e;
    /** 0 navigation menu, 1 downloads, 2 image folders, 3 recycle bin, 4 video folders. */
    public final int a_4;
    /** Set while the navigation menu items are rebuilt; in the file lists, whether selection mode is on. */
    public boolean c;

    /**
     * Recycle-bin mode: b_4 holds the entries bound as RecycleFileExt, one per position with no
     * extra rows, and d and e keep the two RecycleItemOpener arguments. The list is stored by
     * reference, not copied.
     */
    public l_2(ArrayList items, RecycleItemOpener data, RecycleItemOpener source) {
        this.a_4 = 3;
        this.b_4 = items;
        this.d = data;
        this.e = source;
    }
    /**
     * Image-group mode: position 0 is a new-folder tile and b_4[i] shows at position i + 1. d and
     * e keep the j0_2 and v_2 arguments.
     */
    public l_2(ArrayList data, j0_2 groupImageExtClick, androidx.room.v_2 groupImageExtLongClick) {
        super();
        this.a_4 = 2;

        this.b_4 = data;
        this.d = groupImageExtClick;
        this.e = groupImageExtLongClick;
    }
    /**
     * Video-group mode, told apart from the image-group constructor only by the extra byte, whose
     * value is not read; rows follow the same tile-then-groups layout.
     */
    public l_2(ArrayList data, j0_2 groupImageExtClick, androidx.room.v_2 groupImageExtLongClick, byte b) {
        super();
        this.a_4 = 4;

        this.b_4 = data;
        this.d = groupImageExtClick;
        this.e = groupImageExtLongClick;
    }
    /**
     * Download mode starts with b_4 and d null, so getItemCount returns 0 until callers set both
     * lists; getItemViewType and binding only index into them after that.
     */
    public l_2() {
        super();
        this.a_4 = 1;

    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder recyclerViewHolder) {
        // Recycling has no special handling in any mode.
        switch (this.a_4) {
            default: {
                super.onViewRecycled(recyclerViewHolder);
                break;
            }
        }
    }
    @Override
    public int getItemViewType(int position) {
        switch (this.a_4) {
            default: {
                return super.getItemViewType(position);
            }
            // Video and image modes reserve position 0 for the new-folder tile (type 0); every
            // other position is type 1 and shows b_4[position - 1].
            case 4: {
                return position == 0 ? 0 : 1;
            }
            case 2: {
                return position == 0 ? 0 : 1;
            }

            // Download mode uses layout ids as view types. Positions below b_4.size() are progress
            // rows, the next d.size() positions plain rows. Example: b_4 of size 2 and d of size 3
            // give item_downloading at 0-1, item_download at 2-4, and -1 from 5 on.
            case 1: {
                if (position < this.b_4.size()) {
                    return R.layout.item_downloading;
                }
                return position - this.b_4.size() < ((List) this.d).size() ? R.layout.item_download : -1;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        switch (a_4) {
            // Only mode 4 arrives here, as the constructors set a_4 to 1-4 and modes 1-3 have
            // their own cases; the holder class tells the tile from a group row.
            default: {
                if (recyclerViewHolder instanceof ViewHolderNewFolderTab) {
                    final ViewHolderNewFolderTab newFolderHolder = (ViewHolderNewFolderTab) recyclerViewHolder;
                    final ItemBinding binding = newFolderHolder.binding;
                    RateHelper.setVisibleIf((ImageView) binding.imageView, 8, false);
                    RateHelper.setVisibleIf((ImageView) binding.iconView, 8, true);
                    final View root = (ConstraintLayout) binding.root;
                    final String newFolder = root.getContext().getString(R.string.new_folder);
                    ((TextView) binding.titleView).setText(newFolder);
                    root.setOnClickListener(new ClickListener(25, newFolderHolder.adapter));
                } else if (recyclerViewHolder instanceof ViewHolderGroupVideo) {
                    // Offset by one for the tile at position 0.
                    final GroupVideoExt groupVideoExt = (GroupVideoExt) this.b_4.get(position - 1);
                    final ViewHolderGroupVideo groupVideoHolder = (ViewHolderGroupVideo) recyclerViewHolder;
                    final ItemBinding binding = groupVideoHolder.binding;
                    // A group of size 0 shows statusView instead of the cover image.
                    RateHelper.setVisibleIf((ImageView) binding.imageView, 8, groupVideoExt.getSize() > 0);
                    RateHelper.setVisibleIf((ImageView) binding.statusView, 8, groupVideoExt.getSize() == 0);
                    RateHelper.setVisibleIf((ImageView) binding.iconView, 8, false);
                    final TextView countView = (TextView) binding.subtitleView;
                    RateHelper.setVisibleIf(countView, 8, true);
                    ((TextView) binding.titleView).setText(groupVideoExt.getName());
                    final View root = (ConstraintLayout) binding.root;
                    // The count text ends in " : " and the group size, for example " : 3".
                    countView.setText(root.getContext().getString(R.string.file) + " : " + groupVideoExt.getSize());
                    Glide.with(root.getContext()).load(groupVideoExt.getPathAvatar()).into((ImageView) binding.imageView);
                    // Highlighting follows the holder's adapter: purple_transparent only when the
                    // group is enabled and c is on, transparent otherwise, which clears a tint
                    // from an earlier binding.
                    final l_2 adapter = groupVideoHolder.adapter;
                    root.setOnClickListener(new ClickHandler(17, adapter, groupVideoExt));
                    root.setBackgroundColor(root.getContext()
                            .getColor(groupVideoExt.isEnable() && adapter.c ? R.color.purple_transparent : R.color.transparent));
                }
                return;
            }

            case 3: {
                final RecycleBinViewHolder recycleBinViewHolder = (RecycleBinViewHolder) recyclerViewHolder;
                final l_2 adapter = recycleBinViewHolder.adapter;
                final RecycleFileExt recycleFileExt = (RecycleFileExt) adapter.b_4.get(position);
                // One day in milliseconds: 24 * 60 * 60 * 1000.
                final long day = 86400000;
                // Time left of the ten days an item stays in the bin; the last two days are shown as a warning.
                final long remaining = day * 10 - (ColorMath.now() - recycleFileExt.getRemoveDate());
                // Example: an entry removed 9 days before ColorMath.now() leaves 1 day, inside the
                // 2-day window, so the date shows color_warning; one removed 5 days before leaves
                // 5 days and stays gray_100. After the tenth day the remainder is negative and
                // still warns.
                final long warningPeriod = day * 2;
                final com.google.android.gms.internal.consent_sdk.u_2 binding = recycleBinViewHolder.binding;
                if (remaining <= warningPeriod) {
                    ((TextView) binding.f)
                            .setTextColor(((FrameLayout) binding.a_4).getContext().getColor(R.color.color_warning));
                } else {
                    ((TextView) binding.f).setTextColor(((FrameLayout) binding.a_4).getContext().getColor(R.color.gray_100));
                }
                ((TextView) binding.f).setText(recycleFileExt.getCountDate());
                ((TextView) binding.g).setText(recycleFileExt.getName());
                final ImageView avatar = (ImageView) binding.c;
                final AppCompatImageView fileIcon = (AppCompatImageView) binding.d;
                final View root = (FrameLayout) binding.a_4;
                // typeFile 5 and 1 show fixed drawables in fileIcon, 3 and 4 load the file into
                // avatar, and 2 chooses by MIME type. Other values have no case, so the views keep
                // what the holder showed for its previous entry.
                switch (recycleFileExt.getTypeFile()) {
                    case 5: {
                        RateHelper.setVisibleIf(fileIcon, 8, true);
                        RateHelper.setVisibleIf(avatar, 8, false);
                        Glide.with(root.getContext()).load(R.drawable.ic_microphone_reycler_bin).into(fileIcon);
                        break;
                    }
                    case 4: case 3: {
                        RateHelper.setVisibleIf(fileIcon, 8, false);
                        RateHelper.setVisibleIf(avatar, 8, true);
                        // centerInside scales the image down to fit the view without cropping.
                        final RequestBuilder<Drawable> request = Glide.with(root.getContext()).load(recycleFileExt.getNewPathUrl());
                        request.centerInside().into(avatar);
                        break;
                    }
                    case 2: {
                        // FileProvider.getUriForFile throws IllegalArgumentException for a file
                        // outside the provider's configured paths, so the stored path must lie
                        // inside them; only an exact "audio/mpeg" takes the audio branch.
                        if (FileUtils.getMimeType(recycleBinViewHolder.itemView.getContext(),
                                FileProvider.getUriForFile(recycleBinViewHolder.itemView.getContext(), "com.elrelin.calculator.lock.provider", new File(recycleFileExt.getNewPathUrl())))
                                .equals("audio/mpeg")) {
                            RateHelper.setVisibleIf(fileIcon, 8, true);
                            RateHelper.setVisibleIf(avatar, 8, false);
                            final RequestBuilder<Drawable> request = Glide.with(recycleBinViewHolder.itemView.getContext()).load(R.drawable.ic_audio);
                            // If the load fails, Glide shows the error drawable instead.
                            request.fitCenter()
                                    .error(R.drawable.ic_no_file).into(fileIcon);
                            break;
                        }
                        RateHelper.setVisibleIf(fileIcon, 8, false);
                        RateHelper.setVisibleIf(avatar, 8, true);
                        final RequestBuilder<Drawable> request = Glide.with(recycleBinViewHolder.itemView.getContext()).load(recycleFileExt.getNewPathUrl());
                        request.centerInside()
                                .error(R.drawable.ic_file_item).into(avatar);
                        break;
                    }
                    case 1: {
                        RateHelper.setVisibleIf(fileIcon, 8, true);
                        RateHelper.setVisibleIf(avatar, 8, false);
                        Glide.with(root.getContext()).load(R.drawable.ic_file_recyclebin).into(fileIcon);
                        break;
                    }
                }

                final ImageView videoIcon = (ImageView) binding.e;
                final String newPathUrl = recycleFileExt.getNewPathUrl();
                // contains matches ".mp4" anywhere and by case: "/x/a.mp4.part" shows the marker,
                // "/x/a.MP4" does not.
                RateHelper.setVisibleIf(videoIcon, 8, newPathUrl.contains(".mp4"));
                final boolean enable = recycleFileExt.isEnable();
                final CheckBox checkBox = (CheckBox) binding.b;
                checkBox.setChecked(enable);
                // The unclickable check box does not consume taps, so they reach the row's click
                // listener.
                checkBox.setClickable(false);
                // 8 and 4 are the values of View.GONE and View.INVISIBLE; the check box follows c,
                // binding.h follows isEnable.
                RateHelper.setVisibleIf(checkBox, 8, adapter.c);
                RateHelper.setVisibleIf(binding.h, 4, recycleFileExt.isEnable());
                // Listeners capture position at bind time, so inserts and removals must be
                // notified or rows keep stale indexes into b_4.
                recycleBinViewHolder.itemView.setOnClickListener(new ItemClickListener(adapter, recycleFileExt, position, 3));
                recycleBinViewHolder.itemView.setOnLongClickListener(new AlbumItemLongClick(adapter, recycleFileExt, position, 1));
                return;
            }

            case 2: {
                // Same layout rules as the video groups, with the image-group holders.
                if (recyclerViewHolder instanceof ViewHolderNewFolder) {
                    final ViewHolderNewFolder newFolderHolder = (ViewHolderNewFolder) recyclerViewHolder;
                    final ItemBinding binding = newFolderHolder.binding;
                    RateHelper.setVisibleIf((ImageView) binding.imageView, 8, false);
                    RateHelper.setVisibleIf((ImageView) binding.iconView, 8, true);
                    final View root = (ConstraintLayout) binding.root;
                    final String newFolder = root.getContext().getString(R.string.new_folder);
                    ((TextView) binding.titleView).setText(newFolder);
                    root.setOnClickListener(new ClickListener(22, newFolderHolder.adapter));
                } else if (recyclerViewHolder instanceof ViewHolderGroupImage) {
                    final GroupImageExt groupImageExt = (GroupImageExt) this.b_4.get(position - 1);
                    final ViewHolderGroupImage groupImageHolder = (ViewHolderGroupImage) recyclerViewHolder;
                    final ItemBinding binding = groupImageHolder.binding;
                    RateHelper.setVisibleIf((ImageView) binding.imageView, 8, groupImageExt.getSize() > 0);
                    RateHelper.setVisibleIf((ImageView) binding.statusView, 8, groupImageExt.getSize() == 0);
                    RateHelper.setVisibleIf((ImageView) binding.iconView, 8, false);
                    final TextView countView = (TextView) binding.subtitleView;
                    RateHelper.setVisibleIf(countView, 8, true);
                    ((TextView) binding.titleView).setText(groupImageExt.getName());
                    final View root = (ConstraintLayout) binding.root;
                    countView.setText(root.getContext().getString(R.string.file) + " : " + groupImageExt.getSize());
                    Glide.with(root.getContext()).load(groupImageExt.getPathAvatar()).into((ImageView) binding.imageView);
                    final l_2 adapter = groupImageHolder.adapter;
                    root.setOnClickListener(new ClickHandler(12, adapter, groupImageExt));
                    root.setBackgroundColor(root.getContext()
                            .getColor(groupImageExt.isEnable() && adapter.c ? R.color.purple_transparent : R.color.transparent));
                }
                return;
            }

            case 1: {
                if (recyclerViewHolder instanceof ItemDownloadHolder) {
                    final ItemDownloadHolder itemDownloadHolder = (ItemDownloadHolder) recyclerViewHolder;
                    // Plain rows follow the progress rows: with 2 progress rows, position 4 reads
                    // d[2].
                    final UrlDownloadExt urlDownloadExt = (UrlDownloadExt) ((List) this.d).get(position - this.b_4.size());
                    final String mimeType = FileUtils.getMimeType(itemDownloadHolder.itemView.getContext(),
                            FileProvider.getUriForFile(itemDownloadHolder.itemView.getContext(), "com.elrelin.calculator.lock.provider", new File(urlDownloadExt.getPath())));
                    final z3_2 binding = itemDownloadHolder.binding;
                    // Non-audio files load the file itself, with ic_file_item shown if that load
                    // fails.
                    if (!mimeType.equals("audio/mpeg")) {
                        final RequestBuilder<Drawable> request = Glide.with(itemDownloadHolder.itemView.getContext()).load(urlDownloadExt.getPath());
                        request.centerInside()
                                .error(R.drawable.ic_file_item).into((AppCompatImageView) binding.d);
                    } else {
                        final RequestBuilder<Drawable> request = Glide.with(itemDownloadHolder.itemView.getContext()).load(R.drawable.ic_audio);
                        request.fitCenter()
                                .error(R.drawable.ic_no_file).into((AppCompatImageView) binding.d);
                    }
                    final File file = new File(urlDownloadExt.getPath());
                    ((TextView) binding.c).setText(file.getName());
                    final long length = file.length();
                    Locale.getDefault();
                    // The details text reads size, " | ", type, " | " and the date; the pattern
                    // "dd/MM/yyyy " ends in a space.
                    final String size = FileUtils.formatSize(length);
                    // This lookup uses Uri.parse on the raw path, unlike the content URI used for
                    // mimeType above.
                    final String type = FileUtils.getMimeType(itemDownloadHolder.itemView.getContext(), Uri.parse(urlDownloadExt.getPath()));
                    final String path = urlDownloadExt.getPath();
                    final long lastModified = new File(path).lastModified();
                    final Date time = new Date(lastModified);
                    final String format = new SimpleDateFormat("dd/MM/yyyy ", Locale.getDefault()).format(time);
                    final String details = new StringBuilder().append(size).append(" | ").append(type).append(" | ").append(format).toString();
                    ((TextView) binding.f).setText(details);
                    final TextView durationView = (TextView) binding.g;
                    // Only an exact "video/mp4" MIME type shows a duration; other rows hide the
                    // view with GONE.
                    if (mimeType.equals("video/mp4")) {
                        durationView.setVisibility(View.VISIBLE);
                        // MediaPlayer.create returns null when the file cannot be opened. The
                        // duration text is then cleared. The player is released right after
                        // reading the duration, so no player is held per row.
                        final MediaPlayer player = MediaPlayer.create(itemDownloadHolder.itemView.getContext(), Uri.parse(urlDownloadExt.getPath()));
                        if (player != null) {
                            final long duration = player.getDuration();
                            player.release();
                            // Example: 3725000 ms gives 1 h and a rest of 125000, then 2 min and 5
                            // s, shown as "1:2:05"; 754000 ms gives "12:34" with no hour part.
                            // Minutes are not padded, seconds are.
                            final int hours = (int) (duration / 3600000L);
                            final long rest = duration % 3600000L;
                            // The cast applies to rest before dividing; rest is below 3600000, so
                            // it fits in an int.
                            final int minutes = (int) rest / 60000;
                            final int seconds = (int) (rest % 60000L / 1000L);
                            final String hourPart = hours > 0 ? hours + ":" : "";
                            final String secondPart = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                            durationView.setText(hourPart + minutes + ":" + secondPart);
                        } else {
                            durationView.setText("");
                        }
                    } else {
                        durationView.setVisibility(View.GONE);
                    }
                    final CheckBox checkBox = (CheckBox) binding.b;
                    checkBox.setChecked(urlDownloadExt.isEnable());
                    checkBox.setClickable(false);
                    final View moreView = (AppCompatImageView) binding.e;
                    // The check box and the more button swap between VISIBLE and INVISIBLE, so the
                    // hidden one keeps its space and the row does not shift.
                    if (itemDownloadHolder.adapter.c) {
                        checkBox.setVisibility(View.VISIBLE);
                        moreView.setVisibility(View.INVISIBLE);
                    } else {
                        checkBox.setVisibility(View.INVISIBLE);
                        moreView.setVisibility(View.VISIBLE);
                    }
                    itemDownloadHolder.itemView.setOnClickListener(new ClickHandler(itemDownloadHolder, position, urlDownloadExt, 8));
                    itemDownloadHolder.itemView.setOnLongClickListener(new ItemLongClickListener(itemDownloadHolder, position, urlDownloadExt));
                    moreView.setOnClickListener(new ItemClickListener(itemDownloadHolder, position, urlDownloadExt, 0));
                }
                if (recyclerViewHolder instanceof DownloadListViewHolder) {
                    final DownloadListViewHolder downloadListViewHolder = (DownloadListViewHolder) recyclerViewHolder;
                    // Progress rows come first, so b_4 is indexed by position directly.
                    final UrlDownloadExt urlDownloadExt2 = (UrlDownloadExt) this.b_4.get(position);
                    final ItemBinding binding = downloadListViewHolder.binding;
                    ((TextView) binding.subtitleView).setText(urlDownloadExt2.getUrl());
                    ((TextView) binding.titleView).setText(urlDownloadExt2.getSpeed());
                    // The file itself is the thumbnail, with ic_file_item shown if it cannot be
                    // loaded.
                    Glide.with(downloadListViewHolder.itemView.getContext()).load(urlDownloadExt2.getPath())
                            .error(R.drawable.ic_file_item).into((AppCompatImageView) binding.imageView);
                    final ItemClickListener itemClickListener = new ItemClickListener(downloadListViewHolder, position, urlDownloadExt2, 1);
                    ((AppCompatImageView) binding.iconView).setOnClickListener(itemClickListener);
                    final ProgressBar progressBar = (ProgressBar) binding.statusView;
                    // The progress is cast to int on a 0-100 scale, so any fraction is dropped.
                    progressBar.setMax(100);
                    progressBar.setProgress((int) urlDownloadExt2.getProgress());
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (a_4) {
            default: {
                // Mode 4 only: both types inflate the same ItemBinding layout, and type 0 becomes
                // the new-folder tile.
                final ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                if (viewType == 0) {
                    return new ViewHolderNewFolderTab(this, binding);
                }
                return new ViewHolderGroupVideo(this, binding);
            }

            case 3: {
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerbin, viewGroup, false);
                // missingId is set before each lookup, so the exception names the first required
                // child not found.
                int missingId = R.id.checkbox;
                final CheckBox checkBox = (CheckBox) ViewFinder.find(R.id.checkbox, view);
                if (checkBox != null) {
                    missingId = R.id.img_avatar;
                    final ImageView imageView = (ImageView) ViewFinder.find(R.id.img_avatar, view);
                    if (imageView != null) {
                        missingId = R.id.img_file;
                        final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(R.id.img_file, view);
                        if (appCompatImageView != null) {
                            missingId = R.id.imgIsVideo;
                            final ImageView videoIcon = (ImageView) ViewFinder.find(R.id.imgIsVideo, view);
                            if (videoIcon != null) {
                                final FrameLayout frameLayout = (FrameLayout) view;
                                missingId = R.id.tv_date;
                                final TextView dateView = (TextView) ViewFinder.find(R.id.tv_date, view);
                                if (dateView != null) {
                                    missingId = R.id.tv_name;
                                    final TextView nameView = (TextView) ViewFinder.find(R.id.tv_name, view);
                                    if (nameView != null) {
                                        missingId = R.id.view_dark;
                                        final View darkView = ViewFinder.find(R.id.view_dark, view);
                                        if (darkView != null) {
                                            final com.google.android.gms.internal.consent_sdk.u_2 binding = new com.google.android.gms.internal.consent_sdk.u_2(frameLayout,
                                                    checkBox, imageView, appCompatImageView, videoIcon, dateView, nameView, darkView);
                                            return new RecycleBinViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            case 2: {
                final ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                if (viewType == 0) {
                    return new ViewHolderNewFolder(this, binding);
                }
                return new ViewHolderGroupImage(this, binding);
            }

            case 1: {
                // The view type is a layout id and goes straight to ColorMath.inflate.
                final View view = ColorMath.inflate(viewGroup, viewType, viewGroup, false);
                switch (viewType) {
                    // Types other than the two layouts, including -1 past both lists, are handled
                    // like item_download.
                    default: {
                        final z3_2 binding = z3_2.d(view);
                        return new ItemDownloadHolder(this, binding);
                    }
                    case R.layout.item_download: {
                        final z3_2 binding = z3_2.d(view);
                        return new ItemDownloadHolder(this, binding);
                    }
                    case R.layout.item_downloading: {
                        // Same missingId pattern; layout_container, relativeLayout and
                        // txt_time_video are only checked for presence, not kept in the binding.
                        int missingId = R.id.img_file;
                        final AppCompatImageView fileImage = (AppCompatImageView) ViewFinder.find(R.id.img_file, view);
                        if (fileImage != null) {
                            missingId = R.id.img_more;
                            final AppCompatImageView moreImage = (AppCompatImageView) ViewFinder.find(R.id.img_more, view);
                            if (moreImage != null) {
                                missingId = R.id.layout_container;
                                if ((ConstraintLayout) ViewFinder.find(R.id.layout_container, view) != null) {
                                    missingId = R.id.pb_downloading;
                                    final ProgressBar progressBar = (ProgressBar) ViewFinder.find(R.id.pb_downloading, view);
                                    if (progressBar != null) {
                                        missingId = R.id.relativeLayout;
                                        if ((RelativeLayout) ViewFinder.find(R.id.relativeLayout, view) != null) {
                                            missingId = R.id.txt_file_name;
                                            final TextView fileNameView = (TextView) ViewFinder.find(R.id.txt_file_name, view);
                                            if (fileNameView != null) {
                                                missingId = R.id.txt_speed;
                                                final TextView speedView = (TextView) ViewFinder.find(R.id.txt_speed, view);
                                                if (speedView != null) {
                                                    missingId = R.id.txt_time_video;
                                                    if ((TextView) ViewFinder.find(R.id.txt_time_video, view) != null) {
                                                        final ItemBinding binding = new ItemBinding((RelativeLayout) view, fileImage, moreImage, progressBar, fileNameView, speedView);
                                                        return new DownloadListViewHolder(this, binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Counts: tile plus groups in modes 2 and 4, entries in 3, and both download lists in 1 (0
        // while either is null).
        switch (a_4) {
            default: {
                return this.b_4.size() + 1;
            }
            case 3: {
                return this.b_4.size();
            }

            case 2: {
                return this.b_4.size() + 1;
            }

            case 1: {
                if (this.d != null && this.b_4 != null) {
                    return ((List) this.d).size() + this.b_4.size();
                }
                return 0;
            }
        }
    }

    @Override
    public long getItemId(final int position) {
        switch (a_4) {
            default: {
                return super.getItemId(position);
            }
        }
    }
}
