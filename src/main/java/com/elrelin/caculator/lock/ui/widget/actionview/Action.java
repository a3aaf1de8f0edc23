package com.elrelin.caculator.lock.ui.widget.actionview;

/**
 * An icon an {@link ActionView} draws, made of straight strokes. Coordinates are fractions of the
 * view's content box: each stroke is four values (x1, y1, x2, y2) in 0..1. An ActionView morphs
 * one action into the next by moving the stroke ends, so every action has the same number of
 * strokes (unused ones are points).
 */
public abstract class Action {
    public static final int STROKES = 3;

    protected final float[] lines;

    protected Action(float[] lines) {
        if (lines.length != STROKES * 4) {
            throw new IllegalArgumentException("an action has " + STROKES + " strokes");
        }
        this.lines = lines;
    }

    public float[] getLines() {
        return lines;
    }

    /** Whether the icon is drawn mirrored in a right-to-left layout. */
    public boolean isMirroredInRtl() {
        return false;
    }
}
