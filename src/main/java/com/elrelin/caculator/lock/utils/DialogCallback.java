/*
 * Two-outcome callback that a dialog reports to: cancel or confirm.
 */
package com.elrelin.caculator.lock.utils;

public interface DialogCallback {
    void onCancel();

    void onConfirm();
}
