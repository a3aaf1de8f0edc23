package locale;

import android.content.Context;

/** Whether a context lays out right to left (see app.layout.LayoutUtils). */
public final class RtlUtils {
    private RtlUtils() {
    }

    public static boolean isRtl(Context context) {
        return app.layout.LayoutUtils.isRtl(context);
    }
}
