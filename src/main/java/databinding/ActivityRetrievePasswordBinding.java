package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the passcode recovery screen (activity_retrieve_password): the saved question, the
 * answer with its counter, the wrong-answer lines, the lockout panel and the confirm button. The
 * handlers read some under two names: edtAnswer/editAnswer/input, btnConfirm/confirmButton and
 * layoutLocked/layout.
 */
public final class ActivityRetrievePasswordBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView tvQuestion;

  @NonNull public final EditText edtAnswer;

  @NonNull public final EditText editAnswer;

  @NonNull public final EditText input;

  @NonNull public final TextView textCount;

  @NonNull public final TextView tvWrongAnswer;

  @NonNull public final TextView tvRemainingAttempts;

  @NonNull public final RelativeLayout layoutLocked;

  @NonNull public final RelativeLayout layout;

  @NonNull public final TextView btnConfirm;

  @NonNull public final TextView confirmButton;

  public ActivityRetrievePasswordBinding(
      @NonNull LinearLayout root,
      @NonNull TextView tvQuestion,
      @NonNull EditText edtAnswer,
      @NonNull TextView textCount,
      @NonNull TextView tvWrongAnswer,
      @NonNull TextView tvRemainingAttempts,
      @NonNull RelativeLayout layoutLocked,
      @NonNull TextView btnConfirm) {
    this.root = root;
    this.tvQuestion = tvQuestion;
    this.edtAnswer = edtAnswer;
    this.editAnswer = edtAnswer;
    this.input = edtAnswer;
    this.textCount = textCount;
    this.tvWrongAnswer = tvWrongAnswer;
    this.tvRemainingAttempts = tvRemainingAttempts;
    this.layoutLocked = layoutLocked;
    this.layout = layoutLocked;
    this.btnConfirm = btnConfirm;
    this.confirmButton = btnConfirm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_retrieve_password, null, false));
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View view) {
    int id = R.id.tv_retrieve_question;
    TextView question = view.findViewById(id);
    if (question != null) {
      id = R.id.edt_retrieve_answer;
      EditText answer = view.findViewById(id);
      if (answer != null) {
        id = R.id.tv_retrieve_count;
        TextView count = view.findViewById(id);
        if (count != null) {
          id = R.id.tv_wrong_answer;
          TextView wrong = view.findViewById(id);
          if (wrong != null) {
            id = R.id.tv_remaining_attempts;
            TextView remaining = view.findViewById(id);
            if (remaining != null) {
              id = R.id.layout_locked;
              RelativeLayout locked = view.findViewById(id);
              if (locked != null) {
                id = R.id.btn_retrieve_confirm;
                TextView confirm = view.findViewById(id);
                if (confirm != null) {
                  return new ActivityRetrievePasswordBinding((LinearLayout) view, question, answer, count, wrong,
                      remaining, locked, confirm);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
