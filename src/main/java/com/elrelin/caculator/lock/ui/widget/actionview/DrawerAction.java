package com.elrelin.caculator.lock.ui.widget.actionview;

/** Three bars, the drawer menu. */
public class DrawerAction extends Action {
    public DrawerAction() {
        super(new float[]{
                0.2f, 0.3f, 0.8f, 0.3f,
                0.2f, 0.5f, 0.8f, 0.5f,
                0.2f, 0.7f, 0.8f, 0.7f});
    }
}
