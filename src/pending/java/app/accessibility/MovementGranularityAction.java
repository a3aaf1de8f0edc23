/*
 * Argument type attached to action ids 256 and 512 in AccessibilityActionCompat.
 */
package app.accessibility;

import app.callbacks.ActionArguments;

public abstract class MovementGranularityAction extends ActionArguments {
}
