package com.elrelin.caculator.lock.ui.widget.actionview;

import android.content.Context;
import android.view.View;

/**
 * A back arrow. The arrow points to the start of the layout, so it is mirrored when the given
 * screen is laid out right to left.
 */
public class BackAction extends Action {
    private final boolean rtl;

    public BackAction() {
        this(false);
    }

    public BackAction(Context context) {
        this(context != null && context.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL);
    }

    private BackAction(boolean rtl) {
        super(new float[]{
                0.2f, 0.5f, 0.85f, 0.5f,
                0.2f, 0.5f, 0.5f, 0.2f,
                0.2f, 0.5f, 0.5f, 0.8f});
        this.rtl = rtl;
    }

    @Override
    public boolean isMirroredInRtl() {
        return rtl;
    }
}
