package wheel;

import kankan.wheel.widget.WheelView;

/** Stand-in for android-wheel's click listener (kankan.wheel): told when an item is tapped. */
public interface OnWheelClickListener {
    void onItemClick(WheelView wheel, int itemIndex);
}
