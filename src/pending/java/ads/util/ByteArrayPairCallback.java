/*
 * Receives two byte arrays together in a single call.
 */
package ads.util;

public interface ByteArrayPairCallback {
    void accept(byte[] first, byte[] second);
}
