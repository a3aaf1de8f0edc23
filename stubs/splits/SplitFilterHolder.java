// Stand-in for a Play Asset Delivery internal holding an optional split-name filter (asset-delivery is not
// served; the served core-common has no public form of it); no filter is ever set.
package splits;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitFilterHolder {
    public static final AtomicReference<Object> instance = new AtomicReference<>();

    private SplitFilterHolder() {
    }
}
