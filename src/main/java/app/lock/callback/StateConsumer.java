/*
 * A one-argument Kotlin function that forwards player controls to an AudioPlayer. Even modes (0,
 * 2, 4, 6) take a Boolean and call play for true or pause for false. Odd modes (1, 3, 5) and any
 * mode above 6 take an Integer and call seekTo with it. Modes 0 to 5 return null, while 6 and
 * above return Unit.
 */
package app.lock.callback;

import audio.player.AudioPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateConsumer implements Function1 {
    public final int mode;
    public final AudioPlayer handler;

    public StateConsumer(AudioPlayer audioPlayer, int i) {
        this.mode = i;
        this.handler = audioPlayer;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unitValue = Unit.INSTANCE;
        AudioPlayer audioPlayer = handler;
        switch (mode) {
            case 0:
                // The argument is unboxed after a cast, so a null argument throws
                // NullPointerException and a non-Boolean argument throws ClassCastException; the
                // seek branches behave the same way for a non-Integer.
                boolean booleanValue = ((Boolean) p0).booleanValue();
                if (booleanValue) {
                    audioPlayer.play();
                } else {
                    audioPlayer.pause();
                }
                return null;
            case 1:
                int intValue = ((Integer) p0).intValue();
                // For example, mode 3 invoked with 1500 calls seekTo(1500).
                audioPlayer.seekTo(intValue);
                return null;
            case 2:
                boolean booleanValue4 = ((Boolean) p0).booleanValue();
                if (booleanValue4) {
                    audioPlayer.play();
                } else {
                    audioPlayer.pause();
                }
                return null;
            case 3:
                int intValue2 = ((Integer) p0).intValue();
                audioPlayer.seekTo(intValue2);
                return null;
            case 4:
                boolean booleanValue5 = ((Boolean) p0).booleanValue();
                if (booleanValue5) {
                    audioPlayer.play();
                } else {
                    audioPlayer.pause();
                }
                return null;
            case 5:
                int intValue3 = ((Integer) p0).intValue();
                audioPlayer.seekTo(intValue3);
                return null;
            case 6:
                boolean booleanValue2 = ((Boolean) p0).booleanValue();
                if (booleanValue2) {
                    audioPlayer.play();
                } else {
                    audioPlayer.pause();
                }
                return unitValue;
            // Any mode above 6, such as 7, lands here and seeks, because the seek modes are the
            // odd ones and this is the catch-all.
            default:
                int intValue4 = ((Integer) p0).intValue();
                audioPlayer.seekTo(intValue4);
                return unitValue;
        }
    }
}
