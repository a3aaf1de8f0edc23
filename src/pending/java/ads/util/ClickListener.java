/*
 * Routes each click to one of many unrelated actions, chosen by the integer fixed at construction,
 * and casts the stored object to whatever type that action needs. The actions open or dismiss
 * dialogs, start or finish activities, add or remove contact rows, and check a recovery answer
 * against stored preferences, locking out after repeated misses. Others build a feedback send
 * intent or request a pinned home-screen shortcut. State lives in the targets and in shared
 * preferences; this class keeps only its two final fields. The permission dialog's cancel button
 * gets a new instance with value 12, which dismisses that dialog.
 */
package ads.util;

import dramerex.bq2;
import dramerex.bz;
import dramerex.hq0;
import dramerex.lm1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.IconCompat;

import app.adapter.ContactAdapter2;
import app.adapter.CreateTitleViewHolder;
import app.adapter.PhoneViewHolder;
import app.binding.ViewFinder;
import app.common.KeyboardUtils;
import app.dialog.AlertDialogHolder;
import app.functions.DialogCallback;
import app.lock.adapter.AppLockViewHolder;
import app.lock.callback.ClickHandler;
import app.lock.callback.FolderAudioHideCallback;
import app.lock.callback.MultiCallback;
import app.lock.callback.MultiModeWorker;
import app.lock.tasks.LockCountdownTimer;
import app.shortcut.ShortcutHelper;
import app.shortcut.api.ShortcutApi;
import app.shortcut.api.ShortcutApi33;
import app.ui.CalculatorDialog;
import app.ui.DialogController;
import app.ui.DownloadSettingsDialog;
import com.lanbenix.adsmodule.ExitBottomSheetDialogFragment;
import com.lanbenix.adsmodule.MyCollapsibleNativeView;
import com.lanbenix.billing.view.GiftBoxFloatingView;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.AddAudioHideActivity;
import com.elrelin.caculator.lock.ui.activity.AddFileHideActivity;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.ChangePassWordActivity;
import com.elrelin.caculator.lock.ui.activity.FolderAudioSelectActivity;
import com.elrelin.caculator.lock.ui.activity.GestureUnlockActivity;
import com.elrelin.caculator.lock.ui.activity.PermissionActivity;
import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity;
import com.elrelin.caculator.lock.ui.activity.RetrievePasswordActivity;
import com.elrelin.caculator.lock.ui.activity.UnLockSettingActivity;
import com.elrelin.caculator.lock.ui.activity.about.FeedbackActivity;
import com.elrelin.caculator.lock.ui.activity.camera.CameraActivity;
import com.elrelin.caculator.lock.ui.activity.camera.PreviewRecordVideoActivity;
import com.elrelin.caculator.lock.ui.activity.camera.PrivacyCameraShortcutActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadSettingsActivity;
import com.elrelin.caculator.lock.ui.activity.purchase.PurchaseProActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/* Shared click listener: caseId selects which handler runs on target. */
public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch on every click. Values 0 to 28 each have their own case, and any
     * other value, negative ones included, runs the default DialogController branch.
     */
    public final int caseId;
    /**
     * Object the selected branch casts and acts on. Its runtime type must match caseId, or the
     * cast throws ClassCastException when the view is clicked, not when the listener is built.
     */
    public final Object target;

    /**
     * Stores the pair without any check, so a mismatched value and target are only found out on
     * the first click.
     */
    public ClickListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Most branches ignore the clicked view: only cases 0 to 2 pass it on, and cases 18 and 19
     * read its Context.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // Cases 0 to 2 hand both the target and the clicked view to a static a method on
                // the named class.
                bz.a((bq2) this.target, view);
                break;
            case 1:
                hq0.a((hq0) this.target, view);
                break;
            case 2:
                lm1.a((lm1) this.target, view);
                break;
            case 3:
                // Nothing happens unless field i holds an EditText. Its text is cleared only when
                // getText() is non-null, but q() runs either way once the field exists.
                com.google.android.material.textfield.c_2 delegate = (com.google.android.material.textfield.c_2) this.target;
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                break;
            case 4:
                ((com.google.android.material.textfield.h_2) this.target).u();
                break;
            case 5:
                // A null field f skips the whole branch, including the q() call at its end.
                com.google.android.material.textfield.r_2 toggleDelegate = (com.google.android.material.textfield.r_2) this.target;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // The cursor end is read before the switch and put back after it.
                    // getSelectionEnd returns -1 when there is no selection, and the check below
                    // skips that value.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.f;
                    // If the field currently masks its text, the transformation is removed so the
                    // text shows; any other state, including no transformation, gets
                    // PasswordTransformationMethod.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                    break;
                }
                break;
            case 6:
                // The cast to AddAudioHideActivity rejects any other target type even though only
                // BaseActivity's showDialog is used.
                BaseActivity baseActivity = (AddAudioHideActivity) this.target;
                baseActivity.showDialog(new androidx.fragment.app.g1_2(8, baseActivity));
                break;
            case 7:
                BaseActivity baseActivity2 = (AddFileHideActivity) this.target;
                baseActivity2.showDialog(new MultiCallback(0, baseActivity2));
                break;
            case 8:
                // Only taps outside the dialog are stopped from cancelling it; the back key is not
                // changed here.
                Dialog calculatorDialog = new CalculatorDialog((CalculatorActivity) this.target, 0);
                calculatorDialog.setCanceledOnTouchOutside(false);
                calculatorDialog.show();
                break;
            case 9:
                FolderAudioSelectActivity folderAudioSelectActivity = (FolderAudioSelectActivity) this.target;
                folderAudioSelectActivity.showDialog(new FolderAudioHideCallback(folderAudioSelectActivity));
                break;
            case 10:
                GestureUnlockActivity gestureUnlockActivity = (GestureUnlockActivity) this.target;
                // resetStarted is raised before leaving. QuestionResetActivity then receives two
                // true boolean extras, and this activity finishes right after, so it is not left
                // on the back stack.
                gestureUnlockActivity.resetStarted = true;
                Intent intent = new Intent(gestureUnlockActivity, (Class<?>) QuestionResetActivity.class);
                intent.putExtra("come_from_lock", true);
                intent.putExtra("fromUnlock", true);
                gestureUnlockActivity.startActivity(intent);
                gestureUnlockActivity.finish();
                break;
            case 11:
                PermissionActivity permissionActivity = (PermissionActivity) this.target;
                // Inflated with a null parent and attachToRoot false, so the root comes back
                // detached; it must be a FrameLayout or the cast below throws.
                View dialogView = permissionActivity.getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
                FrameLayout frameLayout = (FrameLayout) dialogView;
                // missingId always holds the id being looked up. When a lookup returns null, the
                // exception at the end names the first absent view, checked in the order
                // imgDatabase, layout_description, txt_cancel, txt_continue.
                int missingId = R.id_2.imgDatabase;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(missingId, dialogView);
                if (imageView != null) {
                    missingId = R.id_2.layout_description;
                    // The description view is only checked for presence and is not kept.
                    if ((TextView) ViewFinder.findChildViewById(missingId, dialogView) != null) {
                        missingId = R.id_2.txt_cancel;
                        TextView cancelView = (TextView) ViewFinder.findChildViewById(missingId, dialogView);
                        if (cancelView != null) {
                            missingId = R.id_2.txt_continue;
                            TextView continueView = (TextView) ViewFinder.findChildViewById(missingId, dialogView);
                            if (continueView != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(permissionActivity);
                                builder.setView(frameLayout);
                                AlertDialog permissionDialog = builder.create();
                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width
                                // and a height that fits the content. ColorDrawable(0) makes the
                                // window background fully transparent.
                                permissionDialog.getWindow().setLayout(-1, -2);
                                permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                permissionDialog.show();
                                com.bumptech.glide.b_2.d(frameLayout.getContext()).n(R.drawable.ic_database).y(imageView);
                                // Continue hands both the activity and this dialog to ClickHandler
                                // with value 0. Cancel reuses this class with value 12, which only
                                // dismisses the dialog.
                                continueView.setOnClickListener(new ClickHandler(0, permissionActivity, permissionDialog));
                                cancelView.setOnClickListener(new ClickListener(12, permissionDialog));
                                break;
                            }
                        }
                    }
                }
                // Reached only when a lookup failed, because the success path breaks out above.
                // getResourceName turns the stored id into its full resource name for the message.
                String strConcat = "Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId));
                throw new NullPointerException(strConcat);
            case 12:
                // The target must be the AlertDialog itself; this is the branch wired to the
                // permission dialog's cancel button.
                AlertDialog alertDialog = (AlertDialog) this.target;
                alertDialog.dismiss();
                break;
            case 13:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.target;
                // The keyboard is hidden first. After that, an empty answer does nothing at all:
                // no count change and no styling.
                ViewFinder.hideKeyboard(retrievePasswordActivity);
                if (!((EditText) retrievePasswordActivity.binding.edtAnswer).getText().toString().isEmpty()) {
                    // The answer must equal, case-sensitively, the string stored under the
                    // question preference.
                    if (((EditText) retrievePasswordActivity.binding.edtAnswer).getText().toString().equals(((SharedPreferences) ThemeManager.getPrefs().value).getString("question", ""))) {
                        // A correct answer resets the stored error count to 0, opens
                        // ChangePassWordActivity with a retrieve_pass extra and finishes this
                        // screen.
                        ThemeManager.getPrefs().saveInt(0, "totalerror");
                        Intent intent2 = new Intent(retrievePasswordActivity, (Class<?>) ChangePassWordActivity.class);
                        intent2.putExtra("retrieve_pass", "retrieve_pass");
                        retrievePasswordActivity.startActivity(intent2);
                        retrievePasswordActivity.finish();
                    } else if (!retrievePasswordActivity.lastAnswer.isEmpty() && retrievePasswordActivity.lastAnswer.equals(((EditText) retrievePasswordActivity.binding.edtAnswer).getText().toString())) {
                        ((EditText) retrievePasswordActivity.binding.edtAnswer).setBackgroundResource(R.drawable.shape_erorr_edt);
                    } else {
                        // Reached only for a new wrong answer. Repeating the last wrong text just
                        // reapplies the error background without spending an attempt.
                        int attempts = retrievePasswordActivity.errorCount;
                        // remaining is taken from the count before it is raised. With errorCount 0
                        // the text shows 3 and the count becomes 1; with errorCount 2 it shows 1
                        // and the count becomes 3, so the next different wrong answer takes the
                        // lock branch.
                        int remaining = 3 - attempts;
                        if (attempts < 3) {
                            int newAttempts = attempts + 1;
                            retrievePasswordActivity.errorCount = newAttempts;
                            // Saved under totalerror on each counted miss, so the count is kept in
                            // preferences as well as in the field.
                            ThemeManager.getPrefs().saveInt(newAttempts, "totalerror");
                            ((TextView) retrievePasswordActivity.binding.tvWrongAnswer).setVisibility(View.VISIBLE);
                            ((TextView) retrievePasswordActivity.binding.tvRemainingAttempts).setVisibility(View.VISIBLE);
                            String string = retrievePasswordActivity.getResources().getString(R.string.warring_timeCount, Integer.valueOf(remaining));
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-1);
                            SpannableString spannableString = new SpannableString(string);
                            // Colors characters 27 and 28 of the formatted text opaque white (-1
                            // is 0xFFFFFFFF); 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The formatted string
                            // must be at least 29 characters long, or setSpan throws
                            // IndexOutOfBoundsException.
                            spannableString.setSpan(foregroundColorSpan, 27, 29, 33);
                            ((TextView) retrievePasswordActivity.binding.tvRemainingAttempts).setText(spannableString);
                            // Remembered so that submitting the same wrong text again is not
                            // counted.
                            retrievePasswordActivity.lastAnswer = ((EditText) retrievePasswordActivity.binding.edtAnswer).getText().toString();
                        } else {
                            // Out of attempts: disable input, store the lock time and start the countdown.
                            ((TextView) retrievePasswordActivity.binding.tvWrongAnswer).setVisibility(View.GONE);
                            ((TextView) retrievePasswordActivity.binding.tvRemainingAttempts).setVisibility(View.GONE);
                            ((RelativeLayout) retrievePasswordActivity.binding.layoutLocked).setVisibility(View.VISIBLE);
                            ((TextView) retrievePasswordActivity.binding.btnConfirm).setEnabled(false);
                            Locale locale = Locale.getDefault();
                            // The lock time is formatted as dd-MM-yyyy HH:mm:ss in the default
                            // locale and time zone and stored under TimeCount.
                            String str = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", locale).format(Calendar.getInstance().getTime());
                            ThemeManager.getPrefs().saveString("TimeCount", str);
                            // The count is pinned at 3 both in the field and in preferences,
                            // matching the limit checked above.
                            retrievePasswordActivity.errorCount = 3;
                            ThemeManager.getPrefs().saveInt(3, "totalerror");
                            new LockCountdownTimer(7, 900000L, retrievePasswordActivity).start();
                        }
                        ((EditText) retrievePasswordActivity.binding.edtAnswer).setBackgroundResource(R.drawable.shape_erorr_edt);
                    }
                }
                break;
            case 14:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                // Only a non-null but empty text is rejected; it gets an inline error and the
                // message line is cleared.
                if (((AppCompatEditText) feedbackActivity.binding.edtFeedback).getText() != null && ((AppCompatEditText) feedbackActivity.binding.edtFeedback).getText().toString().isEmpty()) {
                    ((AppCompatEditText) feedbackActivity.binding.edtFeedback).setError(feedbackActivity.getString(R.string.message_description));
                    ((TextView) feedbackActivity.binding.tvMessage).setText("");
                } else {
                    ArrayList arrayList = feedbackActivity.imageUris;
                    String string2 = ((AppCompatEditText) feedbackActivity.binding.edtFeedback).getText().toString();
                    String[] strArr = {feedbackActivity.getResources().getString(R.string.support_email)};
                    // The text extra starts with mailto: and the support address, then a prompt
                    // line, a blank line, the user's text and two blank lines. It ends with a
                    // device line: From my phone, then the manufacturer, model and SDK number.
                    String str2 = "mailto:" + strArr[0] + "\n" + feedbackActivity.getResources().getString(R.string.write_problems_suggestions) + "\n\n" + string2 + "\n\n\nFrom my phone " + Build.MANUFACTURER + " " + Build.MODEL + " - android " + Build.VERSION.SDK_INT;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Feedback about application ");
                    sb.append(feedbackActivity.getResources().getString(R.string.app_name));
                    sb.append(" v2.7.8_278");
                    // The subject joins the fixed lead text, the app_name string and a fixed build
                    // suffix.
                    String string3 = sb.toString();
                    Intent intent3 = new Intent();
                    intent3.setAction("android.intent.action.SEND_MULTIPLE");
                    intent3.putExtra("android.intent.extra.SUBJECT", string3);
                    intent3.putExtra("android.intent.extra.TEXT", str2);
                    // EMAIL takes a String array, here holding one address.
                    intent3.putExtra("android.intent.extra.EMAIL", strArr);
                    // Images are attached, with an image type, only when at least one URI was
                    // picked; otherwise a plain text type is set.
                    if (arrayList.size() != 0) {
                        intent3.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                        intent3.setType("image/jpg");
                    } else {
                        intent3.setType("text/plain");
                    }
                    // The intent resolves only within the one package named here and is then
                    // wrapped in a chooser titled with share_image.
                    intent3.setPackage("com.google.android.gm");
                    feedbackActivity.startActivity(Intent.createChooser(intent3, feedbackActivity.getString(R.string.share_image)));
                    // The static flag is set only on this send path, never on the empty-text error
                    // path.
                    KeyboardUtils.openedExternalApp = true;
                    break;
                }
                break;
            case 15:
                PreviewRecordVideoActivity previewRecordVideoActivity = (PreviewRecordVideoActivity) this.target;
                previewRecordVideoActivity.finish();
                break;
            case 16:
                PrivacyCameraShortcutActivity privacyCameraShortcutActivity = (PrivacyCameraShortcutActivity) this.target;
                Context applicationContext = privacyCameraShortcutActivity.getApplicationContext();
                Intent launchIntent = new Intent(applicationContext, (Class<?>) CameraActivity.class);
                // The shortcut fires CameraActivity with key_camera_short_cut set to true, the
                // MAIN action and the LAUNCHER category. FLAG_ACTIVITY_SINGLE_TOP reuses the
                // activity when it is already on top of its task.
                launchIntent.putExtra("key_camera_short_cut", true);
                launchIntent.setAction("android.intent.action.MAIN");
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The icon refers to the ic_camera_shortcut drawable in this app's own package.
                IconCompat icon = IconCompat.b(privacyCameraShortcutActivity.getResources(), privacyCameraShortcutActivity.getPackageName(), R.drawable.ic_camera_shortcut);
                // When pinning is not supported, only the failure toast appears and nothing is
                // built.
                if (ShortcutHelper.isRequestPinShortcutSupported(privacyCameraShortcutActivity)) {
                    Context applicationContext2 = privacyCameraShortcutActivity.getApplicationContext();
                    Intent[] intents = {launchIntent};
                    if (TextUtils.isEmpty("X Camera")) {
                        throw new IllegalArgumentException("Shortcut must have a non-empty label");
                    }
                    Context applicationContext3 = privacyCameraShortcutActivity.getApplicationContext();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Pin through ShortcutManager on API 26+, otherwise through the launcher broadcast.
                    if (sdkInt >= 26) {
                        ShortcutManager shortcutManager = (ShortcutManager) applicationContext3.getSystemService(ShortcutManager.class);
                        ShortcutApi.prepare();
                        // The builder from ShortcutApi gets the label step, the single launch
                        // intent and the icon converted with the application Context, then the
                        // rank step.
                        ShortcutInfo.Builder shortcutBuilder = ShortcutApi.applyLabel(ShortcutApi.createBuilder(applicationContext2));
                        shortcutBuilder.setIntents(intents);
                        ShortcutApi.applyIcon(shortcutBuilder, icon.f(applicationContext2));
                        if (!TextUtils.isEmpty(null)) {
                            ShortcutApi.applyLongLabel(shortcutBuilder);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            ShortcutApi.applyDisabledMessage(shortcutBuilder);
                        }
                        ShortcutApi.applyRank(shortcutBuilder);
                        // From API 29 the builder goes to d1_2.k. Below that, a PersistableBundle
                        // with extraLongLived set to false is attached through applyExtras
                        // instead.
                        if (sdkInt >= 29) {
                            androidx.appcompat.widget.d1_2.k(shortcutBuilder);
                        } else {
                            PersistableBundle persistableBundle = new PersistableBundle();
                            persistableBundle.putBoolean("extraLongLived", false);
                            ShortcutApi.applyExtras(shortcutBuilder, persistableBundle);
                        }
                        // ShortcutApi33 options are added only from API 33 up.
                        if (sdkInt >= 33) {
                            ShortcutApi33.applyApi33Options(shortcutBuilder);
                        }
                        com.google.android.play.core.assetpacks.p_2.v(shortcutManager, shortcutBuilder.build());
                    } else if (ShortcutHelper.isRequestPinShortcutSupported(applicationContext3)) {
                        // The launcher broadcast carries the launch intent and the fixed label X
                        // Camera as extras.
                        Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                        installIntent.putExtra("android.intent.extra.shortcut.INTENT", intents[0]).putExtra("android.intent.extra.shortcut.NAME", "X Camera");
                        // When icon.a is 2 and icon.b holds a String with a colon, the id in
                        // icon.e is looked up again from that name. Example: pkg:drawable/ic_x
                        // splits into package pkg, type drawable and entry ic_x.
                        int iconType = icon.a;
                        if (iconType == 2) {
                            Object obj = icon.b;
                            if (obj != null) {
                                String resourceName = (String) obj;
                                if (resourceName.contains(":")) {
                                    String resourcePart = resourceName.split(":", -1)[1];
                                    String resourceType = resourcePart.split("/", -1)[0];
                                    String resourceEntry = resourcePart.split("/", -1)[1];
                                    String resourcePackage = resourceName.split(":", -1)[0];
                                    // An entry equal to this marker string is only logged; no id
                                    // lookup happens.
                                    if ("0_resource_name_obfuscated".equals(resourceEntry)) {
                                        Log.i("IconCompat", "Found obfuscated resource, not trying to update resource id for it");
                                    } else {
                                        String iconPackage = icon.d();
                                        Resources resourcesForApplication = null;
                                        // The android package uses system resources. Any other
                                        // package's resources come from PackageManager, where 8192
                                        // is MATCH_UNINSTALLED_PACKAGES and a missing package is
                                        // only logged.
                                        if ("android".equals(iconPackage)) {
                                            resourcesForApplication = Resources.getSystem();
                                        } else {
                                            PackageManager packageManager = applicationContext2.getPackageManager();
                                            try {
                                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(iconPackage, 8192);
                                                if (applicationInfo != null) {
                                                    resourcesForApplication = packageManager.getResourcesForApplication(applicationInfo);
                                                }
                                            } catch (PackageManager.NameNotFoundException e) {
                                                Log.e("IconCompat", "Unable to find pkg=" + iconPackage + " for icon", e);
                                            }
                                        }
                                        int identifier = resourcesForApplication.getIdentifier(resourceEntry, resourceType, resourcePackage);
                                        // The stored id is replaced, and the change logged, only
                                        // when the fresh lookup differs from it.
                                        if (icon.e != identifier) {
                                            Log.i("IconCompat", "Id has changed for " + iconPackage + " " + resourceName);
                                            icon.e = identifier;
                                        }
                                    }
                                }
                            }
                        }
                        // The type is read again after the refresh. 1 attaches icon.b as a Bitmap
                        // ICON extra; 2 attaches an ICON_RESOURCE from icon.d()'s package context
                        // and icon.e; 5 attaches the bitmap after IconCompat.a(..., true); any
                        // other value throws IllegalArgumentException.
                        int currentType = icon.a;
                        if (currentType == 1) {
                            installIntent.putExtra("android.intent.extra.shortcut.ICON", (Bitmap) icon.b);
                        } else if (currentType == 2) {
                            try {
                                installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(applicationContext2.createPackageContext(icon.d(), 0), icon.e));
                            } catch (PackageManager.NameNotFoundException e) {
                                // A package that can't be opened becomes an
                                // IllegalArgumentException, with the original exception kept as
                                // its cause.
                                throw new IllegalArgumentException("Can't find package " + icon.b, e);
                            }
                        } else if (currentType == 5) {
                            installIntent.putExtra("android.intent.extra.shortcut.ICON", IconCompat.a((Bitmap) icon.b, true));
                        } else {
                            throw new IllegalArgumentException("Icon type not supported for intent shortcuts");
                        }
                        applicationContext3.sendBroadcast(installIntent);
                    }
                    // Success is reported as soon as a request is made on either path; no callback
                    // confirms that the launcher pinned the shortcut.
                    Toast.makeText(privacyCameraShortcutActivity, privacyCameraShortcutActivity.getString(R.string.create_shortcut_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(privacyCameraShortcutActivity, privacyCameraShortcutActivity.getString(R.string.create_shortcut_fail), Toast.LENGTH_SHORT).show();
                }
                break;
            case 17:
                PhoneViewHolder phoneViewHolder = (PhoneViewHolder) this.target;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder has no
                // position, so both bounds are checked before removal. Example: with 3 items,
                // position 2 is removed and notified, while position 3 or -1 changes nothing.
                if (phoneViewHolder.getAdapterPosition() > -1) {
                    int adapterPosition = phoneViewHolder.getAdapterPosition();
                    ContactAdapter2 contactAdapter2 = phoneViewHolder.adapter;
                    if (adapterPosition < contactAdapter2.items.size()) {
                        int adapterPosition2 = phoneViewHolder.getAdapterPosition();
                        contactAdapter2.items.remove(adapterPosition2);
                        // The item leaves the list before notifyItemRemoved, so the adapter's
                        // count already matches when RecyclerView reacts.
                        contactAdapter2.notifyItemRemoved(phoneViewHolder.getAdapterPosition());
                    }
                }
                break;
            case 18:
                // Appends a Phone with a random UUID, the mobile string and two empty strings,
                // then notifies the last index. Example: with 2 items before, the new row sits at
                // index 2 and notifyItemInserted(2) is called.
                ContactAdapter2 titleAdapter = ((CreateTitleViewHolder) this.target).adapter;
                ArrayList phones = titleAdapter.items;
                String phoneId = UUID.randomUUID().toString();
                String label = view.getContext().getString(R.string.mobile);
                phones.add(new Phone(phoneId, "", label, ""));
                titleAdapter.notifyItemInserted(titleAdapter.items.size() - 1);
                break;
            case 19:
                DownloadSettingsActivity downloadSettingsActivity = (DownloadSettingsActivity) this.target;
                Context context = view.getContext();
                TextView pathView = (TextView) downloadSettingsActivity.binding.tvDownloadPath;
                DownloadSettingsDialog downloadDialog = new DownloadSettingsDialog(context);
                // The dialog gets the download path TextView as resultView after construction and
                // before show.
                downloadDialog.resultView = pathView;
                downloadDialog.show();
                break;
            case 20:
                GiftBoxFloatingView giftBoxFloatingView = (GiftBoxFloatingView) this.target;
                giftBoxFloatingView.onGiftClick();
                break;
            case 21:
                androidx.appcompat.app.f0_2 holderDialog = (androidx.appcompat.app.i) ((AlertDialogHolder) this.target).dialog;
                // A null dialog on the holder leaves the click without effect.
                if (holderDialog != null) {
                    holderDialog.dismiss();
                }
                break;
            // Cases 22 and 25 run the same call: the target's d field is cast and invoked.
            case 22:
                ((androidx.room.j0_2) ((com.google.android.material.internal.l_2) this.target).d).invoke();
                break;
            case 23:
                PurchaseProActivity purchaseProActivity = (PurchaseProActivity) this.target;
                purchaseProActivity.finish();
                break;
            // Runs the DialogCallback target directly, with nothing else done around it.
            case 24:
                ((DialogCallback) this.target).invoke();
                break;
            case 25:
                ((androidx.room.j0_2) ((com.google.android.material.internal.l_2) this.target).d).invoke();
                break;
            case 26:
                BottomSheetDialogFragment fragment = (ExitBottomSheetDialogFragment) this.target;
                fragment.b0();
                break;
            case 27:
                MyCollapsibleNativeView myCollapsibleNativeView = (MyCollapsibleNativeView) this.target;
                myCollapsibleNativeView.collapseForLandscape();
                break;
            case 28:
                MultiModeWorker worker = ((AppLockViewHolder) this.target).presenter.worker;
                // A null worker on the presenter makes this a no-op. Otherwise the worker's target
                // must be the ApplicationLockActivity, whose settingLauncher is handed the
                // UnLockSettingActivity intent.
                if (worker != null) {
                    ApplicationLockActivity applicationLockActivity = (ApplicationLockActivity) worker.target;
                    Intent intent5 = new Intent(applicationLockActivity, (Class<?>) UnLockSettingActivity.class);
                    applicationLockActivity.settingLauncher.a(intent5);
                }
                break;
            default:
                // Every caseId outside 0 to 28 lands here and needs a DialogController target;
                // when it has no dialog, the click does nothing.
                androidx.appcompat.app.f0_2 controllerDialog = ((DialogController) this.target).dialog;
                if (controllerDialog != null) {
                    controllerDialog.dismiss();
                }
                break;
        }
    }
}
