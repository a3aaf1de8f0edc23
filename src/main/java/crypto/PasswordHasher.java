package crypto;

import common.HashUtils;

/** Hashes a PIN entry for comparison with the stored PIN (see common.HashUtils). */
public final class PasswordHasher {
    private PasswordHasher() {
    }

    public static String hash(String password) {
        return HashUtils.md5(password);
    }
}
