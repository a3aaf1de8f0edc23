package com.elrelin.caculator.lock.ui.widget.actionview;

/** Three dots stacked, the "more" menu. */
public class MoreAction extends Action {
    public MoreAction() {
        super(new float[]{
                0.5f, 0.2f, 0.5f, 0.22f,
                0.5f, 0.49f, 0.5f, 0.51f,
                0.5f, 0.78f, 0.5f, 0.8f});
    }
}
