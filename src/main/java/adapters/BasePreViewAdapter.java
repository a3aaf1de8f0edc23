package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseHideAdapter.IEnable;

/**
 * The pickers of the older hide screens: the device's items, each ticked by a tap. The screen's
 * hide button follows whether anything is ticked.
 */
public abstract class BasePreViewAdapter extends BaseAdapter {
    public interface SelectListener {
        void setActionsEnabled(boolean enabled);
    }

    protected final Context context;
    protected final SelectListener listener;
    protected final List<IEnable> items = new ArrayList<>();

    protected BasePreViewAdapter(Context context, SelectListener listener, List data) {
        this.context = context;
        this.listener = listener;
        if (data != null) {
            items.addAll(data);
        }
    }

    /** Shows an item: its name, and its picture or icon. */
    protected abstract void bindItem(ImageView icon, TextView name, Object item);

    protected int getLayout() {
        return R.layout.item_older_row;
    }

    protected void bindView(View view) {
    }

    protected boolean isSelectable(Object item) {
        return true;
    }

    protected void onItemClick(Object item) {
        IEnable selectable = (IEnable) item;
        selectable.setEnable(!selectable.isEnable());
        notifyDataSetChanged();
        listener.setActionsEnabled(!getSelectedItems().isEmpty());
    }

    public void setData(List data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean select) {
        for (IEnable item : items) {
            if (isSelectable(item)) {
                item.setEnable(select);
            }
        }
        notifyDataSetChanged();
        listener.setActionsEnabled(!getSelectedItems().isEmpty());
    }

    public List<IEnable> getSelectedItems() {
        List<IEnable> selected = new ArrayList<>();
        for (IEnable item : items) {
            if (item.isEnable()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void release() {
        items.clear();
        notifyDataSetChanged();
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
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(getLayout(), parent, false);
        bindView(view);
        IEnable item = items.get(position);
        bindItem(view.findViewById(R.id.item_older_icon), view.findViewById(R.id.item_older_name), item);
        CheckBox check = view.findViewById(R.id.item_older_check);
        check.setVisibility(isSelectable(item) ? View.VISIBLE : View.GONE);
        check.setChecked(item.isEnable());
        view.setOnClickListener(v -> onItemClick(item));
        return view;
    }
}
