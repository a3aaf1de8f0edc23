package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elrelin.calculator.lock.R;

/**
 * Views of the downloads screen's add dialog (dialog_download): up to four address fields, the
 * add and remove buttons, cancel and OK.
 */
public final class DialogDownloadBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final EditText edtFirst;

  @NonNull public final EditText edtSecond;

  @NonNull public final EditText edtThird;

  @NonNull public final EditText edtFourth;

  @NonNull public final RelativeLayout layoutSecond;

  @NonNull public final RelativeLayout layoutThird;

  @NonNull public final RelativeLayout layoutFourth;

  @NonNull public final AppCompatImageView btnAdd;

  @NonNull public final View btnRemoveSecond;

  @NonNull public final View btnRemoveThird;

  @NonNull public final View btnRemoveFourth;

  @NonNull public final View btnCancel;

  @NonNull public final View btnOk;

  private DialogDownloadBinding(@NonNull View view) {
    this.root = (LinearLayout) view;
    this.edtFirst = view.findViewById(R.id.edt_first);
    this.edtSecond = view.findViewById(R.id.edt_second);
    this.edtThird = view.findViewById(R.id.edt_third);
    this.edtFourth = view.findViewById(R.id.edt_fourth);
    this.layoutSecond = view.findViewById(R.id.layout_second);
    this.layoutThird = view.findViewById(R.id.layout_third);
    this.layoutFourth = view.findViewById(R.id.layout_fourth);
    this.btnAdd = view.findViewById(R.id.btn_add);
    this.btnRemoveSecond = view.findViewById(R.id.btn_remove_second);
    this.btnRemoveThird = view.findViewById(R.id.btn_remove_third);
    this.btnRemoveFourth = view.findViewById(R.id.btn_remove_fourth);
    this.btnCancel = view.findViewById(R.id.btn_cancel);
    this.btnOk = view.findViewById(R.id.btn_ok);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return new DialogDownloadBinding(inflater.inflate(R.layout.dialog_download, null, false));
  }
}
