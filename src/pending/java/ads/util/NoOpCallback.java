/*
 * Implements MarkerCallback and adds no fields or methods of its own.
 */
package ads.util;

public final class NoOpCallback implements MarkerCallback {
}
