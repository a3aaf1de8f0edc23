package animation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the unlock-animation list: the animation's name. {@link #position} is the animation
 * number of the row, kept for the click handler.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public int position;

    public ItemHolder(TextView title) {
        super(title);
        this.title = title;
    }

    public View getView() {
        return itemView;
    }
}
