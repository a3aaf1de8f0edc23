package lottie;

import android.graphics.ColorFilter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/** Tints every layer of a Lottie animation with one colour. */
public final class LottieUtils {
    private LottieUtils() {
    }

    public static void setColor(LottieAnimationView view, int color) {
        if (view == null) {
            return;
        }
        SimpleColorFilter filter = new SimpleColorFilter(color);
        view.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>(filter));
    }
}
