/*
 * Subtype of a_2 that adds no members; CachingProvider.of accepts it for caching.
 */
package injection;

import dj.a_2;

public interface ScopedProvider extends a_2 {
}
