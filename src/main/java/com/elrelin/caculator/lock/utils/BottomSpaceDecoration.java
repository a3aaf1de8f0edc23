package com.elrelin.caculator.lock.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing below the final item only.
 */
public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public BottomSpaceDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The superclass sets the base offsets, and only the bottom may be replaced here.
        super.getItemOffsets(rect, view, recyclerView, state);
        int itemCount = state.getItemCount();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A view without a holder gets -1. That only matches when state.getItemCount() returns 0.
        int absoluteAdapterPosition = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        // Only the last item gets the extra bottom space
        if (absoluteAdapterPosition == itemCount - 1) {
            rect.bottom = this.spacing;
        }
    }
}
