package sound;

import android.content.Context;

import app.cache.MediaDataHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelin.caculator.lock.service.GestureUnlockService;

/**
 * Two helpers of the pattern lock screen, chosen by kind like app.cache.MediaDataHolder, whose
 * cases do the work. Kind 9 ({@code SoundHolder(context, 9)}) is the warning sound played after
 * repeated wrong patterns; {@link #soundPool} is its SoundPool. Kind 7
 * ({@code SoundHolder(7, service, view)}) hears the fingerprint check and shows its result on the
 * lock screen.
 */
public final class SoundHolder implements ji.a_2 {
    public final int kind;
    public final MediaDataHolder holder;
    /** The SoundPool of kind 9; null otherwise. */
    public Object soundPool;

    public SoundHolder(Context context, int kind) {
        this.kind = kind;
        this.holder = new MediaDataHolder(context, 9);
        this.soundPool = holder.primary;
    }

    public SoundHolder(int kind, GestureUnlockService service, LottieAnimationView fingerprintView) {
        this.kind = kind;
        this.holder = new MediaDataHolder(7, service, fingerprintView);
    }

    /** Plays the warning sound. */
    public void play() {
        if (soundPool != null) {
            holder.playWarningSound();
        }
    }

    /** Plays the warning sound; the pattern listener calls it by this name. */
    public void finishActivity() {
        play();
    }

    @Override
    public void a() {
        holder.a();
    }

    @Override
    public void l() {
        holder.l();
    }

    @Override
    public void q() {
        holder.q();
    }

    @Override
    public void r(int remaining) {
        holder.r(remaining);
    }
}
