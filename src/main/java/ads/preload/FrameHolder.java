package ads.preload;

import android.widget.FrameLayout;

/**
 * Pairs a frame layout with an int value.
 */
public final class FrameHolder {

    /**
     * Int carried alongside the layout. Note that the constructor takes the layout first.
     */
    public final int position;

    public final FrameLayout layout;

    public FrameHolder(FrameLayout layout, int position) {
        this.position = position;
        this.layout = layout;
    }
}
