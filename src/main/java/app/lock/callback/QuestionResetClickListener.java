package app.lock.callback;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;


import app.lock.tasks.LockCountdownTimer;
import app.views.AppBinder;

import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity;
import com.elrelin.calculator.lock.R;

import databinding.QuestionResetBinding;
import finder.ViewFinder;
import state.AppStateHelper;
import text.PasswordHasher;

/**
 * i = 0 validates the answer and shows the confirmation dialog. Any other value ends the reset or
 * asks for confirmation.
 */
public final class QuestionResetClickListener implements View.OnClickListener {
    public final int i;
    public final QuestionResetActivity activity;

    public QuestionResetClickListener(QuestionResetActivity questionResetActivity, int i) {
        this.i = i;
        this.activity = questionResetActivity;
    }

    @Override
    public final void onClick(View view) {
        QuestionResetActivity questionResetActivity = this.activity;
        switch (this.i) {
            case 0:
                // An empty answer clears the error text and shows the warning icon and text (0 is
                // View.VISIBLE). Nothing else is checked.
                if (questionResetActivity.binding.editAnswer.getText().toString().isEmpty()) {
                    questionResetActivity.binding.txtError.setText("");
                    questionResetActivity.binding.imgWarning.setVisibility(View.VISIBLE);
                    questionResetActivity.binding.txtWarning.setVisibility(View.VISIBLE);
                    return;
                } else if (!questionResetActivity.binding.checkFirst.isChecked() && !questionResetActivity.binding.checkSecond.isChecked()) {
                    questionResetActivity.shakeView(questionResetActivity.binding.checkFirst);
                    questionResetActivity.shakeView(questionResetActivity.binding.checkSecond);
                    return;
                } else if (!questionResetActivity.binding.checkFirst.isChecked()) {
                    questionResetActivity.shakeView(questionResetActivity.binding.checkFirst);
                    return;
                } else if (questionResetActivity.binding.checkSecond.isChecked()) {
                    QuestionResetBinding questionBinding = questionResetActivity.binding;
                    EditText editText = questionBinding.editAnswer;
                    // The dialog binding is built by hand. i always holds the id of the view just
                    // looked up, so a failed lookup names that view in the exception.
                    View inflate = questionResetActivity.getLayoutInflater().inflate(R.layout.dialog_question, (ViewGroup) null, false);
                    int i = R.id.btn_got;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.btn_got, inflate);
                    if (textView != null) {
                        i = R.id.txt_answer;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.txt_answer, inflate);
                        if (textView2 != null) {
                            i = R.id.txt_answer_title;
                            // The title views are only checked for presence. They are not kept in
                            // the binding.
                            if (((TextView) ViewFinder.findChildViewById(R.id.txt_answer_title, inflate)) != null) {
                                i = R.id.txt_question;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.txt_question, inflate);
                                if (textView3 != null) {
                                    i = R.id.txt_question_title;
                                    if (((TextView) ViewFinder.findChildViewById(R.id.txt_question_title, inflate)) != null) {
                                        i = R.id.txt_tip;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.txt_tip, inflate);
                                        if (textView4 != null) {
                                            questionResetActivity.dialogBinding = new AppBinder((FrameLayout) inflate, textView, textView2, textView3, textView4);
                                            textView2.setText(editText.getText().toString());
                                            ((TextView) questionResetActivity.dialogBinding.tertiary).setText(questionBinding.spinnerQuestion.getSelectedItem().toString());
                                            ((TextView) questionResetActivity.dialogBinding.quaternary).setText(PasswordHasher.highlight(questionResetActivity.getApplicationContext().getColor(R.color.primary), String.format(questionResetActivity.getString(R.string.tips_reset_password), new Object[]{"11223344="}), "11223344="));
                                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(questionResetActivity);
                                            builder.setView((FrameLayout) questionResetActivity.dialogBinding.primary);
                                            Dialog dialog = builder.create();
                                            // -2 is WRAP_CONTENT on both axes. A ColorDrawable of
                                            // 0 is fully transparent, so only the inflated layout
                                            // shows.
                                            dialog.getWindow().setLayout(-2, -2);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            // show() is skipped on a finishing or destroyed
                                            // activity. The timer below still starts either way.
                                            if (!questionResetActivity.isFinishing() && !questionResetActivity.isDestroyed()) {
                                                dialog.show();
                                            }
                                            // One timer is created lazily and reused. Each confirm
                                            // click calls start() on it again.
                                            if (questionResetActivity.countDownTimer == null) {
                                                questionResetActivity.countDownTimer = new LockCountdownTimer(questionResetActivity);
                                            }
                                            questionResetActivity.countDownTimer.start();
                                            ((TextView) questionResetActivity.dialogBinding.secondary).setOnClickListener(new ClickHandler(1, questionResetActivity, dialog));
                                            ViewFinder.hideKeyboard(questionResetActivity);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required view is missing from dialog_question.
                    String resourceName = inflate.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    questionResetActivity.shakeView(questionResetActivity.binding.checkSecond);
                    return;
                }
            default:
                // Any saved index other than -1 finishes the reset directly. Otherwise the confirm
                // dialog is shown with a callback attached.
                if (AppStateHelper.getSavedIndex() != -1) {
                    questionResetActivity.finishReset(false);
                    return;
                }
                questionResetActivity.confirmDialog.callback = new androidx.fragment.app.g1_2(11, questionResetActivity);
                // The dialog is shown only while the activity is alive. Otherwise the click does
                // nothing visible.
                if (!questionResetActivity.isFinishing() && !questionResetActivity.isDestroyed()) {
                    questionResetActivity.confirmDialog.show();
                    return;
                }
                return;
        }
    }
}
