package ads.preload;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.text.Regex;

/**
 * Constants of the remote ads_ids payload check (the same values as AdConfigConstants).
 */
public final class AdConfigProcessor {
    /** Payload keys that are not ad slots. */
    public static final Set<String> RESERVED_KEYS =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("version", "enabled", "package")));
    /** An app or unit id; group 1 is the 16-digit publisher (account) id. */
    public static final Regex PUBLISHER_ID = new Regex("^ca-app-pub-(\\d{16})[~/]\\d{10}$");
    /** Build-variant parts of a package name that the package key leaves out. */
    public static final List<String> PACKAGE_PREFIXES =
            Collections.unmodifiableList(Arrays.asList(".debug", ".dev", ".staging", ".internal"));

    private AdConfigProcessor() {
    }
}
