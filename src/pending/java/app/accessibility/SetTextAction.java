/*
 * Argument type attached to action id 2097152 in AccessibilityActionCompat.
 */
package app.accessibility;

import app.callbacks.ActionArguments;

public abstract class SetTextAction extends ActionArguments {
}
