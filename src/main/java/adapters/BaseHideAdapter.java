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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list of the older hide screens (files/activity): the sub-groups of the group shown, then the
 * items hidden in it. Group -1 is the top. A tap on a group opens it; a tap on an item enables it
 * (the screen enters edit mode with it selected), and in edit mode a tap selects or clears it.
 * Items keep their selection themselves (IEnable).
 */
public abstract class BaseHideAdapter extends BaseAdapter {
    public static final int ROOT_GROUP_ID = -1;

    /** An item with a selection flag. */
    public interface IEnable {
        boolean isEnable();

        void setEnable(boolean enable);
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(Object group);
    }

    public interface HideListener extends OnGroupSelectedListener {
        void onEnableChanged(IEnable item);

        void setActionsEnabled(boolean enabled);

        void onSelectionCleared();
    }

    protected final Context context;
    protected final HideListener listener;
    protected final List<Object> groups = new ArrayList<>();
    protected final List<IEnable> items = new ArrayList<>();
    /** The group each listed group sits in, so back can go up from it. */
    private final Map<Integer, Integer> parents = new HashMap<>();
    private int currentGroupId = ROOT_GROUP_ID;
    private boolean editMode;

    protected BaseHideAdapter(Context context, HideListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected abstract long getGroupId(Object group);

    protected abstract String getGroupName(Object group);

    /** Shows an item: its name, and its picture or icon. */
    protected abstract void bindItem(ImageView icon, TextView name, Object item);

    protected int getLayout() {
        return R.layout.item_older_row;
    }

    protected void bindView(View view) {
    }

    public void setData(List groups, List items, int groupId) {
        this.groups.clear();
        this.items.clear();
        if (groups != null) {
            for (Object group : groups) {
                this.groups.add(group);
                parents.put((int) getGroupId(group), groupId);
            }
        }
        if (items != null) {
            this.items.addAll(items);
        }
        currentGroupId = groupId;
        notifyDataSetChanged();
    }

    public boolean isRoot() {
        return currentGroupId == ROOT_GROUP_ID;
    }

    public int getCurrentGroupId() {
        return currentGroupId;
    }

    /** The group new items are hidden into: the one shown. */
    public int getBeyondGroupId() {
        return currentGroupId;
    }

    public int getParentGroupId() {
        Integer parent = parents.get(currentGroupId);
        return parent != null ? parent : ROOT_GROUP_ID;
    }

    /** Leaving edit mode clears the selection. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            for (IEnable item : items) {
                item.setEnable(false);
            }
        }
        notifyDataSetChanged();
    }

    public void selectItem(IEnable item) {
        item.setEnable(true);
        notifyDataSetChanged();
    }

    public void selectAll(boolean select) {
        for (IEnable item : items) {
            item.setEnable(select);
        }
        notifyDataSetChanged();
        selectionChanged();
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
        groups.clear();
        items.clear();
        notifyDataSetChanged();
    }

    private void selectionChanged() {
        boolean any = !getSelectedItems().isEmpty();
        listener.setActionsEnabled(any);
        if (!any) {
            listener.onSelectionCleared();
        }
    }

    private void onRowClick(Object row) {
        if (!(row instanceof IEnable)) {
            listener.onGroupSelected(row);
        } else if (!editMode) {
            listener.onEnableChanged((IEnable) row);
        } else {
            IEnable item = (IEnable) row;
            item.setEnable(!item.isEnable());
            notifyDataSetChanged();
            selectionChanged();
        }
    }

    @Override
    public int getCount() {
        return groups.size() + items.size();
    }

    @Override
    public Object getItem(int position) {
        return position < groups.size() ? groups.get(position) : items.get(position - groups.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(getLayout(), parent, false);
        bindView(view);
        Object row = getItem(position);
        ImageView icon = view.findViewById(R.id.item_older_icon);
        TextView name = view.findViewById(R.id.item_older_name);
        CheckBox check = view.findViewById(R.id.item_older_check);
        if (row instanceof IEnable) {
            bindItem(icon, name, row);
            check.setVisibility(editMode ? View.VISIBLE : View.GONE);
            check.setChecked(((IEnable) row).isEnable());
        } else {
            icon.setImageResource(R.drawable.layouts_ic_folder);
            name.setText(getGroupName(row));
            check.setVisibility(View.GONE);
        }
        view.setOnClickListener(v -> onRowClick(row));
        return view;
    }
}
