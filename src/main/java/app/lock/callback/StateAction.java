package app.lock.callback;

import audio.player.AudioPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument Kotlin function that releases the wrapped AudioPlayer whatever its mode is. Modes
 * 0 to 2 return null, and any other mode returns Unit.INSTANCE, which matters only to callers that
 * inspect the returned value.
 */
public final class StateAction implements Function0 {
    public final int mode;
    public final AudioPlayer handler;

    public StateAction(AudioPlayer audioPlayer, int i) {
        this.mode = i;
        this.handler = audioPlayer;
    }

    @Override
    public final Object invoke() {
        AudioPlayer audioPlayer = handler;
        switch (mode) {
            case 0:
                audioPlayer.release();
                return null;
            case 1:
                audioPlayer.release();
                return null;
            case 2:
                audioPlayer.release();
                return null;
            default:
                audioPlayer.release();
                return Unit.INSTANCE;
        }
    }
}
