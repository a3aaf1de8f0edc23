package wheel;

import kankan.wheel.widget.WheelView;

/** Stand-in for android-wheel's change listener (kankan.wheel): told when the selected item changes. */
public interface OnWheelChangedListener {
    void onValueChanged(WheelView wheel, int oldValue, int newValue);
}
