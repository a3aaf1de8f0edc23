package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.elrelin.calculator.lock.R;

/**
 * Views of the security question screen (question_reset): the question list, the answer with its
 * counter and warning, the two confirmation boxes and the buttons. The screen's handlers read some
 * views under two names: spinnerQuestion/questionSpinner, editAnswer/answerInput,
 * imgWarning/imageError and txtWarning/textError.
 */
public final class QuestionResetBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final Spinner spinnerQuestion;

  @NonNull public final Spinner questionSpinner;

  @NonNull public final EditText editAnswer;

  @NonNull public final EditText answerInput;

  @NonNull public final TextView textCount;

  @NonNull public final ImageView imgWarning;

  @NonNull public final ImageView imageError;

  @NonNull public final TextView txtWarning;

  @NonNull public final TextView textError;

  @NonNull public final TextView txtError;

  @NonNull public final AppCompatCheckBox checkFirst;

  @NonNull public final AppCompatCheckBox checkSecond;

  @NonNull public final TextView message;

  @NonNull public final Button btnConfirm;

  @NonNull public final TextView btnSkip;

  public QuestionResetBinding(
      @NonNull LinearLayout root,
      @NonNull Spinner spinnerQuestion,
      @NonNull EditText editAnswer,
      @NonNull TextView textCount,
      @NonNull ImageView imgWarning,
      @NonNull TextView txtWarning,
      @NonNull TextView txtError,
      @NonNull AppCompatCheckBox checkFirst,
      @NonNull AppCompatCheckBox checkSecond,
      @NonNull TextView message,
      @NonNull Button btnConfirm,
      @NonNull TextView btnSkip) {
    this.root = root;
    this.spinnerQuestion = spinnerQuestion;
    this.questionSpinner = spinnerQuestion;
    this.editAnswer = editAnswer;
    this.answerInput = editAnswer;
    this.textCount = textCount;
    this.imgWarning = imgWarning;
    this.imageError = imgWarning;
    this.txtWarning = txtWarning;
    this.textError = txtWarning;
    this.txtError = txtError;
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.message = message;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionResetBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.question_reset, null, false));
  }

  @NonNull
  public static QuestionResetBinding bind(@NonNull View view) {
    int id = R.id.spinner_question;
    Spinner spinner = view.findViewById(id);
    if (spinner != null) {
      id = R.id.edit_answer;
      EditText answer = view.findViewById(id);
      if (answer != null) {
        id = R.id.text_count;
        TextView count = view.findViewById(id);
        if (count != null) {
          id = R.id.img_warning;
          ImageView warningIcon = view.findViewById(id);
          if (warningIcon != null) {
            id = R.id.txt_warning;
            TextView warning = view.findViewById(id);
            if (warning != null) {
              id = R.id.txt_error;
              TextView error = view.findViewById(id);
              if (error != null) {
                id = R.id.check_first;
                AppCompatCheckBox first = view.findViewById(id);
                if (first != null) {
                  id = R.id.check_second;
                  AppCompatCheckBox second = view.findViewById(id);
                  if (second != null) {
                    id = R.id.tv_question_message;
                    TextView message = view.findViewById(id);
                    if (message != null) {
                      id = R.id.btn_confirm_question;
                      Button confirm = view.findViewById(id);
                      if (confirm != null) {
                        id = R.id.btn_skip_question;
                        TextView skip = view.findViewById(id);
                        if (skip != null) {
                          return new QuestionResetBinding((LinearLayout) view, spinner, answer, count, warningIcon,
                              warning, error, first, second, message, confirm, skip);
                        }
                      }
                    }
                  }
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
