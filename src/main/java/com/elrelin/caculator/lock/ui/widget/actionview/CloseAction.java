package com.elrelin.caculator.lock.ui.widget.actionview;

/** A cross, shown while a list is in selection mode. */
public class CloseAction extends Action {
    public CloseAction() {
        super(new float[]{
                0.25f, 0.25f, 0.75f, 0.75f,
                0.25f, 0.75f, 0.75f, 0.25f,
                0.5f, 0.5f, 0.5f, 0.5f});
    }
}
