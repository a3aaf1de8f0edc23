package download;

import android.view.View;

import androidx.appcompat.widget.z3_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.l_2;

/**
 * Row holder for one finished download of the download list.
 */
public final class ItemDownloadHolder extends RecyclerView.ViewHolder {
    public final l_2 adapter;
    public final z3_2 binding;

    public ItemDownloadHolder(l_2 adapter, z3_2 binding) {
        super((View) binding.a_4);
        this.adapter = adapter;
        this.binding = binding;
    }
}
