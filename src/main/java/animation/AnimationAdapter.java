package animation;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lock.callback.ClickHandler;

import com.elrelin.calculator.lock.R;

import java.util.List;

/**
 * The list of unlock animations to choose from. A tap goes to ClickHandler kind 2, which saves the
 * choice and previews it through {@link #listener} (the screen's holder); the chosen row is shown
 * selected.
 */
public final class AnimationAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final List<Integer> items;
    /** The screen's click target, read by ClickHandler kind 2; clicks do nothing while null. */
    public Object listener;
    public int selectedPosition;

    public AnimationAdapter(Object listener, int selectedPosition) {
        this.items = UnlockAnimations.getAll();
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    public AnimationAdapter(Object listener) {
        this(listener, -1);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        title.setPadding(padding, padding, padding, padding);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(title);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        int number = items.get(position);
        holder.position = position;
        holder.title.setText(holder.title.getContext().getString(R.string.lock_animation_name, number + 1));
        holder.title.setSelected(position == selectedPosition);
        holder.title.setAlpha(position == selectedPosition ? 1f : 0.6f);
        holder.itemView.setOnClickListener(new ClickHandler(2, this, holder));
    }
}
