package com.elrelin.caculator.lock.ui.widget;

import java.util.ArrayList;

/**
 * Hears what the user draws on a {@link LockPatternView}. The lock screens name the three events
 * in two ways (onPatternStart / onPatternStarted and so on); the view reports each event under
 * both names, so a listener implements whichever set it uses.
 */
public interface PatternCallback {
    /** A new pattern was begun. */
    default void onPatternStart() {
    }

    /** The pattern was cleared before it was completed. */
    default void onPatternCleared() {
    }

    /** The user lifted the finger; the cells are in the order drawn. */
    default void onPatternComplete(ArrayList<LockPatternView.Cell> pattern) {
    }

    default void onPatternStarted() {
    }

    default void onPatternCancelled() {
    }

    default void onPatternCompleted(ArrayList<LockPatternView.Cell> pattern) {
    }

    /** A cell was added to the pattern being drawn. */
    default void onPatternCellAdded(ArrayList<LockPatternView.Cell> pattern) {
    }
}
