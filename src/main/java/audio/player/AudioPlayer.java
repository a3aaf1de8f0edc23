/*
 * Wraps one MediaPlayer, reports state changes through caller-supplied callbacks, and posts a
 * progress task to a Handler on its own started HandlerThread. loadSource resets the player and
 * starts asynchronous preparation. play and seekTo act only when the player is prepared and not
 * released, and each reposts the progress task 400 ms later. pause cancels pending posts, and
 * release also quits the thread and drops the player for good. Player exceptions are swallowed
 * through ResultKt.createFailure.
 */
package audio.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import app.task2.TaskRunnable;

import media.CompletionListener;
import media.PreparedListener;

import java.io.IOException;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayer {
    public final Function1 onReset;

    public final Function1 onStart;

    public final Function1 onResume;

    public final Function1 onPause;

    public final Function3 onProgress;

    public final Handler handler;
    public final TaskRunnable progressRunnable;
    /**
     * Holds the last path passed to loadSource, kept even when that load failed.
     */
    public String onDataLoaded;
    public MediaPlayer mediaPlayer;
    /**
     * Set only by release and never cleared, so a released instance cannot be reused and a new
     * AudioPlayer is needed.
     */
    public boolean isReleased;
    public boolean isPrepared;

    public AudioPlayer(Function1 s1, Function1 s2, Function1 s3, Function1 s4, Function3 ths) {
        this.onReset = s1;
        this.onStart = s2;
        this.onResume = s3;
        this.onPause = s4;
        this.onProgress = ths;
        this.onDataLoaded = "";
        this.mediaPlayer = new MediaPlayer();
        this.progressRunnable = new TaskRunnable(16, this);
        // The thread starts here and its looper is quit only in release, so an instance that is
        // never released keeps the thread alive.
        HandlerThread ts = new HandlerThread("AudioPlayer");
        ts.start();
        this.handler = new Handler(ts.getLooper());
    }

    /**
     * Progress ticks are removed first so none fires after the pause. onPause runs even if the
     * player threw, because errors are passed to ResultKt.createFailure and not rethrown.
     */
    public final void pause() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            stopProgressUpdates();
            try {
                mediaPlayer.pause();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            onPause.invoke(this);
        }
    }


    public final void play() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if ((!isReleased) && isPrepared) {
                try {
                    mediaPlayer.start();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                onResume.invoke(this);

                Handler handler = this.handler;
                if (handler != null) {
                    handler.postDelayed(progressRunnable,400L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            }
        }
    }


    public final void release() {
        stopProgressUpdates();
        // After the looper quits, posts to this handler are no longer delivered, so release must
        // be the last call on an instance.
        this.handler.getLooper().quit();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        // Nulling the field makes later pause, play and seekTo return at their null check instead
        // of touching a released player.
        this.mediaPlayer = null;
        this.isReleased = true;
    }

    public final void stopProgressUpdates() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.progressRunnable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }

    public final void seekTo(int i) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if ((!isReleased) && isPrepared) {
                stopProgressUpdates();
                try {
                    mediaPlayer.seekTo(i);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                Handler handler = this.handler;
                if (handler != null) {
                    handler.postDelayed(this.progressRunnable, 400L);
                    // Reports the target position right away instead of waiting for the next tick;
                    // for a 120000 ms track, seekTo(30000) calls onProgress(this, 120000, 30000).
                    this.onProgress.invoke(this, mediaPlayer.getDuration(), Integer.valueOf(i));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            }
        }
    }

    public final void loadSource(String str) {
        // A null path throws here before any state changes.
        Intrinsics.checkNotNullParameter(str, "path");
        this.onDataLoaded = str;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (!isReleased) {
                stopProgressUpdates();
                try {
                    mediaPlayer.reset();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                isPrepared = false;
            }
        }

        // Only IOException is caught. If setDataSource throws it, the listeners are not set and
        // prepareAsync is not called, so the player stays unprepared while the new path is
        // recorded.
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setDataSource(str);
            }
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                isPrepared = false;
                mediaPlayer3.setOnPreparedListener(new PreparedListener(1, this));
                mediaPlayer3.setOnCompletionListener(new CompletionListener(2, this));
                // isPrepared was cleared just before, so play and seekTo are ignored while this
                // preparation runs.
                mediaPlayer3.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
