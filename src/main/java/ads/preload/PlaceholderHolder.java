/*
 * Holds one shared volatile reference, starting as an empty Kotlin map.
 */
package ads.preload;

public abstract class PlaceholderHolder {
    public static volatile Object placeholder = kotlin.collections.MapsKt.emptyMap();
}
