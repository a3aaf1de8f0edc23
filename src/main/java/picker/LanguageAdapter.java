package picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.elrelin.calculator.lock.R;
import com.lanbenix.languagepicker.LanguageLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import languages.LanguageItem;

import java.util.List;

/**
 * Rows of the language picker (lp_item_language) over LanguageLib's languages, each with its flag,
 * one of them selected. A tap reports the row's position; the selection follows selectLanguage.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public int selectedIndex;
    public final Function1<Integer, Unit> onItemClick;
    public final List<LanguageItem> languages = LanguageLib.getLanguages();

    public LanguageAdapter(int selectedIndex, Function1<Integer, Unit> onItemClick) {
        this.selectedIndex = selectedIndex;
        this.onItemClick = onItemClick;
    }

    /** The item at position; positions outside the list give the first language. */
    public LanguageItem getItem(int position) {
        if (position < 0 || position >= languages.size()) {
            return languages.get(0);
        }
        return languages.get(position);
    }

    /** The selected item, or null when the index is outside the list (e.g. -1). */
    public LanguageItem getSelectedLanguage() {
        if (selectedIndex < 0 || selectedIndex >= languages.size()) {
            return null;
        }
        return languages.get(selectedIndex);
    }

    public void selectLanguage(int position) {
        int old = selectedIndex;
        selectedIndex = position;
        if (old >= 0 && old < languages.size()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < languages.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lp_item_language, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = languages.get(position);
        boolean selected = position == selectedIndex;
        View view = holder.itemView;
        TextView name = view.findViewById(R.id.tvName);
        if (name != null) {
            name.setText(item.displayName);
        }
        View row = view.findViewById(R.id.rlItem);
        if (row != null) {
            row.setSelected(selected);
        }
        View check = view.findViewById(R.id.checkbox);
        if (check != null) {
            check.setSelected(selected);
        }
        ImageView flag = view.findViewById(R.id.imgIcon);
        if (flag != null) {
            // The flag is the asset named by the tag, else by its language ("zh-CN", then "zh").
            Glide.with(flag).load("file:///android_asset/flags/" + item.languageTag + ".webp")
                    .error(Glide.with(flag).load("file:///android_asset/flags/" + item.languageTag.split("-")[0] + ".webp"))
                    .into(flag);
        }
        view.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked != RecyclerView.NO_POSITION) {
                onItemClick.invoke(clicked);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
