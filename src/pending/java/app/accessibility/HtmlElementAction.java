/*
 * Argument type attached to action ids 1024 and 2048 in AccessibilityActionCompat.
 */
package app.accessibility;

import app.callbacks.ActionArguments;

public abstract class HtmlElementAction extends ActionArguments {
}
