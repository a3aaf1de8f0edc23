package com.elrelin.caculator.lock.ui.activity.recycle_bin;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

import async.CoroutineLauncher;
import async.DispatcherHolder;

import com.elrelin.caculator.lock.utils.DialogCallback;

import dispatchers.IoPoolDispatcher;
import dispatchers.SharedDispatcher;

/**
 * Runs the recycle-bin image deletion once the user confirms. Cancelling does nothing.
 */
public final class RecycleBinDeleteCallback implements DialogCallback {

    public final PhotoViewRecycleBinActivity activity;

    public RecycleBinDeleteCallback(PhotoViewRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        PhotoViewRecycleBinActivity owner = activity;
        q_2 scope = w_2.g(owner);
        SharedDispatcher context = DispatcherHolder.defaultDispatcher;
        // The work runs on the IO pool inside a scope taken from the activity, not on the main
        // thread.
        CoroutineLauncher.launch(scope, IoPoolDispatcher.instance, null, new PhotoViewRecycleBinActivity$handleDeleteImage$1$onHandle$1(owner, null), 2);
    }

    @Override
    public final void onCancel() {
        // no-op
    }
}
