package com.elrelin.caculator.lock.utils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Hands a finished task on, by kind. Kind 2: to a Kotlin-style callback (a Function1 taking the
 * task) or to another completion listener.
 */
public final class TaskCompletionAdapter implements OnCompleteListener {
    public final int kind;
    public final Object callback;

    public TaskCompletionAdapter(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(task);
        } else if (callback instanceof OnCompleteListener) {
            ((OnCompleteListener) callback).onComplete(task);
        }
    }
}
