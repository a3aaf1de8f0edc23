/*
 * Handles the recycle-bin delete dialog: confirming launches the owning
 * PhotoViewRecycleBinActivity's deleteCurrentPhoto as a coroutine in that activity's lifecycle
 * scope on the IO dispatcher, and cancelling does nothing.
 */
package com.elrelin.caculator.lock.ui.activity.recycle_bin;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.elrelin.caculator.lock.utils.DialogCallback;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class RecycleBinDeleteCallback implements DialogCallback {

    public final PhotoViewRecycleBinActivity activity;

    public RecycleBinDeleteCallback(PhotoViewRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        PhotoViewRecycleBinActivity owner = activity;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        CoroutineDispatcher context = Dispatchers.getDefault();
        // Because it is launched in the lifecycle scope, the delete is cancelled along with that
        // scope when the activity is destroyed, and it runs on IO threads rather than the main
        // thread.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> owner.deleteCurrentPhoto(continuation));
    }

    @Override
    public final void onCancel() {
        // no-op
    }
}
