package app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import app.dispatch.ItemClickListener;
import app.hidephoto.album.AlbumItemLongClick;
import app.lock.adapter.VideoViewHolder;
import app.ui.binding.MediaItemBinding;

/**
 * Grid of one hidden-media folder: PhotoItems (photo grid) or VideoItems (video grid). A tap
 * opens the item, or toggles it while selectable; a long press starts selection with it.
 *
 * The owning screen is set as activity or as listener (callers use both names); the adapter
 * keeps the two equal. selectionMode follows selectable in the same way, on every data change.
 */
public class ActivityHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;
    /** ItemClickListener and AlbumItemLongClick kinds of the photo and the video grid. */
    public static final int CLICK_PHOTO = 7;
    public static final int CLICK_VIDEO = 8;
    public static final int LONG_CLICK_PHOTO = 4;
    public static final int LONG_CLICK_VIDEO = 5;

    public ArrayList items;
    public boolean selectable;
    public boolean selectionMode;
    public Object activity;
    public Object listener;
    public final int kind;

    public ActivityHolder(ArrayList items) {
        this(items, TYPE_PHOTO);
    }

    public ActivityHolder(int kind) {
        this(new ArrayList(), kind);
    }

    protected ActivityHolder(ArrayList items, int kind) {
        this.items = items;
        this.kind = kind;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                syncState();
            }
        });
    }

    private void syncState() {
        selectionMode = selectable;
        Object owner = listener != null ? listener : activity;
        listener = owner;
        activity = owner;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof VideoItem ? TYPE_VIDEO : TYPE_PHOTO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MediaItemBinding binding = viewType == TYPE_VIDEO
                ? MediaItemBinding.inflateHideVideo(inflater, parent)
                : MediaItemBinding.inflatePhoto(inflater, parent);
        VideoViewHolder holder = new VideoViewHolder(binding.root);
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        syncState();
        MediaItemBinding binding = ((VideoViewHolder) holder).binding;
        Object item = items.get(position);
        String path;
        boolean enabled;
        int clickKind;
        int longClickKind;
        if (item instanceof VideoItem) {
            VideoItem video = (VideoItem) item;
            path = video.getPathVideo();
            enabled = video.isEnable();
            clickKind = CLICK_VIDEO;
            longClickKind = LONG_CLICK_VIDEO;
        } else {
            PhotoItem photo = (PhotoItem) item;
            path = photo.getPathPhoto();
            enabled = photo.isEnable();
            clickKind = CLICK_PHOTO;
            longClickKind = LONG_CLICK_PHOTO;
        }
        Glide.with(binding.image).load(path).placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture).into(binding.image);
        binding.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        binding.checkBox.setChecked(enabled);
        binding.checkBox.setClickable(false);
        binding.overlay.setVisibility(selectable && enabled ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, position, clickKind));
        holder.itemView.setOnLongClickListener(new AlbumItemLongClick(this, item, position, longClickKind));
    }
}
