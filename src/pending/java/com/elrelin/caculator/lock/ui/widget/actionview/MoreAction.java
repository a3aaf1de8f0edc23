package com.elrelin.caculator.lock.ui.widget.actionview;

/** Three vertical dots that open a menu. */
public class MoreAction extends Action {
    public MoreAction() {
        super(new float[]{
                0.5f, 0.25f, 0.5f, 0.27f,
                0.5f, 0.49f, 0.5f, 0.51f,
                0.5f, 0.73f, 0.5f, 0.75f});
    }
}
