/*
 * Builds a reserved-key set, a debug-suffix list and a pattern once, in the static initializer.
 */
package ads.preload;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;

public abstract class AdConfigConstants {
    public static final Regex appIdPattern;
    public static final List debugSuffixes;
    public static final Set reservedKeys;

    static {
        reservedKeys = SetsKt.setOf(new String[]{"version", "enabled", "package"});
        debugSuffixes = CollectionsKt.listOf(new String[]{".debug", ".dev", ".staging", ".internal"});
        // Matches a whole string only: "ca-app-pub-", exactly 16 digits kept as group 1, then "~"
        // or "/", then exactly 10 digits.
        appIdPattern = new Regex("^ca-app-pub-(\\d{16})[~/]\\d{10}$");
    }
}
