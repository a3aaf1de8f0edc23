/*
 * Argument type attached to the move-window action in AccessibilityActionCompat.
 */
package app.accessibility;

import app.callbacks.ActionArguments;

public abstract class MoveWindowAction extends ActionArguments {
}
