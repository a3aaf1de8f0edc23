/*
 * Adapts download records into list rows with a search filter. The constructor turns each record
 * that has a non-empty url and path into a HistoryKey in allItems and then collapses duplicates.
 * getCount, getItem and getView read visibleItems instead, which starts empty and is counted only
 * while ready is positive. getView recycles rows through an ItemViewHolder tag, picks the row icon
 * from the key's type and loads its favicon by url.
 */
package ui.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;

import app.storage.DownloadRecord;
import app.storage.FaviconDatabase;

import app.adapter.ContactsFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * List adapter that shows web, history and bookmark entries with their favicons.
 */
public final class HistoryAdapter extends BaseAdapter implements Filterable {
    /**
     * getCount treats zero or less as not ready and reports no rows, whatever visibleItems holds.
     */
    public int ready = 0;
    public final ArrayList allItems;
    public final Context context;
    public final ContactsFilter filter;
    public final int layoutRes;
    public List visibleItems;


    public HistoryAdapter(Context context, ArrayList items) {
        // The filter is built around this adapter with mode 2 and is what getFilter returns.
        ContactsFilter contactsFilter = new ContactsFilter(this, 2);

        int layoutRes = R.layout.item_list;

        this.filter = contactsFilter;
        this.context = context;
        this.layoutRes = layoutRes;
        this.allItems = new ArrayList();
        this.visibleItems = new ArrayList();
        Iterator iterator = items.iterator();
        while (true) {
        if (iterator.hasNext()) {
            DownloadRecord info = ((DownloadRecord) iterator.next());
            if (info.url != null && !info.url.isEmpty()) {
                if (info.path != null && !info.path.isEmpty()) {
                    // Fields move here: the record's url becomes the key's title, its path the
                    // key's url and its status the key's type.
                    HistoryKey item = new HistoryKey(info.url, info.path, info.status);
                    allItems.add(item);
                }
            }
        } else {
            // Remove duplicates from allItems
            HashSet uniqueItems = new HashSet(allItems);
            // Deduplication relies on HistoryKey equality, title and url only, so records
            // differing just in status keep one survivor, and the list's order afterwards is the
            // set's iteration order, not input order.
            allItems.clear();
            allItems.addAll(uniqueItems);

            return;
        }
        }
    }

    @Override
    public int getCount() {
    if (this.ready > 0) {
        return visibleItems.size();
    }
    return 0;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Object getItem(int index) {
        return visibleItems.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Ids are positions in visibleItems, so they change whenever the visible list changes.
        return (long)index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        // No suitable view found, create a new one
        if (convertView == null) {
            // Inflate adapter item view
            convertView = LayoutInflater.from(context).inflate (layoutRes, null, false);

            // Convert xml views into objects for Adapter
            holder = new ItemViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
            holder.dateView = (TextView) convertView.findViewById(R.id.dateView);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iconView);
            holder.faviconView = (ImageView) convertView.findViewById(R.id.faviconView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Set data to the views in the view holder
        HistoryKey item = (HistoryKey) visibleItems.get(index);
        holder.titleView.setText(item.title);
        holder.titleView.setPadding(0, 0, 100, 0);
        holder.dateView.setText(item.url);

        // Types other than 0, 1 and 2 set no image, so a recycled row keeps the icon of its
        // previous item.
        holder.iconView.setVisibility(View.VISIBLE);
        if (item.type == 1) {
            holder.iconView.setImageResource(R.drawable.icon_web);
        } else if (item.type == 0) {
            holder.iconView.setImageResource(R.drawable.icon_history);
        } else if(item.type == 2) {
            holder.iconView.setImageResource(R.drawable.icon_bookmark);
        }

        // A new FaviconDatabase is created on every bind, and a url with no stored favicon shows
        // the broken-image icon.
        FaviconDatabase faviconDatabase = new FaviconDatabase(context);
        Bitmap favicon = faviconDatabase.getFavicon(item.url);
        if (favicon!=null) {
            holder.faviconView.setImageBitmap(favicon);
        } else {
            holder.faviconView.setImageResource(R.drawable.icon_image_broken);
        }
        return convertView;
    }
}
