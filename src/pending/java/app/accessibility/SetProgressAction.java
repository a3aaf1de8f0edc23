/*
 * Argument type attached to ACTION_SET_PROGRESS in AccessibilityActionCompat.
 */
package app.accessibility;

import app.callbacks.ActionArguments;

public abstract class SetProgressAction extends ActionArguments {
}
