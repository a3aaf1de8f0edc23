/*
 * Callback with a single no-argument method, called when some work finishes.
 */
package com.elrelin.caculator.lock.utils;

public interface CompletionListener {

    void onCompleted();
}
