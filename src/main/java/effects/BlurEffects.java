package effects;

import android.graphics.RenderEffect;
import android.graphics.Shader;

import androidx.annotation.RequiresApi;

/**
 * Render effects for ad backdrops (API 31 and above).
 */
public final class BlurEffects {
    public static final float BLUR_RADIUS = 24f;

    private BlurEffects() {
    }

    @RequiresApi(31)
    public static RenderEffect createBlurEffect() {
        return RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.CLAMP);
    }
}
