package app.shortcut.api;

import android.content.pm.ShortcutInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

/** API 33 options of the camera shortcut: it is shown on every surface. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
public final class ShortcutApi33 {
    private ShortcutApi33() {
    }

    public static ShortcutInfo.Builder applyApi33Options(ShortcutInfo.Builder builder) {
        return builder.setExcludedFromSurfaces(0);
    }
}
