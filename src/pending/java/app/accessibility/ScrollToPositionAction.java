/*
 * Argument type attached to the scroll-to-position action in AccessibilityActionCompat.
 */
package app.accessibility;

import app.callbacks.ActionArguments;

public abstract class ScrollToPositionAction extends ActionArguments {
}
