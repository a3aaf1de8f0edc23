/*
 * Adds no members, so it is a BaseListener under a separate type name.
 */
package ads.util;

public interface ExtendedListener extends BaseListener {
}
