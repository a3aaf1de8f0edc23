package app.lock.callback;

import android.widget.CompoundButton;

import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity;

/**
 * Both values of i call refreshState, so any check change re-evaluates the screen whichever box
 * fired it.
 */
public final class QuestionResetCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int i;
    public final QuestionResetActivity activity;

    public QuestionResetCheckListener(QuestionResetActivity questionResetActivity, int i) {
        this.i = i;
        this.activity = questionResetActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        QuestionResetActivity questionResetActivity = this.activity;
        switch (this.i) {
            case 0:
                questionResetActivity.refreshState();
                return;
            default:
                questionResetActivity.refreshState();
                return;
        }
    }
}
