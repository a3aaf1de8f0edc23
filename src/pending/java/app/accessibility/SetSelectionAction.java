/*
 * Argument type attached to action id 131072 in AccessibilityActionCompat.
 */
package app.accessibility;

import app.callbacks.ActionArguments;

public abstract class SetSelectionAction extends ActionArguments {
}
