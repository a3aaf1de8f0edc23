/*
 * Answers whether the given integer flag is enabled for the implementer.
 */
package ads.util;

public interface FlagChecker {
    boolean isEnabled(int flag);
}
