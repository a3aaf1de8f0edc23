/*
 * Row holder that keeps the inflated row view and its owning LanguageAdapter, which
 * onBindViewHolder reads for child lookups and for the click handler.
 */
package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final View rootView;

    public LanguageViewHolder(LanguageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.rootView = itemView;
    }
}
