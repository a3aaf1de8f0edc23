package com.elrelin.caculator.lock.ui.widget.actionview;

/** A plus sign. */
public class PlusAction extends Action {
    public PlusAction() {
        super(new float[]{
                0.5f, 0.2f, 0.5f, 0.8f,
                0.2f, 0.5f, 0.8f, 0.5f,
                0.5f, 0.5f, 0.5f, 0.5f});
    }
}
