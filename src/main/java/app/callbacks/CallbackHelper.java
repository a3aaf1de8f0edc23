package app.callbacks;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.io.File;
import java.io.IOException;

/**
 * Small helpers of the media holder: file copy and Lottie tinting.
 */
public final class CallbackHelper {
    private CallbackHelper() {
    }

    public static void copyFile(File source, File target) throws IOException {
        FileCopier.copy(source, target);
    }

    /** Tints every layer of the animation with color (ARGB). */
    public static void setLottieColor(LottieAnimationView view, int color) {
        SimpleColorFilter filter = new SimpleColorFilter(color);
        view.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(filter));
    }
}
