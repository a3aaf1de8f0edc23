/*
 * Cache key wrapping any non-null object, using the object's own equals and hashCode and its
 * toString text for the digest.
 */
package app.cache.key;

import java.security.MessageDigest;

import keys.CacheKey;
import util.Checks;

public final class ObjectKey implements CacheKey {

    public final Object object;

    public ObjectKey(Object object){
        Checks.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Equal objects that print different text give different digests, so the object's toString
        // has to agree with its equals for digests to match.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
