package holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the hidden-audio and hidden-files screens; host is the screen, and row clicks
 * go to ActionClickListener with this adapter. In edit mode a tap selects a row instead of opening
 * it. The same class is also posted as a one-shot UI task (kind 1: a playback position of the
 * recycle bin's audio player).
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
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void run() {
    }
}
