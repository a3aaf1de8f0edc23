/*
 * Holds four untyped slots, primary through quaternary, whose meaning is set by whichever
 * constructor or static factory built the instance, with kind recording that choice. The static
 * factories check inflated layouts for required child views and keep them. The String constructor
 * and parseExpression turn infix text into a postfix token array. The cryptographic setters and
 * build methods validate sizes and key material, the navigation constructor, findDestination and
 * createTaskStackBuilder assemble a deep-link task stack, and the register methods fill four keyed
 * maps. Each method casts the slots to the types its own constructor stored, so it expects an
 * instance built for it.
 */
package app.views;

import dramerex.qc1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.n0;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.s_2;
import com.lanbenix.adsmodule.AdsApplication;
import com.elrelin.calculator.lock.R;

import app.browser.v_2;

import hj.u_2;

import ads.preload.AdCloseListener;
import ads.preload.FullscreenCallbackAdapter;
import ads.preload.InterstitialAdManager;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.Executor;

import q3.o_2;
import q3.p_2;

import qe.g_2;
import qe.j_2;
import qe.k;
import qe.n_2;
import qe.q_2;

import text.StringBuilders;

import app.ui.DismissClickListener;

import app.cache.a0_2;
import app.cache.c0_2;
import app.cache.k0_2;
import app.cache.l0_2;
import app.cache.o0_2;
import app.cache.q0_2;
import app.cache.z_2;

import we.l_2;

import x.p0_2;

public final class AppBinder implements la.b_2 {
  /**
   * Set once by each constructor; setKeySize and setDefaultTagSize switch on it.
   */
  public final int kind;
  /**
   * Meaning depends on the constructor: among others the expression text, the key size, the
   * AES-CTR-HMAC parameters, the serializer map, the navigation Context, the ad manager or a bound
   * child view.
   */
  public Object primary;
  /**
   * Holds, among others, user functions for parseExpression, the IV size, the launch Intent, the
   * parser map or the dialog builder read by setUpLanguageView.
   */
  public Object secondary;
  /**
   * Holds, among others, user operators, the tag size, the navigation graph, the second serializer
   * map or the cached language-dialog view.
   */
  public Object tertiary;
  /**
   * Holds, among others, user variable names, the AEAD variant, the deep-link destination list,
   * the ID requirement or the ad-close listener.
   */
  public Object quaternary;

  /**
   * Leaves all four slots null; the setters fill them before a build method runs, and the build
   * method reports the first value still unset.
   */
  public AppBinder(int kind) {
    this.kind = kind;
  }

  /**
   * Checks the children in order and moves id along with each lookup, so the NullPointerException
   * names the first absent one. fl_bgHide must be present, but only folder, hide, count and title
   * are kept, in slots primary to quaternary.
   */
  public static AppBinder bindFolderView(View root) {
    int id = R.id.fl_bgHide;
    if ((LinearLayoutCompat) a.a_2.l(R.id.fl_bgHide, root) != null) {
      id = R.id.fl_folder;
      FrameLayout folder = (FrameLayout) a.a_2.l(R.id.fl_folder, root);
      if (folder != null) {
        id = R.id.fl_hide;
        FrameLayout hide = (FrameLayout) a.a_2.l(R.id.fl_hide, root);
        if (hide != null) {
          id = R.id.txt_countHide;
          TextView count = (TextView) a.a_2.l(R.id.txt_countHide, root);
          if (count != null) {
            id = R.id.txt_title_folder;
            TextView title = (TextView) a.a_2.l(R.id.txt_title_folder, root);
            if (title != null) {
              FrameLayout rootLayout = (FrameLayout) root;
              return new AppBinder(folder, hide, count, title, 20);
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missing = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * btn_hide is checked before the root is cast, so an absent button is reported first; the root
   * layout fills both primary and tertiary, the button secondary and the name text quaternary.
   */
  public static AppBinder bindButtonView(View root) {
    int id = R.id.btn_hide;
    ImageButton btn = (ImageButton) a.a_2.l(R.id.btn_hide, root);
    if (btn != null) {
      ConstraintLayout layout = (ConstraintLayout) root;
      id = R.id.txt_name;
      TextView name = (TextView) a.a_2.l(R.id.txt_name, root);
      if (name != null) {
        return new AppBinder(layout, btn, layout, name, 22);
      }
    }
    String missing = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Inflates item_audio without attaching it, so parent only supplies layout params; the icon must
   * exist but is not kept in a slot.
   */
  public static AppBinder inflateAudioItem(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    int id = R.id.check_box;
    CheckBox cb = (CheckBox) a.a_2.l(R.id.check_box, root);
    if (cb != null) {
      id = R.id.img_icon_file;
      if ((AppCompatImageView) a.a_2.l(R.id.img_icon_file, root) != null) {
        ConstraintLayout cl = (ConstraintLayout) root;
        id = R.id.txt_audio_size;
        TextView size = (TextView) a.a_2.l(R.id.txt_audio_size, root);
        if (size != null) {
          id = R.id.txt_name_audio;
          TextView name = (TextView) a.a_2.l(R.id.txt_name_audio, root);
          if (name != null) {
            return new AppBinder(cl, cb, size, name, 16);
          }
        }
      }
    }
    String missing = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Follows the same check-in-order pattern: the CardView root, the image, the count text and the
   * selection overlay fill the four slots in that order.
   */
  public static AppBinder inflatePhotoItem(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_photo_on_album, parent, false);
    int id = R.id.img_hide;
    AppCompatImageView img = (AppCompatImageView) a.a_2.l(R.id.img_hide, root);
    if (img != null) {
      CardView card = (CardView) root;
      id = R.id.tv_count_photo;
      TextView tv = (TextView) a.a_2.l(R.id.tv_count_photo, root);
      if (tv != null) {
        id = R.id.view_selected;
        View selected = a.a_2.l(R.id.view_selected, root);
        if (selected != null) {
          return new AppBinder(card, img, tv, selected, 18);
        }
      }
    }
    String missing = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Converts primary into postfix order by the shunting-yard method: operands go straight to
   * output, while operators and functions wait on stack until a bracket, a separator or a
   * following operator releases them, and the rest is flushed at the end. Example (1+2)*3: '(' is
   * pushed, 1 goes out, '+' is pushed above the bracket, 2 goes out, ')' moves '+' out and drops
   * '(', '*' is pushed, 3 goes out, and the final flush emits '*', giving 1 2 + 3 *.
   */
  public v_2 parseExpression() {
    int i;
    String expression = (String) this.primary;
    if (expression.length() == 0) {
      throw new IllegalArgumentException("The expression can not be empty");
    }
    // These come from the String constructor; user operators and functions are looked up before
    // the built-in ones, and user variable names before either.
    HashMap userFunctions = (HashMap) this.secondary;
    HashMap userOperators = (HashMap) this.tertiary;
    HashSet userDefinedVariableNames = (HashSet) this.quaternary;
    Stack stack = new Stack();
    ArrayList output = new ArrayList();
    // Trimming drops leading and trailing spaces, so for ordinary spaces the whitespace skip below
    // meets a non-space character before the array ends.
    char[] expressionArray = expression.trim().toCharArray();
    int numChars = expressionArray.length;
    // The previous token's code decides implicit multiplication, the second argument passed for
    // operators, and where the new token goes; operator tokens carry code 2, while brackets are
    // built with 4 and 5 and the comma with 7.
    uk.e_2 lastToken = null;
    int iter = 0;
    while (expressionArray.length > iter) {
      char ch = expressionArray[iter];
      while (Character.isWhitespace(ch)) {
        iter++;
        ch = expressionArray[iter];
      }
      // Digits and '.' start a number in the final else branch; every other character is a comma,
      // a bracket, an operator or the start of a name.
      if (!Character.isDigit(ch) && ch != '.') {
        // A comma only becomes a code-7 token; the switch below then flushes stacked tokens back
        // to the enclosing bracket.
        if (ch == ',') {
          iter++;
          lastToken = new uk.a_2(7);
        } else if (ch == '(' || ch == '{' || ch == '[') {
          // A bracket after any token other than codes 2, 3, 4 and 7, such as a closing bracket or
          // a number, first yields a '*' without advancing iter, so the bracket is read again on
          // the next pass. Example 2(3): after 2 the '*' is emitted, then '(' is consumed because
          // the previous token is now an operator.
          if (lastToken != null
              && lastToken.a != 2
              && lastToken.a != 4
              && lastToken.a != 3
              && lastToken.a != 7) {
            // implicit multiplication before an opening bracket
            tk.a_2 op = tk.b_2.a(
                '*', 2);
            lastToken = new uk.d_2(op);
          } else {
            lastToken = new uk.a_2(4);
            iter++;
          }
        } else if (ch == ')' || ch == '}' || ch == ']') {
          lastToken = new uk.a_2(5);
          iter++;
        } else {
          // Scans the first 18 entries of the operator table for ch; a miss falls through to the
          // name and error branches below.
          char[] operators = tk.a_2.e;
          i = 0;
          while (true) {
            if (i < 18) {
              if (ch != operators[i]) {
                i++;
              } else {
                // Collects the whole run of consecutive operator characters starting here, such as
                // "*-" in 2*-3, so that a multi-character user operator can match.
                StringBuilder buffer = new StringBuilder();
                buffer.append(ch);
                int j = 1;
                for (; iter + j < expressionArray.length; j++) {
                  char chNext = expressionArray[iter + j];
                  boolean isValidOp = false;
                  for (int k = 0; k < 18; k++) {
                    if (chNext == operators[k]) {
                      isValidOp = true;
                      break;
                    }
                  }
                  if (isValidOp) {
                    buffer.append(expressionArray[iter + j]);
                  } else {
                    break;
                  }
                }
                tk.a_2 op = null;
                // Tries the longest collected text first and drops one trailing character after
                // each failed lookup; a single character that no user operator claims falls back
                // to the built-in one, built with 2 when an operand precedes and 1 otherwise. For
                // 2*-3 the text "*-" fails and "*" gets 2; on the next pass '-' follows an
                // operator and gets 1.
                while (buffer.length() > 0) {
                  String opName = buffer.toString();
                  op = userOperators != null ? (tk.a_2) userOperators.get(opName) : null;
                  if (op == null && opName.length() == 1) {
                    boolean precededByOperand =
                        lastToken != null
                            && lastToken.a != 2
                            && lastToken.a != 4
                            && lastToken.a != 7;
                    op = tk.b_2.a(opName.charAt(0), precededByOperand ? 2 : 1);
                  }
                  if (op != null) {
                    break;
                  }
                  buffer.setLength(buffer.length() - 1);
                }
                // Advances only past the part that matched, so leftover operator characters are
                // scanned again as the next token.
                iter += buffer.length();
                lastToken = new uk.d_2(op);
                break;
              }
            } else if (!Character.isLetter(ch) && ch != '_') {
              String message = n0.r(new StringBuilder("Unable to parse char '").append(ch)
                  .append("' (Code:").append((int) ch).append(") at ["), iter, "]");
              throw new IllegalArgumentException(message);
            } else {
              // A name after an operand also gets an implied '*' first, so 2x reads as 2*x; the
              // break leaves iter on the name for the next pass.
              if ((lastToken != null)
                  && (lastToken.a != 2)
                  && (lastToken.a != 4)
                  && (lastToken.a != 3)
                  && (lastToken.a != 7)) {
                tk.a_2 op = tk.b_2.a(
                    '*', 2);
                lastToken = new uk.d_2(op);
                break;
              }
              // Every prefix of the run of letters, digits and '_' is tried, and the longest
              // prefix that names a variable, a user function or a built-in function wins through
              // arglen. For sinh(x): "sin" matches at length 3, "sinh" at length 4, then '(' ends
              // the scan, so sinh is taken and iter moves four places.
              int startPos = numChars <= iter ? iter + 1 : iter;
              int j = 1;
              // Cleared so the check after the scan can tell whether any prefix matched.
              lastToken = null;
              int arglen = 1;
              while (iter + j - 1 < numChars) {
                char ch2 = expressionArray[iter + j - 1];
                if (!Character.isLetter(ch2)
                    && !Character.isDigit(ch2)
                    && expressionArray[iter + j - 1] != '_') {
                  break;
                }
                String name = new String(expressionArray, iter, j);
                if (userDefinedVariableNames != null
                    && userDefinedVariableNames.contains(name)) {
                  lastToken = new uk.f_2(name);
                  arglen = j;
                } else {
                  sk.a_2 function = userFunctions != null ? (sk.a_2) userFunctions.get(name) : null;
                  if (function == null) {
                    // Built-in names map to fixed slots of sk.b_2.a; a user function of the same
                    // name is found first and takes precedence.
                    sk.a_2[] builtins = sk.b_2.a;
                    if (name.equals("sin")) {
                      function = builtins[0];
                    } else if (name.equals("cos")) {
                      function = builtins[1];
                    } else if (name.equals("tan")) {
                      function = builtins[2];
                    } else if (name.equals("asin")) {
                      function = builtins[7];
                    } else if (name.equals("acos")) {
                      function = builtins[6];
                    } else if (name.equals("atan")) {
                      function = builtins[8];
                    } else if (name.equals("sinh")) {
                      function = builtins[12];
                    } else if (name.equals("cosh")) {
                      function = builtins[15];
                    } else if (name.equals("tanh")) {
                      function = builtins[14];
                    } else if (name.equals("abs")) {
                      function = builtins[5];
                    } else if (name.equals("log")) {
                      function = builtins[3];
                    } else if (name.equals("log10")) {
                      function = builtins[19];
                    } else if (name.equals("log2")) {
                      function = builtins[20];
                    } else if (name.equals("log1p")) {
                      function = builtins[4];
                    } else if (name.equals("ceil")) {
                      function = builtins[10];
                    } else if (name.equals("floor")) {
                      function = builtins[11];
                    } else if (name.equals("sqrt")) {
                      function = builtins[13];
                    } else if (name.equals("cbrt")) {
                      function = builtins[9];
                    } else if (name.equals("pow")) {
                      function = builtins[16];
                    } else if (name.equals("exp")) {
                      function = builtins[17];
                    } else if (name.equals("expm1")) {
                      function = builtins[18];
                    } else {
                      function = null;
                    }
                  }
                  if (function != null) {
                    lastToken = new uk.b_2(function);
                    arglen = j;
                  }
                }
                j++;
              }
              // No prefix matched, so an unknown name such as foo fails here, with its start
              // position and the whole expression in the message.
              if (lastToken == null) {
                String message = StringBuilders.around(startPos,
                    "Unable to parse setVariable or function starting at pos ",
                    " in expression '").append(new String(expressionArray)).append("'").toString();
                throw new IllegalArgumentException(message);
              }
              // Resumes right after the longest match, so any remaining characters of the run
              // start a new token on the next pass.
              iter = startPos + arglen;
              break;
            }
          }
        }
      } else {
        // A digit directly after a code-1 token is rejected rather than multiplied implicitly.
        if (lastToken != null && lastToken.a == 1) {
          String message = n0.r(new StringBuilder("Unable to parse char '").append(ch)
              .append("' (Code:").append((int) ch).append(") at ["), iter, "]");
          throw new IllegalArgumentException(message);
        }
        // After any other operand, such as a closing bracket, a '*' is emitted and the digit is
        // read again on the next pass, so (2)3 becomes (2)*3.
        if ((lastToken != null)
            && (lastToken.a != 2)
            && (lastToken.a != 4)
            && (lastToken.a != 3)
            && (lastToken.a != 7)) {
          tk.a_2 op = tk.b_2.a(
              '*', 2);
          lastToken = new uk.d_2(op);
        } else {
          // Takes digits, '.', 'e' and 'E', plus a sign only when it directly follows e or E. For
          // 1.5e-3+x the scan keeps "1.5e-3" and stops at '+', because that '+' follows '3'.
          int j = 1;
          for (; iter + j < numChars; j++) {
            char c2 = expressionArray[iter + j];
            boolean isPreviousExp =
                expressionArray[(iter + j) - 1] == 'e' || expressionArray[(iter + j) - 1] == 'E';
            if ((!Character.isDigit(c2))
                && (c2 != '.')
                && (c2 != 'e')
                && (c2 != 'E')
                && ((!isPreviousExp) || ((c2 != '-') && c2 != '+'))) {
              break;
            }
          }
          // A trailing exponent letter is handed back: "2e" parses as 2 and the 'e' is read again
          // on the next pass.
          char check = expressionArray[(iter + j) - 1];
          if (check == 'e' || check == 'E') {
            j--;
          }
          // parseDouble throws NumberFormatException for runs the scan accepts but Java does not,
          // such as 1.2.3 or 1e+.
          double value = Double.parseDouble(String.valueOf(expressionArray, iter, j));
          lastToken = new uk.c_2(value);
          iter += j;
        }
      }
      // Each token is placed by its code: codes 1 and 6 go straight to output, code 3 waits on
      // stack, and brackets and commas move stacked tokens to output.
      switch (lastToken.a) {
        case 1:
        case 6:
          {
            output.add(lastToken);
            break;
          }
        case 2:
          // Before the operator is pushed, stacked operators move to output while the comparison
          // of the two operators' b fields allows it; the loop halts at the first non-operator
          // such as an opening bracket, so no operator is popped past a bracket.
          while ((!stack.empty()) && (((uk.e_2) stack.peek()).a == 2)) {
            uk.d_2 o1 = (uk.d_2) lastToken;
            uk.d_2 o2 = (uk.d_2) stack.peek();
            if ((o1.b.a == 1) && (o2.b.a == 2)) {
              break;
            } else if ((o1.b.b && o1.b.c <= o2.b.c) || o1.b.c < o2.b.c) {
              output.add(stack.pop());
            } else {
              break;
            }
          }
          stack.push(lastToken);
          break;
        case 3:
          stack.add(lastToken);
          break;
        case 4:
          stack.push(lastToken);
          break;
        case 5:
          // Pops down to the matching opening bracket and discards it; a code-3 token then on top
          // is emitted so that it follows its arguments. A closing bracket with no opening one
          // empties the stack, and peek throws EmptyStackException.
          while (((uk.e_2) stack.peek()).a != 4) {
            output.add(stack.pop());
          }
          stack.pop();
          if ((!stack.isEmpty()) && (((uk.e_2) stack.peek()).a == 3)) {
            output.add(stack.pop());
          }
          break;
        case 7:
          // The comma flushes the current argument back to its bracket; a comma outside any
          // bracket finds none and throws.
          while ((!stack.empty()) && (((uk.e_2) stack.peek()).a != 4)) {
            output.add(stack.pop());
          }
          if (stack.empty() || (((uk.e_2) stack.peek()).a != 4)) {
            throw new IllegalArgumentException(
                "Misplaced function separator ',' or mismatched parentheses");
          }
          break;
        default:
          throw new IllegalArgumentException(
              "Unknown Token type encountered. This should not happen");
      }
    }
    // A bracket still on the stack at the end means one was never closed, as in (1+2.
    while (!stack.empty()) {
      uk.e_2 element = (uk.e_2) stack.pop();
      if ((element.a == 5) || (element.a == 4)) {
        throw new IllegalArgumentException(
            "Mismatched parentheses detected. Please check the expression");
      } else {
        output.add(element);
      }
    }
    uk.e_2[] outputArray = (uk.e_2[]) output.toArray(new uk.e_2[output.size()]);
    userFunctions.keySet();
    return new v_2(outputArray);
  }

  /**
   * Checks run in the order parameters, then key material, then sizes, then the ID, so a builder
   * with nothing set reports the parameters. The byte lengths of both key materials must equal the
   * two sizes the parameters carry.
   */
  public g_2 buildAesCtrHmacKey() throws GeneralSecurityException {
    k parameters = (k) this.primary;
    if (parameters == null) {
      throw new GeneralSecurityException("Cannot build without parameters");
    }
    d9.c_2 aesKey = (d9.c_2) this.secondary;
    if (aesKey != null) {
      d9.c_2 hmacKey = (d9.c_2) this.tertiary;
      if (hmacKey != null) {
        int aesLength = ((ef.a_2) aesKey.b).a.length;
        if (parameters.a != aesLength) {
          throw new GeneralSecurityException("AES key size mismatch");
        }
        int hmacLength = ((ef.a_2) hmacKey.b).a.length;
        if (parameters.b != hmacLength) {
          throw new GeneralSecurityException("HMAC key size mismatch");
        }
        // The two checks make the ID rule symmetric: parameters that require an ID need one in
        // quaternary, and parameters that do not reject one.
        if (parameters.a() && (Integer) this.quaternary == null) {
          throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!((k) this.primary).a() && (Integer) this.quaternary != null) {
          throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        // The variant picks the output prefix: j_2.j takes the fixed z_2.a, j_2.i and j_2.h pass
        // the ID to z_2.a or z_2.b, and any other variant is an IllegalStateException.
        j_2 variant = ((k) this.primary).e;
        ef.a_2 outputPrefix;
        if (variant == j_2.j) {
          outputPrefix = z_2.a;
        } else if (variant == j_2.i) {
          outputPrefix = z_2.a((Integer) this.quaternary);
        } else {
          if (variant != j_2.h) {
            throw new IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: " + ((k) this.primary).e);
          }
          outputPrefix = z_2.b((Integer) this.quaternary);
        }
        return new g_2((k) this.primary, (d9.c_2) this.secondary, (d9.c_2) this.tertiary, outputPrefix,
            (Integer) this.quaternary);
      }
    }
    throw new GeneralSecurityException("Cannot build without key material");
  }

  /**
   * Requires the four values from setKeySize, setIvSize or setDefaultIvSize, setDefaultTagSize and
   * a variant in quaternary; the first one unset in the order key, IV, variant, tag is reported.
   * Ranges are checked only in the setters.
   */
  public n_2 buildAeadParameters() throws GeneralSecurityException {
    Integer keySize = (Integer) this.primary;
    if (keySize == null) {
      throw new GeneralSecurityException("Key size is not set");
    }
    if ((Integer) this.secondary == null) {
      throw new GeneralSecurityException("IV size is not set");
    }
    if ((j_2) this.quaternary == null) {
      throw new GeneralSecurityException("Variant is not set");
    }
    if ((Integer) this.tertiary == null) {
      throw new GeneralSecurityException("Tag size is not set");
    }
    return new n_2(keySize, (Integer) this.secondary, (Integer) this.tertiary, (j_2) this.quaternary);
  }

  /**
   * Runs the same checks in the order key, variant, IV, tag, which only changes which message
   * appears when several values are unset.
   */
  public q_2 buildTaggedAeadParameters() throws GeneralSecurityException {
    Integer keySize = (Integer) this.primary;
    if (keySize == null) {
      throw new GeneralSecurityException("Key size is not set");
    }
    if ((j_2) this.quaternary == null) {
      throw new GeneralSecurityException("Variant is not set");
    }
    if ((Integer) this.secondary == null) {
      throw new GeneralSecurityException("IV size is not set");
    }
    if ((Integer) this.tertiary == null) {
      throw new GeneralSecurityException("Tag size is not set");
    }
    return new q_2(keySize, (Integer) this.secondary, (Integer) this.tertiary, (j_2) this.quaternary);
  }

  /**
   * Checks presence first, then a key of at least 16 bytes and a tag of at least 10 bytes, then
   * caps the tag at the hash's digest length: 20 for SHA-1, 28 for SHA-224, 32 for SHA-256, 48 for
   * SHA-384 and 64 for SHA-512. For example, SHA-256 with a 32-byte tag passes and 33 fails. A
   * short key throws InvalidAlgorithmParameterException, a subclass of GeneralSecurityException.
   */
  public l_2 buildHmacParameters() throws GeneralSecurityException {
    Integer keySize = (Integer) this.primary;
    if (keySize == null) {
      throw new GeneralSecurityException("key size is not set");
    }
    if ((Integer) this.secondary == null) {
      throw new GeneralSecurityException("tag size is not set");
    }
    if ((we.j_2) this.tertiary == null) {
      throw new GeneralSecurityException("hash type is not set");
    }
    if ((we.k) this.quaternary == null) {
      throw new GeneralSecurityException("variant is not set");
    }
    if (keySize.intValue() < 16) {
      throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes",
          (Integer) this.primary));
    }
    Integer tagSize = (Integer) this.secondary;
    int tagBytes = tagSize;
    we.j_2 hashType = (we.j_2) this.tertiary;
    if (tagBytes < 10) {
      throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes",
          tagSize));
    }
    if (hashType == we.j_2.b) {
      if (tagBytes > 20) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
            tagSize));
      }
    } else if (hashType == we.j_2.c) {
      if (tagBytes > 28) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
            tagSize));
      }
    } else if (hashType == we.j_2.d) {
      if (tagBytes > 32) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
            tagSize));
      }
    } else if (hashType == we.j_2.e) {
      if (tagBytes > 48) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
            tagSize));
      }
    } else {
      if (hashType != we.j_2.f) {
        throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
      }
      if (tagBytes > 64) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
            tagSize));
      }
    }
    // The constructor takes the variant before the hash type, the reverse of the slot order.
    return new l_2((Integer) this.primary, (Integer) this.secondary, (we.k) this.quaternary, (we.j_2) this.tertiary);
  }

  /**
   * Each call asks the four providers again and builds a fresh pa.g_2 from what they return; the
   * third slot is read through de.c_2, the others through dj.a_2.
   */
  @Override
  public Object get() {
    Executor executor = (Executor) ((dj.a_2) this.primary).get();
    qa.d_2 registry = (qa.d_2) ((dj.a_2) this.secondary).get();
    pa.c_2 scheduler = (pa.c_2) ((de.c_2) this.tertiary).get();
    ra.b_2 guard = (ra.b_2) ((dj.a_2) this.quaternary).get();
    return new pa.g_2(executor, registry, scheduler, guard);
  }

  /**
   * Gathers the names of all unset properties before throwing, so one IllegalStateException lists
   * every missing property instead of only the first.
   */
  public y0.k buildVideoSpec() {
    String missing;
    if ((p0_2) this.primary == null) {
      missing = " qualitySelector";
    } else {
      missing = "";
    }
    if ((Range) this.secondary == null) {
      missing = missing.concat(" frameRate");
    }
    if ((Range) this.tertiary == null) {
      missing = n0.C(missing, " bitrate");
    }
    if ((Integer) this.quaternary == null) {
      missing = n0.C(missing, " aspectRatio");
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(missing));
    }
    return new y0.k((p0_2) this.primary, (Range) this.secondary, (Range) this.tertiary, (Integer) this.quaternary);
  }

  /**
   * Needs a graph and at least one destination. Each destination is looked up in the graph, and
   * the ids that node.c returns against the previous node are appended to indices, while the
   * destination's arguments are added once per id, so both lists stay aligned index by index. Both
   * lists then go into the launch Intent before the task stack is built from it.
   */
  public d2.q_2 createTaskStackBuilder() {
    p_2 graph = (p_2) this.tertiary;
    if (graph == null) {
      throw new IllegalStateException("You must call setGraph() before constructing the deep link");
    }
    ArrayList destinations = (ArrayList) this.quaternary;
    if (destinations.isEmpty()) {
      throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
    }
    ArrayList indices = new ArrayList<>();
    ArrayList arguments = new ArrayList<>();

    // Build the combined index/arguments list while validating nodes
    Context context = (Context) this.primary;
    int size = destinations.size();
    androidx.navigation.f_2 previousNode = null;
    for (int index = 0; index < size; index++) {
      q3.l_2 destination = (q3.l_2) destinations.get(index);
      int destinationId = destination.a;
      androidx.navigation.f_2 node = findDestination(destinationId);
      if (node == null) {
        String dest = u_2.e(context, destinationId);
        throw new IllegalArgumentException(
            "Navigation destination "
                + dest
                + " cannot be found in the navigation graph "
                + graph);
      }
      int[] ids = node.c(previousNode);
      for (int id : ids) {
        indices.add(Integer.valueOf(id));
        arguments.add(destination.b);
      }
      previousNode = node;
    }

    int[] flatIds = hj.k.t0(indices);
    Intent intent = (Intent) this.secondary;
    intent.putExtra("android-support-nav:controller:deepLinkIds", flatIds);
    intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", arguments);

    // Then build up the ancestor stack
    d2.q_2 taskStackBuilder = new d2.q_2(context);
    // Adding a copy means the loop below writes its extra onto the copy, so intent is never given
    // a reference to itself; every non-null Intent in the builder's list then carries the full
    // deep-link Intent.
    taskStackBuilder.b(new Intent(intent));
    ArrayList backStack = (ArrayList) taskStackBuilder.b;
    int backStackSize = backStack.size();
    for (int i = 0; i < backStackSize; i++) {
      Intent backIntent = (Intent) backStack.get(i);
      if (backIntent != null) {
        backIntent.putExtra("android-support-nav:controller:deepLinkIntent", intent);
      }
    }
    return taskStackBuilder;
  }

  /**
   * Breadth-first search from the graph in tertiary: nested graphs queue their children, and the
   * first node whose h equals destinationId is returned, so a match nearer the root wins over a
   * deeper node with the same id. Returns null when nothing matches.
   */
  public androidx.navigation.f_2 findDestination(int destinationId) {
    hj.i queue = new hj.i();
    p_2 graph = (p_2) this.tertiary;
    vj.f_2.b(graph);
    queue.addLast(graph);
    while (!queue.isEmpty()) {
      androidx.navigation.f_2 node = (androidx.navigation.f_2) queue.removeFirst();
      if (node.h == destinationId) {
        return node;
      }
      if (node instanceof p_2) {
        o_2 children = new o_2((p_2) node);
        while (children.hasNext()) {
          queue.addLast((androidx.navigation.f_2) children.next());
        }
      }
    }
    return null;
  }

  /**
   * Inflates language_dialog only when a builder is in secondary and no view is cached in
   * tertiary. Each required child is checked in turn, the view is cached and stored in params.q,
   * and the labeled break skips the error that names the first absent child. Later calls reuse the
   * cached view.
   */
  public void setUpLanguageView() {
    s_2 dialogBuilder = (s_2) this.secondary;
    int id = R.id.btnCancel;
    inflate: {
      if (dialogBuilder != null && (FrameLayout) this.tertiary == null) {
        androidx.appcompat.app.e_2 params = (androidx.appcompat.app.e_2) dialogBuilder.b;
        View view = LayoutInflater.from(params.a).inflate(R.layout.language_dialog, null, false);
        if ((TextView) a.a_2.l(R.id.btnCancel, view) != null) {
          id = R.id.btnOk;
          if ((TextView) a.a_2.l(R.id.btnOk, view) != null) {
            id = R.id.ly_btn;
            if ((LinearLayout) a.a_2.l(R.id.ly_btn, view) != null) {
              id = R.id.rc_language;
              if ((RecyclerView) a.a_2.l(R.id.rc_language, view) != null) {
                id = R.id.tv_title;
                if ((TextView) a.a_2.l(R.id.tv_title, view) != null) {
                  id = R.id.view_exit;
                  if ((RelativeLayout) a.a_2.l(R.id.view_exit, view) != null) {
                    FrameLayout layout = (FrameLayout) view;
                    this.tertiary = layout;
                    params.q = layout;
                    break inflate;
                  }
                }
              }
            }
          }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
      }
    }
    // detach the cached view from any previous dialog before it is reused
    View languageView = (FrameLayout) this.tertiary;
    if (languageView != null) {
      ViewParent parent = languageView.getParent();
      if (parent != null) {
        ((ViewGroup) parent).removeView((FrameLayout) this.tertiary);
      }
    }
    // setOnClickListener replaces any listener from an earlier call, so repeated calls leave one
    // DismissClickListener, built with 9 and this binder, on the cancel button.
    View cancelHost = (FrameLayout) this.tertiary;
    if (cancelHost != null) {
      View cancel = (TextView) cancelHost.findViewById(R.id.btnCancel);
      if (cancel != null) {
        cancel.setOnClickListener(new DismissClickListener(9, this));
      }
    }
  }

  /**
   * Attaches a FullscreenCallbackAdapter built from the manager, the listener and the activity,
   * then shows the ad only while AdsApplication.adsEnabled is set. When ads are off or show
   * throws, listener.onAdClosed runs at once, so the listener hears of closure even though no ad
   * appeared.
   */
  public void showInterstitial() {
    InterstitialAdManager manager = (InterstitialAdManager) this.primary;
    // Fails fast with a NullPointerException when no manager is set.
    manager.getClass();
    AdCloseListener listener = (AdCloseListener) this.quaternary;
    Activity activity = (Activity) this.tertiary;
    FullscreenCallbackAdapter callback = new FullscreenCallbackAdapter("Admob1", manager, listener, activity);
    pc.a_2 ad = (qc1) this.secondary;
    ad.setAdEventCallback(callback);
    if (AdsApplication.adsEnabled) {
      try {
        ad.show(activity);
        return;
      } catch (Exception exception) {
        exception.printStackTrace();
        listener.onAdClosed();
        return;
      }
    }
    listener.onAdClosed();
  }

  /**
   * Parsers are keyed by serialization class and the bytes in parser.a; a second registration
   * under the same key is a no-op when the two parsers are equal and a GeneralSecurityException
   * otherwise.
   */
  public void registerParser(ve.i parser) throws GeneralSecurityException {
    parser.getClass();
    Class<k0_2> serializationType = k0_2.class;
    ef.a_2 typeBytes = parser.a;
    o0_2 index = new o0_2(serializationType, typeBytes);
    HashMap parsers = (HashMap) this.secondary;
    if (parsers.containsKey(index)) {
      ve.i existing = (ve.i) parsers.get(index);
      // Both directions of equals must agree before a duplicate is accepted.
      if (!existing.equals(parser) || !parser.equals(existing)) {
        String message = "Attempt to register non-equal parser for already existing object of type: " + index;
        throw new GeneralSecurityException(message);
      }
      return;
    }
    parsers.put(index, parser);
  }

  /**
   * Serializers follow the same duplicate rule, stored in primary and keyed by a ve.p0_2 of
   * serializer.a and k0_2.class.
   */
  public void registerSerializer(ve.k serializer) throws GeneralSecurityException {
    ve.p0_2 index = new ve.p0_2(serializer.a, k0_2.class);
    HashMap serializers = (HashMap) this.primary;
    if (serializers.containsKey(index)) {
      ve.k existing = (ve.k) serializers.get(index);
      if (!existing.equals(serializer) || !serializer.equals(existing)) {
        throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
            + index);
      }
      return;
    }
    serializers.put(index, serializer);
  }

  /**
   * Works like registerParser, but for l0_2-typed parsers kept in quaternary.
   */
  public void registerOtherParser(a0_2 parser) throws GeneralSecurityException {
    parser.getClass();
    Class<l0_2> serializationType = l0_2.class;
    ef.a_2 typeBytes = parser.a;
    o0_2 index = new o0_2(serializationType, typeBytes);
    HashMap parsers = (HashMap) this.quaternary;
    if (parsers.containsKey(index)) {
      a0_2 existing = (a0_2) parsers.get(index);
      if (!existing.equals(parser) || !parser.equals(existing)) {
        String message = "Attempt to register non-equal parser for already existing object of type: " + index;
        throw new GeneralSecurityException(message);
      }
      return;
    }
    parsers.put(index, parser);
  }

  /**
   * Works like registerSerializer, but for l0_2-typed serializers kept in tertiary; each of the
   * four register methods touches only its own map.
   */
  public void registerOtherSerializer(c0_2 serializer) throws GeneralSecurityException {
    ve.p0_2 index = new ve.p0_2(serializer.a, l0_2.class);
    HashMap serializers = (HashMap) this.tertiary;
    if (serializers.containsKey(index)) {
      c0_2 existing = (c0_2) serializers.get(index);
      if (!existing.equals(serializer) || !serializer.equals(existing)) {
        throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
            + index);
      }
      return;
    }
    serializers.put(index, serializer);
  }

  /**
   * Sets 12 without validation, one of the two sizes setIvSize accepts.
   */
  public void setDefaultIvSize() {
    this.secondary = 12;
  }

  public void setIvSize(int ivSize) throws GeneralSecurityException {
    if (ivSize != 12 && ivSize != 16) {
      throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
          Integer.valueOf(ivSize)));
    }
    this.secondary = ivSize;
  }

  /**
   * Accepts only 16, 24 or 32 in either branch and stores the value in primary for the build
   * methods; 20, for example, throws InvalidAlgorithmParameterException.
   */
  public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
    switch (kind) {
      case 4:
        if (keySize != 16 && keySize != 24 && keySize != 32) {
          throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
              Integer.valueOf(keySize)));
        }
        this.primary = keySize;
        return;
      default:
        if (keySize != 16 && keySize != 24 && keySize != 32) {
          throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
              Integer.valueOf(keySize)));
        }
        this.primary = keySize;
        return;
    }
  }

  /**
   * Both branches store 16, so the tag size does not depend on kind.
   */
  public void setDefaultTagSize() {
    switch (kind) {
      case 4:
        this.tertiary = 16;
        return;
      default:
        this.tertiary = 16;
        return;
    }
  }

  /**
   * Checks every queued destination against the graph with findDestination and throws on the first
   * absent one, the same failure createTaskStackBuilder reports, without building anything.
   */
  public void validateDestinations() {
    ArrayList destinations = (ArrayList) this.quaternary;
    int size = destinations.size();
    int index = 0;
    while (index < size) {
      Object item = destinations.get(index);
      index++;
      int destinationId = ((q3.l_2) item).a;
      if (findDestination(destinationId) == null) {
        String dest = u_2.e((Context) this.primary, destinationId);
        throw new IllegalArgumentException(StringBuilders.join("Navigation destination ", dest,
            " cannot be found in the navigation graph ").append((p_2) this.tertiary).toString());
      }
    }
  }

  public AppBinder(ConstraintLayout layout, View view, TextView textView, View otherView, Object extra, int kind) {
    this.kind = kind;
    this.primary = view;
    this.secondary = textView;
    this.tertiary = otherView;
    this.quaternary = extra;
  }

  /**
   * Prepares a deep-link builder: primary holds the controller's Context, secondary a launch
   * Intent, tertiary what navController.h() returns, which the deep-link methods read as the
   * graph, and quaternary an empty destination list.
   */
  public AppBinder(androidx.navigation.d_2 navController) {
    kind = 2;
    vj.f_2.e(navController, "navController");
    Context context = navController.a;
    this.primary = context;

    Intent findInActivityStack;
    // An Activity context targets its own class; otherwise the package's launch Intent is used, or
    // an empty Intent when the package has none.
    if (context instanceof Activity) {
      findInActivityStack = new Intent(context, context.getClass());
    } else {
      PackageManager pm = context.getPackageManager();
      findInActivityStack = pm.getLaunchIntentForPackage(context.getPackageName());
      if (findInActivityStack == null) {
        findInActivityStack = new Intent();
      }
    }
    // NEW_TASK with CLEAR_TASK makes the launch start a fresh task, clearing any task already
    // holding the app.
    findInActivityStack.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    this.secondary = findInActivityStack;
    this.quaternary = new ArrayList<>();
    this.tertiary = navController.h();
  }

  /**
   * Fills the slots in argument order; the view-binding factories above call it with their own
   * kind values.
   */
  public AppBinder(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.primary = first;
    this.secondary = second;
    this.tertiary = third;
    this.quaternary = fourth;
  }

  public AppBinder(Map map, String text, String otherText, List dropped) {
    this.kind = 10;
    vj.f_2.e(dropped, "dropped");
    this.primary = map;
    this.secondary = text;
    this.tertiary = otherText;
    this.quaternary = dropped;
  }

  public AppBinder(FrameLayout layout, TextView first, TextView unused, TextView second, TextView third) {
    this.kind = 15;
    this.primary = layout;
    this.secondary = first;
    this.tertiary = second;
    this.quaternary = third;
  }

  /**
   * Rejects null or blank text, then gives parseExpression empty collections for user functions
   * (secondary), operators (tertiary) and variable names (quaternary); the text itself is stored
   * untrimmed.
   */
  public AppBinder(String expression) {
    this.kind = 7;
    if (expression != null && expression.trim().length() != 0) {
      this.primary = expression;
      this.tertiary = new HashMap<>(4);
      this.secondary = new HashMap<>(4);
      this.quaternary = new HashSet<>(4);
      return;
    }
    throw new IllegalArgumentException("Expression can not be empty");
  }

  /**
   * Empty maps for serializers, parsers, l0_2 serializers and l0_2 parsers, in slot order, as the
   * register methods expect.
   */
  public AppBinder() {
    this.kind = 8;
    this.primary = new HashMap<>();
    this.secondary = new HashMap<>();
    this.tertiary = new HashMap<>();
    this.quaternary = new HashMap<>();
  }

  /**
   * Copies source's maps a, b, c and d into new HashMaps in primary to quaternary, so registering
   * here leaves source's maps unchanged.
   */
  public AppBinder(q0_2 source) {
    this.kind = 8;
    this.primary = new HashMap<>(source.a);
    this.secondary = new HashMap<>(source.b);
    this.tertiary = new HashMap<>(source.c);
    this.quaternary = new HashMap<>(source.d);
  }
}
