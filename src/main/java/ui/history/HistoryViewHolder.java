/*
 * RecyclerView holder for one history row; the constructor only passes the row view to the base
 * class, leaving all four view fields null until assigned.
 */
package ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * View holder for a history row.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public MaterialCardView cardView;
    public ImageView iconView;
    public TextView titleView;

    public HistoryViewHolder(View view) {
    super(view);
    }
}
