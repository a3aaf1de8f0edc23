/*
 * Cache key that pairs an inner key with an int; both take part in the digest, equality and hash
 * code.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import keys.CacheKey;
import util.HashUtil;

public final class CompositeKey implements CacheKey {

    public final int hash;
    public final CacheKey key;

    public CompositeKey(int hash, CacheKey key){
        this.hash = hash;
        this.key = key;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        // The int is appended after the inner key's bytes as four big-endian bytes, so a hash of 1
        // adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(hash).array());
    }
   @Override
   public boolean equals(Object o) {
       if (o instanceof CompositeKey) {
           CompositeKey other = (CompositeKey) o;
           return hash == other.hash && key.equals(other.key);
       }
       return false;
   }

    @Override
    public int hashCode() {
        return HashUtil.combineHashes(hash, key);

    }

}
