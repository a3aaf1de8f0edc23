/*
 * Holds a list row's looked-up child views, stored as that row's tag.
 */
package ui.history;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView faviconView;
    public ImageView iconView;
    public TextView titleView;
    public TextView dateView;
}
