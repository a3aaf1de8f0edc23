package common;

/** Builds the per-pack keys of an asset pack state bundle, e.g. "status:theme_pack". */
public final class PasswordHasher {
    private PasswordHasher() {
    }

    public static String join(String key, String packName) {
        return key + ":" + packName;
    }
}
