/*
 * Wraps an AudioPlayer call in a Runnable; both modes call play.
 */
package app.lock.callback;

import audio.player.AudioPlayer;

public final class ModeTaskRunnable implements Runnable {
    public final int mode;
    public final AudioPlayer task;

    public ModeTaskRunnable(AudioPlayer player, int mode) {
        this.mode = mode;
        this.task = player;
    }

    @Override
    public final void run() {
        // Mode 0 and the default branch are the same, so the mode has no effect.
        switch (this.mode) {
            case 0:
                this.task.play();
                break;
            default:
                this.task.play();
                break;
        }
    }
}
