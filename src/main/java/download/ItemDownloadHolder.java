package download;

import androidx.appcompat.widget.z3_2;

import app.dispatch.DownloadViewHolder;

import com.google.android.material.internal.l_2;

/**
 * Row holder for one finished download of the download list. It is the download row holder the
 * row listeners cast to, with the adapter also under the name adapter.
 */
public final class ItemDownloadHolder extends DownloadViewHolder {
    public final l_2 adapter;

    public ItemDownloadHolder(l_2 adapter, z3_2 binding) {
        super(adapter, binding);
        this.adapter = adapter;
    }
}
