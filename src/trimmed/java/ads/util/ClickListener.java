/*
 * Dispatches a click to one of many unrelated UI actions, picked by the value given at
 * construction, and casts the stored object to the type that action needs. The actions open or
 * dismiss dialogs, start or finish activities, and add or remove contact rows. They also check a
 * recovery answer against stored preferences, with a lockout after repeated misses, send feedback
 * through a chooser and request a pinned camera shortcut. State lives in the targets and in
 * preferences; this class keeps only its two final fields. The permission dialog wires its cancel
 * button to a new instance with value 12.
 */
package ads.util;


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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import app.adapter.ContactAdapter2;
import app.adapter.CreateTitleViewHolder;
import app.adapter.PhoneViewHolder;
import finder.ViewFinder;
import app.common.KeyboardUtils;
import app.dialog.AlertDialogHolder;
import kotlin.jvm.functions.Function0;
import app.lock.adapter.AppLockViewHolder;
import app.lock.callback.ClickHandler;
import app.lock.callback.FolderAudioHideCallback;
import app.lock.callback.MultiCallback;
import app.lock.callback.MultiModeWorker;
import app.lock.tasks.LockCountdownTimer;
import androidx.core.content.pm.ShortcutManagerCompat;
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
     * Branch selector read on every click and never changed after construction.
     */
    public final int caseId;
    /**
     * Object the chosen branch casts and acts on. Its runtime type must suit caseId, or the cast
     * throws ClassCastException when the view is clicked, not when the listener is built.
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
     * Only cases 18 and 19 read the clicked view, and only for its Context.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 6 to 28 have their own branch. Any other value falls to default, which treats
        // target as a DialogController.
        switch (this.caseId) {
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
                Dialog calculatorDialog = new CalculatorDialog((CalculatorActivity) this.target, 0);
                // Only taps outside the dialog are stopped from cancelling it; the back key is not
                // changed here.
                calculatorDialog.setCanceledOnTouchOutside(false);
                calculatorDialog.show();
                break;
            case 9:
                FolderAudioSelectActivity folderAudioSelectActivity = (FolderAudioSelectActivity) this.target;
                folderAudioSelectActivity.showDialog(new FolderAudioHideCallback(folderAudioSelectActivity));
                break;
            case 10:
                GestureUnlockActivity gestureUnlockActivity = (GestureUnlockActivity) this.target;
                // resetStarted is raised before leaving. QuestionResetActivity gets two true
                // boolean extras, and this activity finishes right after, so it is not left on the
                // back stack.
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
                // missingId always holds the id being looked up. When findViewById returns null,
                // the exception at the end names the first absent view, checked in the order
                // imgDatabase, layout_description, txt_cancel, txt_continue.
                int missingId = R.id.imgDatabase;
                ImageView imageView = (ImageView) dialogView.findViewById(missingId);
                if (imageView != null) {
                    missingId = R.id.layout_description;
                    // The description view is only checked for presence and is not kept.
                    if ((TextView) dialogView.findViewById(missingId) != null) {
                        missingId = R.id.txt_cancel;
                        TextView cancelView = (TextView) dialogView.findViewById(missingId);
                        if (cancelView != null) {
                            missingId = R.id.txt_continue;
                            TextView continueView = (TextView) dialogView.findViewById(missingId);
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
                                // Glide loads ic_database into the image view, scoped to the
                                // layout's Context, after the dialog is shown.
                                com.bumptech.glide.Glide.with(frameLayout.getContext()).load(R.drawable.ic_database).into(imageView);
                                continueView.setOnClickListener(new ClickHandler(0, permissionActivity, permissionDialog));
                                // Continue hands both the activity and this dialog to ClickHandler
                                // with value 0; cancel reuses this class with value 12, which only
                                // dismisses it.
                                cancelView.setOnClickListener(new ClickListener(12, permissionDialog));
                                break;
                            }
                        }
                    }
                }
                // Reached only after a failed lookup, since the success path breaks out above;
                // getResourceName gives the full name for the message.
                String strConcat = "Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId));
                throw new NullPointerException(strConcat);
            case 12:
                AlertDialog alertDialog = (AlertDialog) this.target;
                alertDialog.dismiss();
                break;
            case 13:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.target;
                // The keyboard is hidden first. After that, an empty answer does nothing: no count
                // change and no styling.
                ViewFinder.hideKeyboard(retrievePasswordActivity);
                if (!retrievePasswordActivity.binding.edtAnswer.getText().toString().isEmpty()) {
                    // The answer must equal, case-sensitively, the string stored under the
                    // question preference.
                    if (retrievePasswordActivity.binding.edtAnswer.getText().toString().equals(((SharedPreferences) ThemeManager.getPrefs().value).getString("question", ""))) {
                        // A correct answer resets totalerror to 0, opens ChangePassWordActivity
                        // with a retrieve_pass extra and finishes this screen.
                        ThemeManager.getPrefs().saveInt(0, "totalerror");
                        Intent intent2 = new Intent(retrievePasswordActivity, (Class<?>) ChangePassWordActivity.class);
                        intent2.putExtra("retrieve_pass", "retrieve_pass");
                        retrievePasswordActivity.startActivity(intent2);
                        retrievePasswordActivity.finish();
                    } else if (!retrievePasswordActivity.lastAnswer.isEmpty() && retrievePasswordActivity.lastAnswer.equals(retrievePasswordActivity.binding.edtAnswer.getText().toString())) {
                        // Same text as the last counted miss: only the error background is applied
                        // and no attempt is spent.
                        retrievePasswordActivity.binding.edtAnswer.setBackgroundResource(R.drawable.shape_erorr_edt);
                    } else {
                        int attempts = retrievePasswordActivity.errorCount;
                        // remaining comes from the count before it is raised. With errorCount 0
                        // the text shows 3 and the count becomes 1; with errorCount 2 it shows 1
                        // and the count becomes 3, so the next different wrong answer locks.
                        int remaining = 3 - attempts;
                        if (attempts < 3) {
                            int newAttempts = attempts + 1;
                            retrievePasswordActivity.errorCount = newAttempts;
                            ThemeManager.getPrefs().saveInt(newAttempts, "totalerror");
                            retrievePasswordActivity.binding.tvWrongAnswer.setVisibility(View.VISIBLE);
                            retrievePasswordActivity.binding.tvRemainingAttempts.setVisibility(View.VISIBLE);
                            String string = retrievePasswordActivity.getResources().getString(R.string.warring_timeCount, Integer.valueOf(remaining));
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-1);
                            SpannableString spannableString = new SpannableString(string);
                            // Colors characters 27 and 28 opaque white (-1 is 0xFFFFFFFF), using
                            // SPAN_EXCLUSIVE_EXCLUSIVE (33). The formatted text must have at least
                            // 29 characters, or setSpan throws IndexOutOfBoundsException.
                            spannableString.setSpan(foregroundColorSpan, 27, 29, 33);
                            retrievePasswordActivity.binding.tvRemainingAttempts.setText(spannableString);
                            // Remembered so that submitting the same wrong text again is not
                            // counted.
                            retrievePasswordActivity.lastAnswer = retrievePasswordActivity.binding.edtAnswer.getText().toString();
                        } else {
                            // Out of attempts: disable input, store the lock time and start the countdown.
                            retrievePasswordActivity.binding.tvWrongAnswer.setVisibility(View.GONE);
                            retrievePasswordActivity.binding.tvRemainingAttempts.setVisibility(View.GONE);
                            retrievePasswordActivity.binding.layoutLocked.setVisibility(View.VISIBLE);
                            retrievePasswordActivity.binding.btnConfirm.setEnabled(false);
                            Locale locale = Locale.getDefault();
                            // The lock time uses the pattern dd-MM-yyyy HH:mm:ss in the default
                            // locale and zone and is stored under TimeCount.
                            String str = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", locale).format(Calendar.getInstance().getTime());
                            ThemeManager.getPrefs().saveString("TimeCount", str);
                            // The count is pinned at 3 in the field and in preferences, matching
                            // the limit checked above.
                            retrievePasswordActivity.errorCount = 3;
                            ThemeManager.getPrefs().saveInt(3, "totalerror");
                            // The timer is kept on the activity's countdownTimer field before it
                            // starts, so the activity holds a reference to it.
                            retrievePasswordActivity.countdownTimer = new LockCountdownTimer(7, 900000L, retrievePasswordActivity);
                            retrievePasswordActivity.countdownTimer.start();
                        }
                        retrievePasswordActivity.binding.edtAnswer.setBackgroundResource(R.drawable.shape_erorr_edt);
                    }
                }
                break;
            case 14:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                // Only a non-null but empty text is rejected; it gets an inline error and the
                // message line is cleared.
                if (feedbackActivity.binding.edtFeedback.getText() != null && feedbackActivity.binding.edtFeedback.getText().toString().isEmpty()) {
                    feedbackActivity.binding.edtFeedback.setError(feedbackActivity.getString(R.string.message_description));
                    feedbackActivity.binding.tvMessage.setText("");
                } else {
                    ArrayList arrayList = feedbackActivity.imageUris;
                    String string2 = feedbackActivity.binding.edtFeedback.getText().toString();
                    String[] strArr = {feedbackActivity.getResources().getString(R.string.support_email)};
                    // The text extra starts with mailto: and the support address, then a prompt, a
                    // blank line, the user's text and two blank lines. It ends with a device line
                    // naming the manufacturer, model and SDK number.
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
                    intent3.putExtra("android.intent.extra.EMAIL", strArr);
                    // Picked image URIs go into STREAM with the image/jpg type only when at least
                    // one was picked.
                    if (arrayList.size() != 0) {
                        intent3.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                        intent3.setType("image/jpg");
                    }
                    // Resolution is limited to the one package named here before the intent is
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
                launchIntent.putExtra("key_camera_short_cut", true);
                launchIntent.setAction("android.intent.action.MAIN");
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                // The shortcut fires CameraActivity with key_camera_short_cut set to true, MAIN
                // and LAUNCHER. FLAG_ACTIVITY_SINGLE_TOP reuses the activity when it is already on
                // top of its task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The icon refers to the ic_camera_shortcut drawable in this app's own package.
                IconCompat icon = IconCompat.createWithResource(privacyCameraShortcutActivity.getResources(), privacyCameraShortcutActivity.getPackageName(), R.drawable.ic_camera_shortcut);
                // When pinning is not supported, only the failure toast appears and nothing is
                // built.
                if (ShortcutManagerCompat.isRequestPinShortcutSupported(privacyCameraShortcutActivity)) {
                    Context applicationContext2 = privacyCameraShortcutActivity.getApplicationContext();
                    Intent[] intents = {launchIntent};
                    if (TextUtils.isEmpty("X Camera")) {
                        throw new IllegalArgumentException("Shortcut must have a non-empty label");
                    }
                    Context applicationContext3 = privacyCameraShortcutActivity.getApplicationContext();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Pin through ShortcutManager on API 26+, otherwise through the launcher broadcast.
                    if (sdkInt >= 26) {
                        ShortcutManager shortcutManager = applicationContext3.getSystemService(ShortcutManager.class);
                        ShortcutApi.prepare();
                        // The builder gets the label step, the single launch intent, the icon
                        // converted with the application Context and the rank step, in that order.
                        ShortcutInfo.Builder shortcutBuilder = ShortcutApi.applyLabel(ShortcutApi.createBuilder(applicationContext2));
                        shortcutBuilder.setIntents(intents);
                        ShortcutApi.applyIcon(shortcutBuilder, icon.toIcon(applicationContext2));
                        if (!TextUtils.isEmpty(null)) {
                            ShortcutApi.applyLongLabel(shortcutBuilder);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            ShortcutApi.applyDisabledMessage(shortcutBuilder);
                        }
                        ShortcutApi.applyRank(shortcutBuilder);
                        // From API 29 long-lived is turned off on the builder itself. Below that,
                        // the same false value goes in an extraLongLived extras bundle.
                        if (sdkInt >= 29) {
                            shortcutBuilder.setLongLived(false);
                        } else {
                            PersistableBundle persistableBundle = new PersistableBundle();
                            persistableBundle.putBoolean("extraLongLived", false);
                            ShortcutApi.applyExtras(shortcutBuilder, persistableBundle);
                        }
                        if (sdkInt >= 33) {
                            ShortcutApi33.applyApi33Options(shortcutBuilder);
                        }
                        // A null IntentSender means no callback reports whether the user accepted
                        // the pin.
                        shortcutManager.requestPinShortcut(shortcutBuilder.build(), null);
                    } else if (ShortcutManagerCompat.isRequestPinShortcutSupported(applicationContext3)) {
                        // Below API 26, and only if the second support check passes, a launcher
                        // broadcast carries the launch intent and the fixed label X Camera. When
                        // that check fails nothing is sent, yet the success toast still shows.
                        Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                        installIntent.putExtra("android.intent.extra.shortcut.INTENT", intents[0]).putExtra("android.intent.extra.shortcut.NAME", "X Camera");
                        // IconCompat writes its own icon extras into the broadcast, with no badge.
                        icon.addToShortcutIntent(installIntent, null, applicationContext2);
                        applicationContext3.sendBroadcast(installIntent);
                    }
                    // Success is reported as soon as a request is made on either path, not after
                    // the launcher confirms it.
                    Toast.makeText(privacyCameraShortcutActivity, privacyCameraShortcutActivity.getString(R.string.create_shortcut_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(privacyCameraShortcutActivity, privacyCameraShortcutActivity.getString(R.string.create_shortcut_fail), Toast.LENGTH_SHORT).show();
                }
                break;
            case 17:
                PhoneViewHolder phoneViewHolder = (PhoneViewHolder) this.target;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder has no
                // position, so both bounds are checked. Example: with 3 items, position 2 is
                // removed, while 3 or -1 changes nothing.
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
                // Appends a Phone with a random UUID, the mobile string and two empty strings.
                // Example: with 2 items before, the new row sits at index 2 and
                // notifyItemInserted(2) is called.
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
                TextView pathView = downloadSettingsActivity.binding.tvDownloadPath;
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
                androidx.appcompat.app.AppCompatDialog holderDialog = (androidx.appcompat.app.AlertDialog) ((AlertDialogHolder) this.target).dialog;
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
            // The target must be a Kotlin Function0; its result is discarded.
            case 24:
                ((Function0) this.target).invoke();
                break;
            case 25:
                ((androidx.room.j0_2) ((com.google.android.material.internal.l_2) this.target).d).invoke();
                break;
            case 26:
                BottomSheetDialogFragment fragment = (ExitBottomSheetDialogFragment) this.target;
                // Dismisses the exit bottom sheet fragment held as target.
                fragment.dismiss();
                break;
            case 27:
                MyCollapsibleNativeView myCollapsibleNativeView = (MyCollapsibleNativeView) this.target;
                myCollapsibleNativeView.collapseForLandscape();
                break;
            case 28:
                MultiModeWorker worker = ((AppLockViewHolder) this.target).presenter.worker;
                // A null worker on the presenter makes this a no-op. Otherwise the worker's target
                // must be the ApplicationLockActivity, whose settingLauncher starts
                // UnLockSettingActivity.
                if (worker != null) {
                    ApplicationLockActivity applicationLockActivity = (ApplicationLockActivity) worker.target;
                    Intent intent5 = new Intent(applicationLockActivity, (Class<?>) UnLockSettingActivity.class);
                    applicationLockActivity.settingLauncher.launch(intent5);
                }
                break;
            default:
                // Reached for every caseId outside 6 to 28. The dismiss is skipped when no dialog
                // exists.
                androidx.appcompat.app.AppCompatDialog controllerDialog = ((DialogController) this.target).dialog;
                if (controllerDialog != null) {
                    controllerDialog.dismiss();
                }
                break;
        }
    }
}
