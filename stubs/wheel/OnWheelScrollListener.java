package wheel;

import kankan.wheel.widget.WheelView;

/** Stand-in for android-wheel's scroll listener (kankan.wheel): told when a scroll starts and ends. */
public interface OnWheelScrollListener {
    void onScrollStart(WheelView wheel);

    void onScrollEnd(WheelView wheel);
}
