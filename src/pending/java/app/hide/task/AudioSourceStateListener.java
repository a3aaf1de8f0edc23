/*
 * Watches the buffer-provider state of one audio source and feeds changes back into that source.
 * Each listener is tied to the provider it was built with, so callbacks that arrive after the
 * source has moved to another provider are dropped. A state update is stored on the source only
 * when it differs from the current one. An error is handed to the source's callback on its
 * executor when both are set.
 */
package app.hide.task;

import androidx.appcompat.app.j0_2;
import androidx.camera.video.internal.BufferProvider;

import app.browser.EncoderBufferProvider;

import camera.AbandonEditBinding;

import java.util.Objects;

import observer.StateObserver;

import state.AppStateHelper;

public final class AudioSourceStateListener implements StateObserver {
    public final androidx.camera.video.internal.audio.d_2 source;
    public final EncoderBufferProvider generation;

    public AudioSourceStateListener(androidx.camera.video.internal.audio.d_2 source, EncoderBufferProvider generation) {
        this.source = source;
        this.generation = generation;
    }

    @Override
    public final void onUpdate(Object result) {
        BufferProvider.State state = (BufferProvider.State) Objects.requireNonNull((BufferProvider.State) result);
        androidx.camera.video.internal.audio.d_2 audioSource = this.source;
        // Both callbacks return early unless the source's l is the same object as the provider
        // given at construction. This keeps a replaced provider from changing the source.
        if (audioSource.l != this.generation) {
            return;
        }
        BufferProvider.State currentState = audioSource.h;
        Objects.toString(currentState);
        state.toString();
        AppStateHelper.trace("AudioSource");
        // Storing only a changed state means a repeated value never triggers f.
        if (currentState != state) {
            audioSource.h = state;
            audioSource.f();
        }
    }

    @Override
    public final void onError(Throwable t) {
        androidx.camera.video.internal.audio.d_2 audioSource = this.source;
        if (audioSource.l != this.generation) {
            return;
        }
        androidx.camera.core.impl.utils.executor.b_2 executor = audioSource.j;
        AbandonEditBinding callback = audioSource.k;
        // The error is dropped when either the executor or the callback is null.
        if (executor != null && callback != null) {
            executor.execute(new j0_2(6, callback, t));
        }
    }

}
