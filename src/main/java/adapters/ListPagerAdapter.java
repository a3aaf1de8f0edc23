package adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.ContactAdapter2;

/**
 * Pages of a pager, shown by ContactAdapter2 in the given mode (1: onboarding pages); items are
 * handed to it on every use.
 */
public class ListPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ContactAdapter2 pages;
    public ArrayList items = new ArrayList();

    public ListPagerAdapter(int mode) {
        pages = new ContactAdapter2(mode);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        pages.items = items;
        return pages.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        pages.items = items;
        pages.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        pages.items = items;
        return pages.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        pages.items = items;
        return pages.getItemCount();
    }
}
