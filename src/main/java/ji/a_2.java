package ji;

/**
 * Hears the result of a fingerprint check on a lock screen (see
 * fingerprintauth.FingerprintAuthenticator).
 */
public interface a_2 {
    /** The finger was recognised. */
    void a();

    /** The sensor reported an error; the check is over. */
    void l();

    /** Too many unrecognised fingers; the check is over. */
    void q();

    /** A finger was not recognised; {@code remaining} tries are left. */
    void r(int remaining);
}
