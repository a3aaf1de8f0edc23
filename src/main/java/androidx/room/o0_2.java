package androidx.room;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's one-argument callbacks, one per kind. 15: luminosity of each analysed camera frame;
 * 17, 18, 19: result of a small-native, interstitial or native ad preload (true when loaded).
 */
public final class o0_2 implements Function1 {
    public final int kind;

    public o0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 15:
                Log.d("CameraFragment", "Average luminosity: " + value);
                return Unit.INSTANCE;
            case 17:
                Log.d("AdPreloadManager", "small-native preload finished, loaded=" + value);
                return Unit.INSTANCE;
            case 18:
                Log.d("AdPreloadManager", "interstitial preload finished, loaded=" + value);
                return Unit.INSTANCE;
            case 19:
                Log.d("AdPreloadManager", "native preload finished, loaded=" + value);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
