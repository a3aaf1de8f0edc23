// Stand-in for a Play Core internal holding an optional split-name filter; Play Core is not
// served and no filter is ever set.
package splits;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitFilterHolder {
    public static final AtomicReference<Object> instance = new AtomicReference<>();

    private SplitFilterHolder() {
    }
}
