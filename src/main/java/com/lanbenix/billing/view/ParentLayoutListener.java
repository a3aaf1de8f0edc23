package com.lanbenix.billing.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the floating gift inside its parent whenever the parent is laid out again (for example
 * after a rotation shrank it). Stops listening once the gift has left the window.
 */
public final class ParentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ViewGroup parent;

    public ParentLayoutListener(View view, ViewGroup parent) {
        this.view = view;
        this.parent = parent;
    }

    @Override
    public void onGlobalLayout() {
        if (!view.isAttachedToWindow() || view.getParent() == null) {
            parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
        if (parent.getWidth() == 0 || parent.getHeight() == 0 || view.getWidth() == 0) {
            return;
        }
        float maxX = Math.max(0, parent.getWidth() - view.getWidth());
        float maxY = Math.max(0, parent.getHeight() - view.getHeight());
        float x = Math.min(Math.max(view.getX(), 0f), maxX);
        float y = Math.min(Math.max(view.getY(), 0f), maxY);
        if (x != view.getX()) {
            view.setX(x);
        }
        if (y != view.getY()) {
            view.setY(y);
        }
    }
}
