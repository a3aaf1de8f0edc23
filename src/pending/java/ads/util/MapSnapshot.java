/*
 * Wraps a Map by handing it to the MapBase constructor and adds no behavior.
 */
package ads.util;

import dramerex.MapBase;

import java.util.Map;

public final class MapSnapshot extends MapBase {
    public MapSnapshot(Map map) {
        super(map);
    }
}
