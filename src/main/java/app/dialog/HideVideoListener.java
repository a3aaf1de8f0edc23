package app.dialog;

import com.elrelin.caculator.lock.utils.DialogCallback;

import choice.ChoiceCallback;

/**
 * Told the user's choice in the hide dialog: isNeedDecrypt is the "keep the original" choice
 * passed on to the hide task.
 */
public interface HideVideoListener extends DialogCallback, ChoiceCallback {
    void hideVideos(boolean isNeedDecrypt);

    /** BaseActivity.showDialog hands the options dialog's answer here (through v_2 kind 2). */
    @Override
    default void onChoice(boolean checked) {
        hideVideos(checked);
    }

    @Override
    default void onConfirm() {
        hideVideos(false);
    }

    @Override
    default void onCancel() {
    }
}
