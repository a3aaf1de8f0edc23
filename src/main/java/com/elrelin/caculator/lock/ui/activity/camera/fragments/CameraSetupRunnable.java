package com.elrelin.caculator.lock.ui.activity.camera.fragments;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import app.work.TaskRunnable;

/**
 * Starts the camera once the preview is attached (and notes the preview's display): when the
 * camera provider is ready,
 * TaskRunnable 2 picks a camera and binds the use cases (on the main thread).
 */
public final class CameraSetupRunnable implements Runnable {
    public final CameraFragment fragment;

    public CameraSetupRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getContext() == null) {
            return;
        }
        // Display changes are followed only for the display the preview is shown on.
        if (fragment.getBinding().previewView.getDisplay() != null) {
            fragment.displayId = fragment.getBinding().previewView.getDisplay().getDisplayId();
        }
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(fragment.requireContext());
        future.addListener(new TaskRunnable(2, fragment, future), ContextCompat.getMainExecutor(fragment.requireContext()));
    }
}
