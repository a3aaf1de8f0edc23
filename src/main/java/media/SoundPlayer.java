package media;

import android.content.Context;

import app.cache.MediaDataHolder;

/**
 * The warning sound of the number lock screen, played after repeated wrong PINs. The sound is
 * loaded by app.cache.MediaDataHolder (kind 9); {@link #soundPool} is its SoundPool, which the
 * screen releases when it closes.
 */
public final class SoundPlayer {
    public final int kind;
    public final MediaDataHolder holder;
    public final Object soundPool;

    public SoundPlayer(Context context, int kind) {
        this.kind = kind;
        this.holder = new MediaDataHolder(context, 9);
        this.soundPool = holder.primary;
    }

    public void play() {
        holder.playWarningSound();
    }

    /** Plays the warning sound; the pattern screens call it by this name. */
    public void warn() {
        play();
    }
}
