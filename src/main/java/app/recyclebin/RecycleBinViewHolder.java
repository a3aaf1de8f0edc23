/*
 * Holds one recycle-bin row for RecyclerView. The root view is binding.a_4, cast to FrameLayout,
 * so any other view there fails with ClassCastException; both constructor arguments are kept as
 * fields.
 */
package app.recyclebin;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.consent_sdk.u_2;
import com.google.android.material.internal.l_2;

public final class RecycleBinViewHolder extends RecyclerView.ViewHolder {
    public final l_2 adapter;
    public final u_2 binding;

    public RecycleBinViewHolder(l_2 adapter, u_2 binding) {
        super((FrameLayout) binding.a_4);
        this.adapter = adapter;
        this.binding = binding;
    }
}
