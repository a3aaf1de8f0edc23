/*
 * Lookup contract keyed by Class: fetch the provider for a key, or test whether the key is
 * registered.
 */
package ads.util;

public interface ClassRegistry {
    tg_2 getProvider(Class key);

    boolean isRegistered(Class key);
}
