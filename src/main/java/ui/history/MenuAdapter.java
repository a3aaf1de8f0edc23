package ui.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** Grid of a browser menu's entries (SearchFilter labels). */
public class MenuAdapter extends BaseAdapter {
    public final Context context;
    public final List<SearchFilter> items;

    public MenuAdapter(Context context, List<SearchFilter> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(items.get(position).label);
        view.setEnabled(items.get(position).enabled);
        return view;
    }
}
