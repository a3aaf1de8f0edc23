package holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.k2;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.files.entity.HideAudioExt;
import com.elrelin.caculator.lock.files.entity.HideFileExt;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.calculator.lock.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clicks.ActionClickListener;
import app.lock.adapter.HideItemLongClickListener;
import app.util.FileUtils;
import app.views.AppBinder;

/**
 * List adapter of the hidden-audio and hidden-files screens; host is the screen. A tap goes to
 * ActionClickListener (play or open, or in edit mode select), a long press to
 * HideItemLongClickListener (edit mode on and select). The check box shows in edit mode. The same
 * class is also posted as a one-shot UI task (kind 1: a playback position of the recycle bin's
 * audio player).
 */
public class ActivityHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Runnable {
    public final Object host;
    public final int kind;
    public int position;
    public int duration;
    public boolean editMode;
    public List items = new ArrayList();

    public ActivityHolder(Object host) {
        this(host, 0, 0, 0);
    }

    public ActivityHolder(Object host, int position, int duration, int kind) {
        this.host = host;
        this.position = position;
        this.duration = duration;
        this.kind = kind;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (host instanceof HideAudioActivity) {
            AppBinder binding = AppBinder.inflateAudioItem(LayoutInflater.from(parent.getContext()), parent);
            return new RowHolder((View) binding.primary, binding.secondary, binding.quaternary, binding.tertiary, binding.primary);
        }
        k2 binding = k2.c(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hide_file, parent, false));
        return new RowHolder((View) binding.b, binding.c, binding.e, binding.f, binding.d);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowHolder row = (RowHolder) holder;
        Object item = items.get(position);
        row.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        row.check.setClickable(false);
        if (item instanceof HideAudioExt) {
            HideAudioExt audio = (HideAudioExt) item;
            row.name.setText(audio.getDisplayName());
            row.size.setText(FileUtils.formatFileSize(audio.getSize()));
            row.check.setChecked(audio.isEnable());
            row.clickable.setOnClickListener(new ActionClickListener(this, audio, position));
            row.clickable.setOnLongClickListener(new HideItemLongClickListener(this, audio, position));
        } else {
            HideFileExt file = (HideFileExt) item;
            row.name.setText(file.getName());
            row.size.setText(FileUtils.formatFileSize(new File(file.getNewPathUrl()).length()));
            row.check.setChecked(file.isEnable());
            row.clickable.setOnClickListener(new ActionClickListener(this, file, 4));
            row.clickable.setOnLongClickListener(new HideItemLongClickListener(this, file));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void run() {
    }

    /** One row: its check box, name and size, and the view that takes the taps. */
    static final class RowHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView size;
        final View clickable;

        RowHolder(View root, Object check, Object name, Object size, Object clickable) {
            super(root);
            this.check = (CheckBox) check;
            this.name = (TextView) name;
            this.size = (TextView) size;
            this.clickable = (View) clickable;
        }
    }
}
