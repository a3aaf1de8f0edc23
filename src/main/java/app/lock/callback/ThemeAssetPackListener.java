/*
 * Listens for asset pack state updates for UnlockThemeActivity and calls onAssetPackReady only
 * when the update's b field equals 4. Every other state is ignored.
 */
package app.lock.callback;

import com.elrelin.caculator.lock.ui.activity.UnlockThemeActivity;
import com.google.android.play.core.assetpacks.AssetPackState;

public final class ThemeAssetPackListener implements com.google.android.play.core.assetpacks.c_2 {
    public final UnlockThemeActivity activity;

    public ThemeAssetPackListener(UnlockThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        if (((com.google.android.play.core.assetpacks.z_2) (AssetPackState) obj).b == 4) {
            activity.onAssetPackReady();
        }
    }
}
