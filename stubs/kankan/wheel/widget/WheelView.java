package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import wheel.OnWheelChangedListener;
import wheel.OnWheelClickListener;
import wheel.OnWheelScrollListener;
import wheeladapter.ArrayWheelAdapter;

/**
 * Stand-in for android-wheel's WheelView (kankan.wheel.widget): a vertical list of the adapter's
 * items with one selected. A tap on an item tells the click listeners; setCurrentItem selects an
 * item (wrapping round when cyclic) and tells the change listeners.
 */
public class WheelView extends LinearLayout {
    private ArrayWheelAdapter<?> adapter;
    private boolean cyclic;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            View item = adapter.getItem(i, this);
            final int index = i;
            item.setOnClickListener(v -> {
                for (OnWheelClickListener listener : new ArrayList<>(clickingListeners)) {
                    listener.onItemClick(this, index);
                }
            });
            addView(item);
        }
        currentItem = 0;
        markSelected();
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        markSelected();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onValueChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickListener listener) {
        clickingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentItem);
            getChildAt(i).setAlpha(i == currentItem ? 1f : 0.4f);
        }
    }
}
