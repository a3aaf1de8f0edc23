/*
 * Declares no members and has only the implicit default constructor.
 */
package ads.util;

public final class PlaceholderHolder {
}
