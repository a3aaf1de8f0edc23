/*
 * Collects static helpers for null-safe comparison, color channel clamping, theme attribute
 * lookup, split APK naming, a two-button dialog, surface rotation mapping and a UTF-8 byte check.
 * None of these helpers keeps any state. Subclasses supply value wrapping, string encoding and
 * byte scanning.
 */
package app.dynamite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.caculator.lock.utils.DialogClickListener;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.Serializable;

public abstract class DynamiteUtils {
  /**
   * Example: -3 gives 0 and 300 gives 255.
   */
  public static int clampColorChannel(int i) {
    return Math.min(Math.max(i, 0), 255);
  }

  /**
   * Nulls sort first, and the same reference, including two nulls, gives 0 without calling
   * compareTo.
   */
  public static int compareNullable(Comparable aComparable, Comparable bComparable) {

    if (aComparable == bComparable) return 0;

    if (aComparable == null) {
      return -1;
    }

    if (bComparable == null) {
      return 1;
    }

    return aComparable.compareTo(bComparable);
  }

  /**
   * Returns the attribute's resource ID from the platform style, or -1 when the style does not
   * define it, and recycles the TypedArray first.
   */
  public static int getThemeResourceId(Context context, int idPlaceholderFrom) {
    TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{idPlaceholderFrom});
    int id = typedArray.getResourceId(0, -1);
    typedArray.recycle();
    return id;
  }

  /**
   * Removes an optional _digits suffix and the .apk extension, then maps the rest: base-main_2.apk
   * gives an empty string, base-hdpi.apk gives config.hdpi, feature-master.apk gives feature, and
   * feature-hdpi.apk gives feature.config.hdpi. Any file that does not end in .apk throws.
   */
  public static String getSplitName(File file) {
    if (!file.getName().endsWith(".apk")) {
      throw new IllegalArgumentException("Non-apk found in splits directory.");
    }
    String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
    if (name.equals("base-master") || name.equals("base-main")) {
      return "";
    }
    if (name.startsWith("base-")) {
      return name.replace("base-", "config.");
    }
    // Every hyphen becomes .config., then the master and main markers are removed.
    return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
  }

  public static void showConfirmDialog(Activity activity,
                                       String title,
                                       String message,
                                       String leftButtonTitle,
                                       String rightButtonTitle,
                                       DialogCallback dialogCallback,
                                       boolean isConfirmedDialog) {

    // Nothing is shown for a finishing or destroyed activity.
    if (activity.isDestroyed() || activity.isFinishing()) {
      return;
    }

    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
    dialogBuilder.setView(R.layout.layout_common_dialog);
    AlertDialog alertDialog = dialogBuilder.create();

    // The dialog must be shown before findViewById, since the view given to setView is only
    // inflated during show; earlier lookups return null.
    alertDialog.show();
    Window window = alertDialog.getWindow();
    // A transparent window lets the layout's shaped backgrounds show.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView textView;
    if (!TextUtils.isEmpty(title)) {
      textView = (TextView) alertDialog.findViewById(R.id.tvTitle);
      textView.setText(title);
      textView.setVisibility(View.VISIBLE);
    } else {
      textView = (TextView) alertDialog.findViewById(R.id.tvTitle);
      textView.setVisibility(View.GONE);
    }
    TextView textView_2 = (TextView) alertDialog.findViewById(R.id.tvMessage);
    textView_2.setText(message);
    TextView textView2 = (TextView) alertDialog.findViewById(R.id.tvLeftAction);
    textView2.setText(leftButtonTitle);
    // The listeners differ only in their last argument, 0 for the left button and 1 for the right.
    textView2.setOnClickListener(new DialogClickListener(alertDialog, dialogCallback, 0));
    TextView textView3 = (TextView) alertDialog.findViewById(R.id.tvRightAction);
    textView3.setText(rightButtonTitle);
    textView3.setOnClickListener(new DialogClickListener(alertDialog, dialogCallback, 1));
    // Non-confirm dialogs get backgrounds loaded with ContextCompat.getDrawable and white title
    // and message text. The right button gets color_text, the left keeps its layout color, and the
    // title is restyled even when it is hidden.
    if (!isConfirmedDialog) {
      ConstraintLayout constraintLayout = (ConstraintLayout) alertDialog.findViewById(R.id.bg_dialog);
      ConstraintLayout constraintLayout2 = (ConstraintLayout) alertDialog.findViewById(R.id.bg_action);
      constraintLayout.setBackground(ContextCompat.getDrawable(window.getContext(), R.drawable.bg_dialog_custom));
      constraintLayout2.setBackground(ContextCompat.getDrawable(window.getContext(), R.drawable.bg_dialog_custom));
      textView.setBackground(ContextCompat.getDrawable(window.getContext(), R.drawable.shape_title_dialog_important));
      textView.setTextColor(activity.getColor(R.color.color_white));
      textView_2.setTextColor(activity.getColor(R.color.color_white));
      textView3.setTextColor(activity.getColor(R.color.color_text));
    }
  }

  /**
   * Codes 0 to 3 map to quarter turns; any other code throws with the code in the message.
   */
  public static int surfaceRotationToDegrees(int rotation) {
    switch (rotation) {
      case 0:
        return 0;
      case 1:
        return 90;
      case 2:
        return 180;
      case 3:
        return 270;
      default:
        throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
    }
  }

  /**
   * -65 is 0xBF as a signed byte, so 0x80 to 0xBF, the UTF-8 continuation bytes, give false.
   */
  public static boolean isNotContinuationByte(byte b) {
    return b > -65;
  }

  public abstract DynamiteUtils withValue(Serializable value);

  public abstract int encodeString(String text, byte[] bytes, int offset, int length);

  /**
   * Implemented by subclasses; this class never calls it.
   */
  public abstract int scanBytes(int start, int limit, byte[] bytes);
}
