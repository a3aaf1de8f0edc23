/*
 * Implements MarkerHandler and adds no fields or methods of its own.
 */
package ads.util;

public final class NoOpHandler implements MarkerHandler {
}
