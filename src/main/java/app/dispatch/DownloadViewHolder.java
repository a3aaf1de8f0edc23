/*
 * Row holder for a download list. It keeps the list owner and the row binding so listeners on the
 * row can reach both. The view handed to the superclass is cast to RelativeLayout.
 */
package app.dispatch;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.z3_2;
import androidx.recyclerview.widget.RecyclerView;

public class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final com.google.android.material.internal.l_2 owner;

    public final z3_2 binding;

    public DownloadViewHolder(com.google.android.material.internal.l_2 owner, z3_2 binding) {
        super((RelativeLayout) binding.a_4);
        this.owner = owner;
        this.binding = binding;
    }
}
