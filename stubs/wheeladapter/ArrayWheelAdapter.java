package wheeladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for android-wheel's ArrayWheelAdapter (kankan.wheel.widget.adapters): the items of an
 * array, each shown in the given item layout's text view.
 */
public class ArrayWheelAdapter<T> {
    private final Context context;
    private final T[] items;
    private int itemResource;
    private int itemTextResource;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }

    public View getItem(int index, ViewGroup parent) {
        View view;
        TextView text;
        if (itemResource != 0) {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            text = itemTextResource != 0 ? (TextView) view.findViewById(itemTextResource) : (TextView) view;
        } else {
            text = new TextView(context);
            view = text;
        }
        text.setText(getItemText(index));
        return view;
    }
}
