// Stand-in for a Play Asset Delivery internal (installed split names) that the app's asset-pack lookup
// reads; asset-delivery is not served. Only the fields the app reads.
package splits;

import android.content.Context;

public final class SplitsInfoReader {
    public static final PlayCoreLogger logger = new PlayCoreLogger("SplitsInfoReader");

    public final Context context;
    public final String packageName;

    public SplitsInfoReader(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
