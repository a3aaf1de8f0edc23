/*
 * Maps one input to the result of source using config. Mode 0 treats the input as Void and calls
 * load; any other mode casts it to List and calls loadAll. An input of the wrong type throws
 * ClassCastException.
 */
package ads.util;

import dramerex.FutureProvider;
import dramerex.LoadConfig;

import java.util.List;

public final class SwitchingMapper implements ne.x_2 {
    public final int mode;
    public final FutureProvider source;
    public final LoadConfig config;

    public SwitchingMapper(FutureProvider source, LoadConfig config, int mode) {
        this.mode = mode;
        this.source = source;
        this.config = config;
    }

    @Override
    public final ne.i0_2 apply(Object obj) {
        switch (this.mode) {
            case 0:
                LoadConfig startConfig = this.config;
                Void ignored = (Void) obj;
                return this.source.load(startConfig, ignored);
            default:
                LoadConfig listConfig = this.config;
                List list = (List) obj;
                return this.source.loadAll(listConfig, list);
        }
    }
}
