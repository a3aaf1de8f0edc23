/*
 * Renders one RecyclerView list whose content kind is fixed by the integer viewType given at
 * construction: contacts, phone numbers, history records, audio, files, videos, images, albums,
 * icons, feedback images, plain names, SIM labels and, as the fallback, themes. Every callback
 * switches on that same viewType and casts both the shared items list and the holder to the types
 * of that kind. For kinds 0, 4 and 9, getItemViewType returns a layout resource id, which
 * onCreateViewHolder then inflates and uses to pick the holder class. Binding fills the views and
 * attaches new click listeners that capture the item and its position. The list has to be assigned
 * before the RecyclerView first asks for its count.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.k2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.hidephoto.album.AlbumItemLongClick;

import app.views.AppBinder;

import app.lock.callback.ClickHandler;

import databinding.ContactTitleBinding;

import app.ui.binding.ItemBinding;
import app.ui.binding.MediaItemBinding;
import app.ui.binding.SingleTextBinding;

import app.dispatch.ItemClickListener;

import finder.ViewFinder;

import gallery.AlbumModel;

import ui.history.HistoryViewHolder;

import app.lock.adapter.AlbumViewHolder;
import app.lock.adapter.CallClickListener;
import app.lock.adapter.CardItemViewHolder;
import app.lock.adapter.ContactInfoViewHolder;
import app.lock.adapter.FileItemViewHolder;
import holder.FileListViewHolder;
import app.lock.adapter.FilterItemViewHolder;
import app.lock.adapter.GridViewHolder;
import app.lock.adapter.ImageClickListener;
import app.lock.adapter.ImagePreviewViewHolder;
import app.lock.adapter.SettingsViewHolder;
import app.lock.adapter.SmsViewHolder;
import holder.VideoViewHolder;

import icon.IconClickListener;

import ads.util.ColorMath;

import app.billing.listeners.MultiTypeCallback;

import app.storage.DownloadRecord;
import app.storage.FaviconDatabase;

import app.util.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.files.entity.AudioModelExt;
import com.elrelin.caculator.lock.files.entity.FileModelExt;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.model.ItemIcon;
import com.elrelin.caculator.lock.model.Theme;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Chooses the list kind for the adapter's whole life; it is final, so one adapter instance
     * never switches between kinds.
     */
    public final int viewType;
    /**
     * Shared, untyped backing list read by every callback. Each kind casts elements to its own
     * model class, so mixing element types in one list fails with ClassCastException during
     * binding.
     */
    public List items;
    /**
     * Holds the callback handed to the MultiTypeCallback constructor; it stays null for every
     * other constructor.
     */
    public Object source;

    // Leaves the item list unset; it is assigned later.
    public MultiTypeAdapter(int type, boolean flag) {
        this.viewType = type;
    }

    /**
     * Both switch branches give a fresh empty list, so an adapter built this way reports zero
     * items until elements are added.
     */
    public MultiTypeAdapter(int type) {
        this.viewType = type;
        switch (type) {
            case 7:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    /**
     * Contact kind: the caller's list itself is kept, not a copy, so later changes to it show up
     * after the next notify call.
     */
    public MultiTypeAdapter(ArrayList arrayList) {
        this.viewType = 0;
        this.items = arrayList;
    }

    /**
     * History kind: items stays null here, so it must be assigned before getItemCount runs,
     * because kind 2 calls size() without a null check.
     */
    public MultiTypeAdapter(MultiTypeCallback multiTypeCallback) {
        this.viewType = 2;
        this.source = multiTypeCallback;
    }

    /**
     * Resets isSelected on every element, which must therefore all be Theme objects. It does not
     * notify the RecyclerView, so the caller has to refresh the visible cards, whose check mark is
     * driven by isSelected in the fallback bind branch.
     */
    public void clearSelection() {
        Iterator it = ((ArrayList) this.items).iterator();
        while (it.hasNext()) {
            ((Theme) it.next()).setSelected(false);
        }
    }

    @Override
    public final int getItemCount() {
        // Kinds 0, 1, 2, 7, 8, 10 and 11 call size() directly and throw on a null list; kinds 3,
        // 4, 5, 6, 9 and the fallback report 0 instead.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                ArrayList audios = (ArrayList) this.items;
                return audios != null ? audios.size() : 0;
            case 4:
                List files = this.items;
                return files != null ? files.size() : 0;
            case 5:
                List videos = this.items;
                return videos != null ? videos.size() : 0;
            case 6:
                List images = this.items;
                return images != null ? images.size() : 0;
            case 7:
                return this.items.size();
            case 8:
                return ((ArrayList) this.items).size();
            case 9:
                ArrayList uris = (ArrayList) this.items;
                return uris != null ? uris.size() : 0;
            case 10:
                return ((ArrayList) this.items).size();
            case 11:
                return ((ArrayList) this.items).size();
            default:
                ArrayList themes = (ArrayList) this.items;
                return themes != null ? themes.size() : 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Only kind 12 maps a position to a stable id, the Theme id; every other kind keeps the
        // base adapter's default.
        switch (this.viewType) {
            case 12:
                return ((Theme) ((ArrayList) this.items).get(position)).getId();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value doubles as a layout resource id for kinds 0, 4 and 9, which
        // onCreateViewHolder inflates directly; other kinds return the base value and rely on
        // viewType alone.
        switch (this.viewType) {
            case 0:
                // A contact whose id is empty is a section header and gets the title layout; any
                // other contact gets the item layout.
                return ((ContactModel) ((ArrayList) this.items).get(position)).getId().isEmpty() ? R.layout.layout_title_contact : R.layout.layout_item_contact;
            case 4:
                // File type 0 marks a folder; any other value shows the hidden-file row.
                return ((FileModelExt) this.items.get(position)).getFileType() == 0 ? R.layout.item_folder : R.layout.item_hide_file;
            case 9:
                // Each Uri is compared with one parsed on the spot; equality selects the add-image
                // tile, anything else the image preview tile.
                return ((Uri) ((ArrayList) this.items).get(position)).equals(Uri.parse("")) ? R.layout.item_feedback_add_image : R.layout.item_feedback_image;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 4 and 0 are View.INVISIBLE and View.VISIBLE. The video and image branches switch to 0
        // only for enabled items, and the value starts at 4 on every call, so a recycled holder
        // never keeps the previous item's overlay.
        int overlayVisibility = 4;
        // Only the fallback theme branch can set this, and only to a preview file that exists on
        // disk.
        File file = null;
        switch (this.viewType) {
            case 0:
                ((ContactViewHolder) holder).bind((ContactModel) ((ArrayList) this.items).get(position));
                return;
            case 1:
                // second receives the number and first the phone type, matching how
                // onCreateViewHolder stored the number view in second and the type view in first.
                PhoneInfoViewHolder phoneInfoViewHolder = (PhoneInfoViewHolder) holder;
                Phone phone = (Phone) ((ArrayList) this.items).get(position);
                ItemBinding itemBinding = phoneInfoViewHolder.binding;
                ((TextView) itemBinding.second).setText(phone.getNumber());
                ((TextView) itemBinding.first).setText(phone.getPhonetype());
                // A new listener on every bind replaces the old one, so a recycled row never acts
                // on a stale phone or position.
                phoneInfoViewHolder.itemView.setOnClickListener(new ClickHandler(phoneInfoViewHolder, phone, position, 5));
                return;
            case 2:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                DownloadRecord downloadRecord = (DownloadRecord) ((ArrayList) this.items).get(position);
                // total selects the card colour below, and sofar is formatted as a date in
                // milliseconds.
                long total = downloadRecord.total;
                // Built per bind with the device locale, giving an abbreviated month followed by a
                // two-digit day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                historyViewHolder.titleView.setText(downloadRecord.url);
                TextView textView = historyViewHolder.dateView;
                textView.setText(simpleDateFormat.format(Long.valueOf(downloadRecord.sofar)));
                MaterialCardView materialCardView = historyViewHolder.cardView;
                // Values 1 to 11 pick a fixed card colour, anything else uses the theme's surface variant
                if (total == 11) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.red, null));
                } else if (total == 10) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.pink, null));
                } else if (total == 9) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.purple, null));
                } else if (total == 8) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.blue, null));
                } else if (total == 7) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.teal, null));
                } else if (total == 6) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.green, null));
                } else if (total == 5) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.lime, null));
                } else if (total == 4) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.yellow, null));
                } else if (total == 3) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.orange, null));
                } else if (total == 2) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.brown, null));
                } else if (total == 1) {
                    materialCardView.setCardBackgroundColor(historyViewHolder.itemView.getContext().getResources().getColor(R.color.grey, null));
                } else {
                    // resolveAttribute with resolveRefs true follows references, so
                    // typedValue.data holds the final colorSurfaceVariant of the current theme.
                    TypedValue typedValue = new TypedValue();
                    historyViewHolder.itemView.getContext().getTheme().resolveAttribute(R.attr.colorSurfaceVariant, typedValue, true);
                    materialCardView.setCardBackgroundColor(typedValue.data);
                }
                // A FaviconDatabase is opened on each bind and queried by the record's path. A
                // null result falls back to the broken-image icon, which also replaces any bitmap
                // left from a recycled row.
                Bitmap favicon = new FaviconDatabase(historyViewHolder.itemView.getContext()).getFavicon(downloadRecord.path);
                ImageView imageView = historyViewHolder.iconView;
                if (favicon != null) {
                    imageView.setImageBitmap(favicon);
                } else {
                    imageView.setImageResource(R.drawable.icon_image_broken);
                }
                // Status 0 shows the date and keeps 150 px of right padding on the title; any
                // other status hides the date and removes the padding. Both are written on every
                // bind, so recycled rows never keep the other state.
                if (downloadRecord.status == 0) {
                    textView.setVisibility(View.VISIBLE);
                    historyViewHolder.titleView.setPadding(0, 0, 150, 0);
                } else {
                    textView.setVisibility(View.GONE);
                    historyViewHolder.titleView.setPadding(0, 0, 0, 0);
                }
                // Tap and long press both capture the record and position at bind time.
                historyViewHolder.itemView.setOnClickListener(new ClickHandler(this, downloadRecord, position, 18));
                historyViewHolder.itemView.setOnLongClickListener(new AlbumItemLongClick(this, downloadRecord, position, 3));
                return;
            case 3:
                GridViewHolder gridViewHolder = (GridViewHolder) holder;
                AudioModelExt audioModelExt = (AudioModelExt) ((ArrayList) this.items).get(position);
                ((CheckBox) gridViewHolder.binding.secondary).setChecked(audioModelExt.isEnable());
                // The checkbox only mirrors isEnable and is made unclickable, so it does not
                // consume touches and taps fall through to the row listener, which receives the
                // audio model.
                AppBinder audioBinding = gridViewHolder.binding;
                ((CheckBox) audioBinding.secondary).setClickable(false);
                ((TextView) audioBinding.quaternary).setText(audioModelExt.getDisplayName());
                ((TextView) audioBinding.tertiary).setText(FileUtils.formatFileSize(audioModelExt.getSize()));
                // The size text comes from FileUtils.formatFileSize applied to the raw byte count.
                gridViewHolder.itemView.setOnClickListener(new ClickHandler(19, this, audioModelExt));
                return;
            // Files and folders bind through the holder's own bind method; the layout was already
            // chosen by getItemViewType.
            case 4:
                ((FileItemViewHolder) holder).bind((FileModelExt) this.items.get(position));
                return;
            case 5:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                VideoModelExt videoModelExt = (VideoModelExt) this.items.get(position);
                // Glide loads the thumbnail straight from the file path into the holder's image
                // view and cancels any earlier load on that view.
                Glide.with(videoViewHolder.itemView.getContext()).load(videoModelExt.getPath()).into(videoViewHolder.binding.image);
                boolean isEnable = videoModelExt.isEnable();
                CheckBox checkBox = videoViewHolder.binding.checkBox;
                checkBox.setChecked(isEnable);
                checkBox.setClickable(false);
                checkBox.setVisibility(View.VISIBLE);
                // Enabled videos show the overlay; disabled ones leave it at INVISIBLE.
                if (videoModelExt.isEnable()) {
                    overlayVisibility = 0;
                }
                videoViewHolder.binding.overlay.setVisibility(overlayVisibility);
                // The listener captures the model and position; the checkbox is unclickable, so it
                // cannot change the model on its own.
                videoViewHolder.itemView.setOnClickListener(new ItemClickListener(this, videoModelExt, position, 5));
                return;
            case 6:
                ContactInfoViewHolder contactInfoViewHolder = (ContactInfoViewHolder) holder;
                ImageModelExt imageModelExt = (ImageModelExt) this.items.get(position);
                // Same pattern as the video branch, minus the explicit checkbox visibility call.
                Glide.with(contactInfoViewHolder.itemView.getContext()).load(imageModelExt.getPath()).into(contactInfoViewHolder.binding.image);
                boolean imageEnabled = imageModelExt.isEnable();
                CheckBox imageCheckBox = contactInfoViewHolder.binding.checkBox;
                imageCheckBox.setChecked(imageEnabled);
                imageCheckBox.setClickable(false);
                if (imageModelExt.isEnable()) {
                    overlayVisibility = 0;
                }
                contactInfoViewHolder.binding.overlay.setVisibility(overlayVisibility);
                contactInfoViewHolder.itemView.setOnClickListener(new ItemClickListener(this, imageModelExt, position, 6));
                return;
            case 7:
                FilterItemViewHolder filterItemViewHolder = (FilterItemViewHolder) holder;
                AlbumModel albumModel = (AlbumModel) this.items.get(position);
                // The cover is loaded from coverPath. root, first and second are read as the card,
                // image and name views that onCreateViewHolder checked for.
                Glide.with(((CardView) filterItemViewHolder.binding.root).getContext()).load(albumModel.coverPath).into((AppCompatImageView) filterItemViewHolder.binding.first);
                ((TextView) filterItemViewHolder.binding.second).setText(albumModel.name);
                filterItemViewHolder.itemView.setOnClickListener(new ClickHandler(this, albumModel, position, 20));
                return;
            case 8:
                AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
                ItemIcon itemIcon = (ItemIcon) ((ArrayList) this.items).get(position);
                // Glide.with(View) ties the request to that view's host lifecycle; isSelect is
                // shown through the root layout's selected state.
                Glide.with(albumViewHolder.itemView).load(itemIcon.getIconSquare()).into((ImageView) albumViewHolder.binding.first);
                ((ConstraintLayout) albumViewHolder.binding.second).setSelected(itemIcon.isSelect());
                ((ImageView) albumViewHolder.binding.first).setOnClickListener(new IconClickListener(position, 6, albumViewHolder));
                return;
            case 9:
                ImageClickListener imageClickListener = (ImageClickListener) holder;
                // Binding is handed to the holder: onImageClick receives the Uri and its position.
                imageClickListener.onImageClick((Uri) ((ArrayList) this.items).get(position), position);
                return;
            case 10:
                SmsViewHolder smsViewHolder = (SmsViewHolder) holder;
                String name = (String) ((ArrayList) this.items).get(position);
                ((TextView) smsViewHolder.binding.second).setText(name);
                // The listener captures the name string and position.
                smsViewHolder.itemView.setOnClickListener(new ClickHandler(this, name, position, 22));
                return;
            case 11:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) holder;
                // Each item is used as a CharSequence label; the listener gets the adapter, the
                // holder and the position.
                settingsViewHolder.binding.label.setText((CharSequence) ((ArrayList) this.items).get(position));
                settingsViewHolder.itemView.setOnClickListener(new CallClickListener(this, settingsViewHolder, position));
                return;
            default:
                CardItemViewHolder cardItemViewHolder = (CardItemViewHolder) holder;
                Theme theme = (Theme) ((ArrayList) this.items).get(position);
                AppBinder themeBinding = cardItemViewHolder.binding;
                // The first theme always shows the bundled default preview and hides the download
                // badge, whatever its own data says; later positions go through the local-file
                // check.
                if (position == 0) {
                    Glide.with(cardItemViewHolder.itemView).load(R.drawable.theme_preview_default).into((ImageView) themeBinding.quaternary);
                    ((ImageView) themeBinding.secondary).setVisibility(View.GONE);
                } else {
                    RequestManager requestManager = Glide.with(cardItemViewHolder.itemView);
                    ThemeManager.getStorage();
                    Context context = cardItemViewHolder.itemView.getContext();
                    int id = theme.getId();
                    Object imgPreview = theme.getImgPreview();
                    // For example, id 12 gives theme_preview_12.webp inside the directory returned
                    // by getThemePackFile(12).
                    String previewName = "theme_preview_" + id + ".webp";
                    File previewFile = new File(ThemeManager.getAssetPacks(context).getThemePackFile(id), previewName);
                    // Only a preview that already exists on disk is used; otherwise file stays
                    // null and the theme's own preview object is loaded.
                    if (previewFile.exists()) {
                        file = previewFile;
                    }
                    // A downloaded preview file wins over the remote preview
                    if (file != null) {
                        imgPreview = file;
                    }
                    // as(Drawable.class) lets either a local File or the theme's preview object
                    // decode to the same target, with a loading placeholder and an error image on
                    // failure.
                    requestManager.as(Drawable.class).load(imgPreview).placeholder(R.drawable.img_loading_theme).error(R.drawable.img_error).into((ImageView) themeBinding.quaternary);
                    // The download badge shows only for themes not yet downloaded.
                    if (!theme.isDownloaded()) {
                        ((ImageView) themeBinding.secondary).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) themeBinding.secondary).setVisibility(View.GONE);
                    }
                }
                // The check mark follows isSelected, so clearSelection followed by a refresh hides
                // it on every card.
                if (theme.isSelected()) {
                    ((ImageView) themeBinding.tertiary).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) themeBinding.tertiary).setVisibility(View.GONE);
                }
                ((ImageView) themeBinding.quaternary).setOnClickListener(new ClickHandler(cardItemViewHolder, position, theme, 24));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Branches that check views throw NullPointerException naming the first required id not
        // found, tracked in missingId, so a layout change fails at creation rather than as a null
        // later in binding.
        switch (this.viewType) {
            case 0: {
                View view = ColorMath.inflate(viewGroup, type, viewGroup, false);
                // Here type is a layout id: the item layout gets ContactItemViewHolder, and the
                // title layout or any other value gets ContactTitleViewHolder.
                return type != R.layout.layout_item_contact ? type != R.layout.layout_title_contact ? new ContactTitleViewHolder(ContactTitleBinding.bind(view), 0) : new ContactTitleViewHolder(ContactTitleBinding.bind(view), 0) : new ContactItemViewHolder(this, AppBinder.bindButtonView(view));
            }
            case 1: {
                View view = ColorMath.inflate(viewGroup, R.layout.layout_item_phone, viewGroup, false);
                // missingId is advanced before each lookup. If img_phone is found but txt_phone is
                // not, the message names txt_phone. img_phone is only checked for presence and is
                // not stored.
                int missingId = R.id.img_phone;
                if (((ImageView) ViewFinder.findView(R.id.img_phone, view)) != null) {
                    missingId = R.id.txt_phone;
                    TextView phoneView = (TextView) ViewFinder.findView(R.id.txt_phone, view);
                    if (phoneView != null) {
                        missingId = R.id.txt_typePhone;
                        TextView typeView = (TextView) ViewFinder.findView(R.id.txt_typePhone, view);
                        if (typeView != null) {
                            ItemBinding binding = new ItemBinding();
                            binding.root = (ConstraintLayout) view;
                            // second holds the number view and first the type view; bind relies on
                            // this assignment.
                            binding.second = phoneView;
                            binding.first = typeView;
                            return new PhoneInfoViewHolder(this, binding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2: {
                View view = ColorMath.inflate(viewGroup, R.layout.item_list, viewGroup, false);
                // Views are fetched with plain findViewById and never checked, so a missing id
                // leaves a null field that fails only in bind.
                HistoryViewHolder historyViewHolder = new HistoryViewHolder(view);
                historyViewHolder.titleView = (TextView) view.findViewById(R.id.titleView);
                historyViewHolder.dateView = (TextView) view.findViewById(R.id.dateView);
                historyViewHolder.iconView = (ImageView) view.findViewById(R.id.faviconView);
                historyViewHolder.cardView = (MaterialCardView) view.findViewById(R.id.albumCardView);
                return historyViewHolder;
            }
            case 3: {
                AppBinder inflateAudioItem = AppBinder.inflateAudioItem(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                // The audio layout's root must be a ConstraintLayout, since it is cast to one for
                // the holder.
                GridViewHolder gridViewHolder = new GridViewHolder((ConstraintLayout) inflateAudioItem.primary);
                gridViewHolder.binding = inflateAudioItem;
                return gridViewHolder;
            }
            case 4: {
                View view = ColorMath.inflate(viewGroup, type, viewGroup, false);
                // The hidden-file and folder layouts each get their own binding, but both end up
                // in FileListViewHolder.
                return type == R.layout.item_hide_file ? new FileListViewHolder(this, k2.c(view)) : new FileListViewHolder(this, ItemBinding.bindFolder(view));
            }
            case 5: {
                // The holder keeps the whole binding so bind can reach the image, checkbox and
                // overlay.
                MediaItemBinding videoBinding = MediaItemBinding.inflateHideVideo(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                VideoViewHolder videoViewHolder = new VideoViewHolder(videoBinding.root);
                videoViewHolder.binding = videoBinding;
                return videoViewHolder;
            }
            case 6: {
                // Same construction as the video branch, using the photo layout.
                MediaItemBinding imageBinding = MediaItemBinding.inflatePhoto(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                ContactInfoViewHolder contactInfoViewHolder = new ContactInfoViewHolder(imageBinding.root);
                contactInfoViewHolder.binding = imageBinding;
                return contactInfoViewHolder;
            }
            case 7: {
                View view = ColorMath.inflate(viewGroup, R.layout.item_album, viewGroup, false);
                // If img_album is absent the error names it; if only text_view_album_name is
                // absent, missingId is switched to that id before the throw.
                int missingId = R.id.img_album;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(R.id.img_album, view);
                if (appCompatImageView != null) {
                    CardView cardView = (CardView) view;
                    TextView nameView = (TextView) ViewFinder.findView(R.id.text_view_album_name, view);
                    if (nameView != null) {
                        // bind later reads root as the CardView, first as the image and second as
                        // the name view.
                        ItemBinding binding = new ItemBinding(appCompatImageView, cardView, nameView);
                        FilterItemViewHolder filterItemViewHolder = new FilterItemViewHolder(cardView);
                        filterItemViewHolder.binding = binding;
                        return filterItemViewHolder;
                    }
                    missingId = R.id.text_view_album_name;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 8: {
                View view = ColorMath.inflate(viewGroup, R.layout.item_bottom_sheet, viewGroup, false);
                ImageView imageView = (ImageView) ViewFinder.findView(R.id.img_calculator, view);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    // The root layout is passed in two slots; bind reads it back as the
                    // ConstraintLayout whose selected state it sets.
                    return new AlbumViewHolder(this, new ItemBinding(imageView, constraintLayout, constraintLayout));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.img_calculator)));
            }
            case 9: {
                View view = ColorMath.inflate(viewGroup, type, viewGroup, false);
                // type is the layout id chosen by getItemViewType.
                switch (type) {
                    case R.layout.item_feedback_add_image:
                        return new ImagePreviewViewHolder(this, ItemBinding.bindAddImage(view));
                    case R.layout.item_feedback_image:
                        int missingId = R.id.img_feedback;
                        AppCompatImageView feedbackView = (AppCompatImageView) ViewFinder.findView(R.id.img_feedback, view);
                        if (feedbackView != null) {
                            missingId = R.id.img_remove;
                            AppCompatImageView removeView = (AppCompatImageView) ViewFinder.findView(R.id.img_remove, view);
                            if (removeView != null) {
                                // rlt_container is only checked for presence; it is not kept in
                                // the binding.
                                if (((RelativeLayout) ViewFinder.findView(R.id.rlt_container, view)) != null) {
                                    return new ImagePreviewViewHolder(this, new ItemBinding(feedbackView, (ConstraintLayout) view, removeView), (byte) 0);
                                }
                                missingId = R.id.rlt_container;
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    default:
                        // Any other type falls back to a freshly inflated add-image tile.
                        return new ImagePreviewViewHolder(this, ItemBinding.bindAddImage(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_add_image, viewGroup, false)));
                }
            }
            case 10: {
                // Kind 10 reuses the folder layout, and bind fills only the text view held in
                // second.
                ItemBinding folderBinding = ItemBinding.bindFolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder, viewGroup, false));
                SmsViewHolder smsViewHolder = new SmsViewHolder((ConstraintLayout) folderBinding.root);
                smsViewHolder.binding = folderBinding;
                return smsViewHolder;
            }
            case 11: {
                View view = ColorMath.inflate(viewGroup, R.layout.item_sim, viewGroup, false);
                // txt_sim is the one required view; the holder keeps it in a SingleTextBinding
                // that bind reads through label.
                TextView simView = (TextView) ViewFinder.findView(R.id.txt_sim, view);
                if (simView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    SingleTextBinding singleTextBinding = new SingleTextBinding(constraintLayout, simView);
                    SettingsViewHolder settingsViewHolder = new SettingsViewHolder(constraintLayout);
                    settingsViewHolder.binding = singleTextBinding;
                    return settingsViewHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txt_sim)));
            }
            default: {
                // The fallback covers kind 12 and any other unlisted value. The ids are checked in
                // order, download, saved, theme, container, and the error names the first one
                // missing.
                View view = ColorMath.inflate(viewGroup, R.layout.item_theme, viewGroup, false);
                int missingId = R.id.img_download;
                ImageView downloadView = (ImageView) ViewFinder.findView(R.id.img_download, view);
                if (downloadView != null) {
                    missingId = R.id.img_saved;
                    ImageView savedView = (ImageView) ViewFinder.findView(R.id.img_saved, view);
                    if (savedView != null) {
                        missingId = R.id.img_theme;
                        ImageView themeView = (ImageView) ViewFinder.findView(R.id.img_theme, view);
                        if (themeView != null) {
                            if (((ConstraintLayout) ViewFinder.findView(R.id.layout_item_theme, view)) != null) {
                                CardView cardView = (CardView) view;
                                // The card root and three image views go into AppBinder; bind uses
                                // secondary as the download badge, tertiary as the selection mark
                                // and quaternary as the preview.
                                return new CardItemViewHolder(this, new AppBinder(cardView, downloadView, savedView, themeView, 19));
                            }
                            missingId = R.id.layout_item_theme;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }
}
