/*
 * Posted work for a MaterialRippleLayout: kind 0 unpresses its q child, and any other kind
 * delivers the click unless B is set. The click becomes an item click on an AdapterView when the
 * layout's direct parent is one, or, when m is set, on the result of d(); otherwise q receives a
 * plain performClick.
 */
package ui.ripple;

import android.widget.AdapterView;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Clears the ripple's pressed state or performs its deferred click.
 */
public final class RippleClickRunnable implements Runnable {
    public final int kind;
    public final MaterialRippleLayout layout;

    private static final int KIND_DEFER_CLEAR = 0;


    public RippleClickRunnable(MaterialRippleLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void run() {
        MaterialRippleLayout view = layout;
        switch (kind) {
            case KIND_DEFER_CLEAR: {
                view.q.setPressed(false);
                break;
            }
            default: {
                if (!view.B) {
                    if (view.getParent() instanceof AdapterView) {
                        AdapterView<?> adapterView = (AdapterView<?>) view.getParent();
                        int position = adapterView.getPositionForView(view);
                        // Without an adapter the item id falls back to 0.
                        long itemId = adapterView.getAdapter() == null ? 0
                                : adapterView.getAdapter().getItemId(position);
                        // getPositionForView gives -1 (INVALID_POSITION) for a view not in the
                        // list, and then no click is sent.
                        if (position != -1) {
                            adapterView.performItemClick(view, position, itemId);
                        }
                    } else if (view.m) {
                        AdapterView<?> adapterView = (AdapterView<?>) view.d();
                        int position = adapterView.getPositionForView(view);
                        long itemId =
                                adapterView.getAdapter() == null
                                        ? 0
                                        : adapterView.getAdapter().getItemId(position);
                        if (position != -1) {
                            adapterView.performItemClick(view, position, itemId);
                        }
                    } else {
                        // Reached when the parent is not an AdapterView and m is false.
                        view.q.performClick();
                    }
                }
            }
        }
    }
}
