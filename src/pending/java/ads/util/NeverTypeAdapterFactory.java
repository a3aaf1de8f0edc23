/*
 * A registry with nothing in it: isRegistered answers false for every class, and getProvider
 * always throws IllegalStateException.
 */
package ads.util;

public final class NeverTypeAdapterFactory implements ClassRegistry
{
    @Override
    public boolean isRegistered(Class type) {
        return false;
    }

    @Override
    public ServiceProvider getProvider(Class type) {
        throw new IllegalStateException("This should never be called.");
    }
}
