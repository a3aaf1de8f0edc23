package app.shortcut.api;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

/**
 * Builds the private camera's pinned shortcut ("X Camera") on API 26+ through
 * ShortcutInfo.Builder, one step per call.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class ShortcutApi {
    public static final String SHORTCUT_ID = "camera_shortcut";
    public static final String LABEL = "X Camera";

    private ShortcutApi() {
    }

    /** Nothing needs setting up before a builder is made. */
    public static void prepare() {
    }

    public static ShortcutInfo.Builder createBuilder(Context context) {
        return new ShortcutInfo.Builder(context, SHORTCUT_ID);
    }

    public static ShortcutInfo.Builder applyLabel(ShortcutInfo.Builder builder) {
        return builder.setShortLabel(LABEL);
    }

    public static ShortcutInfo.Builder applyIcon(ShortcutInfo.Builder builder, Icon icon) {
        return builder.setIcon(icon);
    }

    public static ShortcutInfo.Builder applyLongLabel(ShortcutInfo.Builder builder) {
        return builder.setLongLabel(LABEL);
    }

    public static ShortcutInfo.Builder applyDisabledMessage(ShortcutInfo.Builder builder) {
        return builder.setDisabledMessage(LABEL);
    }

    public static ShortcutInfo.Builder applyRank(ShortcutInfo.Builder builder) {
        return builder.setRank(0);
    }

    public static ShortcutInfo.Builder applyExtras(ShortcutInfo.Builder builder, PersistableBundle extras) {
        return builder.setExtras(extras);
    }
}
