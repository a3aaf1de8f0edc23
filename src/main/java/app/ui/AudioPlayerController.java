package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.calculator.lock.R;

import dialogs.ConfirmDialogHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One controller for two dialogs, chosen by mode. Mode 1 is the screens' progress dialog
 * (dialog_progress: a spinner and tv_progress_text); createDialog prepares it and show or
 * showProgress shows it. Mode 0 is the audio player dialog (dialog_audio_player: title, play/pause,
 * seek bar); setupView or build prepares it, and the player's callbacks update it through
 * setPlaying and setDuration. The dialog itself is created from the builder when first shown.
 */
public final class AudioPlayerController extends ConfirmDialogHolder {
    private static final long TICK_MS = 500L;

    public final int mode;

    /** The builder the dialog is made from; callers set it under one of these names. */
    public AlertDialog.Builder builder;
    public AlertDialog.Builder owner;
    public AlertDialog.Builder layoutDialog;

    // dialog (inherited from ConfirmDialogHolder) is created on the first show; the recycle bin
    // keeps this controller as its dialog holder and dismisses it on stop.
    /** The inflated content; contentView and dialogView are the same view. */
    public View contentView;
    public View dialogView;

    /** True while the dialog is shown (both names are read). */
    public boolean showing;
    public boolean isProgressVisible;

    /**
     * Whether the audio plays. Callers set it under these names before the view is set up (the
     * player starts at once) and clear it on a reset; setPlaying keeps them all equal.
     */
    public boolean isPlaying;
    public boolean playing;
    public boolean started;
    public boolean cancelable;
    public boolean enabled;

    private Function1 onPlayPause;
    private Function1 onSeek;
    private Function0 onDismiss;
    private TextView titleView;
    private ImageView playPauseView;
    private SeekBar seekBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Moves the bar on while the audio plays, until the end is reached.
            if (seekBar != null && isPlaying && seekBar.getProgress() < seekBar.getMax()) {
                seekBar.setProgress(Math.min(seekBar.getMax(), seekBar.getProgress() + (int) TICK_MS));
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public AudioPlayerController(int mode) {
        this.mode = mode;
    }

    private AlertDialog.Builder currentBuilder() {
        if (builder != null) {
            return builder;
        }
        if (owner != null) {
            return owner;
        }
        return layoutDialog;
    }

    private View inflate(int layoutRes) {
        AlertDialog.Builder alertBuilder = currentBuilder();
        if (alertBuilder == null) {
            return null;
        }
        if (contentView == null) {
            contentView = LayoutInflater.from(alertBuilder.getContext()).inflate(layoutRes, null, false);
            dialogView = contentView;
            alertBuilder.setView(contentView);
        }
        return contentView;
    }

    // --- Progress dialog (mode 1) ---

    public void createDialog() {
        inflate(R.layout.dialog_progress);
    }

    public void showProgress() {
        show();
    }

    // --- Player dialog (mode 0) ---

    public void setupView() {
        View view = inflate(R.layout.dialog_audio_player);
        if (view == null) {
            return;
        }
        titleView = view.findViewById(R.id.tv_audio_title);
        playPauseView = view.findViewById(R.id.btn_audio_play_pause);
        seekBar = view.findViewById(R.id.seek_audio);
        boolean initiallyPlaying = isPlaying || playing || started || cancelable || enabled;
        if (playPauseView != null) {
            playPauseView.setOnClickListener(v -> {
                boolean play = !isPlaying;
                if (onPlayPause != null) {
                    onPlayPause.invoke(play);
                }
                setPlaying(play);
            });
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    if (onSeek != null) {
                        onSeek.invoke(bar.getProgress());
                    }
                }
            });
        }
        View close = view.findViewById(R.id.tv_audio_close);
        if (close != null) {
            close.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }
        setPlaying(initiallyPlaying);
    }

    public void build() {
        setupView();
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setFileName(String fileName) {
        setTitle(fileName);
    }

    /** Play/pause taps report true to play and false to pause. */
    public void setOnPlayPause(Function1 callback) {
        this.onPlayPause = callback;
    }

    /** Seek-bar releases report the position in ms. */
    public void setOnSeek(Function1 callback) {
        this.onSeek = callback;
    }

    public void setOnNegative(Function1 callback) {
        setOnPlayPause(callback);
    }

    public void setOnPositive(Function1 callback) {
        setOnSeek(callback);
    }

    public void setOnRewind(Function1 callback) {
        setOnPlayPause(callback);
    }

    public void setOnFastForward(Function1 callback) {
        setOnSeek(callback);
    }

    public void setOnDismiss(Function0 callback) {
        this.onDismiss = callback;
    }

    public void setPlaying(boolean play) {
        isPlaying = play;
        playing = play;
        started = play;
        cancelable = play;
        enabled = play;
        if (playPauseView != null) {
            playPauseView.setImageResource(play ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        handler.removeCallbacks(ticker);
        if (play) {
            handler.postDelayed(ticker, TICK_MS);
        }
    }

    public void updatePlayerView(boolean play) {
        setPlaying(play);
    }

    /** The length of the audio in ms; 0 resets the bar. */
    public void setDuration(int durationMs) {
        if (seekBar != null) {
            seekBar.setMax(Math.max(durationMs, 0));
            if (durationMs <= 0) {
                seekBar.setProgress(0);
            }
        }
    }

    public void setMaxSeekBar(int durationMs) {
        setDuration(durationMs);
    }

    public void setProgress(int durationMs) {
        setDuration(durationMs);
    }

    // --- Both ---

    public void show() {
        AlertDialog.Builder alertBuilder = currentBuilder();
        if (dialog == null) {
            if (alertBuilder == null) {
                return;
            }
            if (contentView != null) {
                // A view can have only one parent; a dialog made again takes it back.
                ViewParent parent = contentView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(contentView);
                }
            }
            dialog = alertBuilder.create();
            dialog.setOnDismissListener(d -> {
                showing = false;
                isProgressVisible = false;
                handler.removeCallbacks(ticker);
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        showing = true;
        isProgressVisible = true;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A player progress tick: the bar takes the audio length and the position, both in ms. */
    public void setPosition(int positionMs, int durationMs) {
        if (seekBar != null) {
            seekBar.setMax(Math.max(durationMs, 0));
            seekBar.setProgress(Math.max(0, Math.min(positionMs, durationMs)));
        }
    }
}
