/*
 * Shows a list of languages in a RecyclerView, one inflated row per LanguageItem, and marks the
 * row at selectedIndex as selected on both its background and its check icon. setLanguages copies
 * in a new list and redraws every row. onCreateViewHolder inflates a row, and onBindViewHolder
 * fills in its name, selection state and flag image, then attaches a new ClickHandler. Flags load
 * through Glide from bundled assets.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elrelin.calculator.lock.R;

import app.lock.callback.ClickHandler;


import java.util.ArrayList;
import java.util.List;

import languages.LanguageItem;
import kotlin.jvm.functions.Function1;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Row drawn as selected. In this class only the constructor sets it, and an out-of-range value
     * such as -1 selects no row.
     */
    public int selectedIndex;
    public final Function1 onItemClick;
    public final ArrayList languages = new ArrayList();

    public LanguageAdapter(int i, Function1 actionCallback) {
        this.selectedIndex = i;
        this.onItemClick = actionCallback;
    }

    /**
     * Returns null unless the index is in range; with three items, indices -1 and 3 both give
     * null.
     */
    public final LanguageItem getSelectedLanguage() {
        ArrayList arrayList = this.languages;
        int size = arrayList.size();
        int i = this.selectedIndex;
        if (i < 0 || i >= size) {
            return null;
        }
        return (LanguageItem) arrayList.get(i);
    }

    public final void setLanguages(List newItems) {
        ArrayList arrayList = this.languages;
        // Clearing and then copying keeps the adapter's own list, so later edits to newItems do
        // not change it. notifyDataSetChanged rebinds all rows because no finer change is known.
        arrayList.clear();
        arrayList.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        LanguageItem languageItem = (LanguageItem) this.languages.get(position);
        boolean selected = position == this.selectedIndex;
        View view = viewHolder.rootView;
        // Each child lookup is null-checked, so a row layout that lacks one of these views just
        // skips that step.
        TextView textView = (TextView) view.findViewById(R.id.tvName);
        if (textView != null) {
            textView.setText(languageItem.displayName);
        }
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlItem);
        if (relativeLayout != null) {
            relativeLayout.setSelected(selected);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.checkbox);
        if (appCompatImageView != null) {
            appCompatImageView.setSelected(selected);
        }
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.imgIcon);
        LanguageAdapter adapter = viewHolder.adapter;
        if (appCompatImageView2 != null) {
            Context context = viewHolder.itemView.getContext();
            adapter.getClass();

            // The flag path uses the full tag first and, on a load error, the part before the
            // first dash. For example, tag pt-BR tries flags/pt-BR.webp, then flags/pt.webp.
            if (context != null) {
                // Skip loading the flag when the hosting activity is going away.
                if (!(context instanceof Activity) || ((!((Activity) context).isDestroyed()) && !((Activity) context).isFinishing())) {
                    RequestManager requestManager = Glide.with(viewHolder.itemView.getContext());
                    requestManager.load("file:///android_asset/flags/" + languageItem.languageTag + ".webp").error(Glide.with(viewHolder.itemView.getContext()).load("file:///android_asset/flags/" + languageItem.languageTag.split("-")[0] + ".webp")).into(appCompatImageView2);
                }
            }
        }

        // Set on every bind because holders are recycled across positions.
        viewHolder.itemView.setOnClickListener(new ClickHandler(10, adapter, viewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lp_item_language, viewGroup, false);
        return new LanguageViewHolder(this, inflate);
    }
}
