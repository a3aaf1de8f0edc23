/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, choosing the
 * behaviour from an integer kind fixed at construction. Each kind casts owner and payload to its
 * own types, so a caller must pair a kind with objects of exactly the types that branch expects,
 * or the click throws ClassCastException. The branches act on the screen objects they reach: they
 * start activities or permission requests through launchers, write preferences through
 * ThemeManager, keep item selection counters in step, or invoke callbacks and dismiss dialogs. Any
 * kind outside 0 to 28 falls to the default branch, which expects a language-picker callback and
 * binding.
 */
package app.lock.callback;

import app.media.util.MediaFileUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ads.util.DelayedTask;
import ads.util.WarningListener;

import app.adapter.ContactAdapter;
import adapter.ContactHolder;
import app.adapter.MultiTypeAdapter;
import app.adapter.PhoneInfoViewHolder;
import album.AlbumModel;
import animation.AnimationAdapter;
import animation.ItemHolder;
import billing.DialogLanguagePickerBinding;
import app.ui.binding.CheckableItemBinding;
import browser.BrowserCancelListener;
import browser.MenuItemClickListener;
import builder.DialogBuilder;
import androidx.core.os.BuildCompat;
import app.ui.AudioPlayerController;
import dialogs.CheckboxDialog;
import app.ui.DialogController;
import dialogs.IconDialog;
import dispatch.ClipboardHolder;
import app.dispatch.DownloadViewHolder;
import download.ItemDownloadHolder;
import app.dispatch.PlayerStateCallback;
import app.executor.TaskExecutors;
import app.util.FileUtils;
import hide.UnhideOptionDialog;
import items.AlbumItemListener;
import app.lock.adapter.AppLockAdapter;
import app.lock.adapter.AppLockViewHolder;
import app.lock.adapter.CardItemViewHolder;
import app.lock.adapter.NoteAdapter;
import app.clicks.LanguageAdapter;
import app.clicks.LanguageViewHolder;
import layout.LockItemBinding;
import app.billing.listeners.MultiTypeCallback;
import languages.LanguageItem;
import ui.history.MenuAdapter;
import audio.player.AudioPlayer;
import purchase.NewYearlyPurchaseBinding;
import purchase.YearlyPurchaseBinding;
import androidx.activity.result.ActivityResultLauncher;
import app.storage.DownloadRecord;
import kotlin.text.StringsKt;
import util.KeyboardUtils;
import app.views.AppBinder;

import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.billing.ui.NewYearlyPurchaseActivity;
import com.lanbenix.billing.ui.YearlyPurchaseActivity;
import com.lanbenix.languagepicker.onboarding.OnboardingActivity;
import com.lanbenix.languagepicker.view.LpOnboardingBottomBar;
import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.browser.view.NinjaWebView;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.files.entity.AudioModelExt;
import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;
import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.files.entity.GroupVideoExt;
import com.elrelin.caculator.lock.files.entity.NoteExt;
import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.model.ItemIcon;
import com.elrelin.caculator.lock.model.Theme;
import com.elrelin.caculator.lock.ui.activity.AddAudioHideActivity;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.DisguiseActivity;
import com.elrelin.caculator.lock.ui.activity.FolderAudioSelectActivity;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;
import com.elrelin.caculator.lock.ui.activity.PermissionActivity;
import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity;
import com.elrelin.caculator.lock.ui.activity.UnlockThemeActivity;
import com.elrelin.caculator.lock.ui.activity.UpdateNoteActivity;
import com.elrelin.caculator.lock.ui.activity.animation.AnimationSelectionActivity;
import com.elrelin.caculator.lock.ui.activity.camera.PreviewRecordVideoActivity;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.PhotoFragment;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.caculator.lock.utils.dialog.IconBottomSheetDialog;
import com.elrelin.calculator.lock.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Instances are immutable because kind, owner and payload are final and set only by the
 * constructors, so a handler performs the same action on the same objects every time it is
 * clicked.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 28 each have their own case, and every
     * other value runs the default branch.
     */
    public final int kind;
    /**
     * The first object the branch works from, often an activity, adapter, view holder or callback
     * through which the target screen is reached. Its required type depends on kind.
     */
    public final Object owner;
    /**
     * The second object for the branch, such as the clicked list item, a dialog to dismiss, a
     * binding to read or a callback to invoke. Its required type also depends on kind.
     */
    public final Object payload;

    /**
     * Primary constructor, which takes kind first. The two constructors at the end take kind last.
     */
    public ClickHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Scratch values start fresh on each click. Kinds 16 and 28 reuse index, as a page count
        // and as a found position, and kind 11 uses flag as the unhide choice.
        int index = 0;
        boolean flag = true;
        // Every case ends in return, so exactly one branch runs per click and nothing falls
        // through.
        switch (kind) {
            case 0: { // PermissionActivity — grant storage permission per API level
                int requestCode = PermissionActivity.REQUEST_CODE;
                PermissionActivity permissionActivity = (PermissionActivity) owner;
                // From Android 11 on, broad storage access is the all-files-access special
                // permission. It is granted from a settings screen rather than through a runtime
                // request.
                if (BuildCompat.isAtLeastR()) {
                    if (Environment.isExternalStorageManager()) {
                        permissionActivity.onPermissionGranted();
                    } else {
                        // Without the per-app screen, the general all-files access list is opened instead.
                        try {
                            // The package URI built from this app's package name points the
                            // settings screen at this app alone.
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                            permissionActivity.settingsLauncher.launch(intent);
                        } catch (ActivityNotFoundException e) {
                            try {
                                permissionActivity.settingsLauncher.launch(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                            } catch (ActivityNotFoundException e2) {
                                // If neither settings screen exists, the failure is only logged
                                // and the dialog is still dismissed, so the permission stays
                                // ungranted.
                                e2.printStackTrace();
                            }
                        }
                    }
                } else if (ContextCompat.checkSelfPermission(permissionActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    permissionActivity.onPermissionGranted();
                } else if (permissionActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    permissionActivity.showRationale();
                } else {
                    permissionActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                ((AlertDialog) payload).dismiss();
                // By this point the payload dialog has been dismissed on every path above, whether
                // or not the permission was granted.
                return;
            }
            case 1: { // QuestionResetActivity — save the secret question + dismiss
                int requestCode = QuestionResetActivity.REQUEST_CODE;
                QuestionResetActivity questionResetActivity = (QuestionResetActivity) owner;
                ((androidx.appcompat.app.AlertDialog) payload).dismiss();
                // The dialog is closed before the values are read, so the answer and spinner
                // position come from the activity's binding and not from the dialog.
                String text = questionResetActivity.binding.answerInput.getText().toString();
                // The answer is saved exactly as typed, with no trimming and no check for an empty
                // field.
                ThemeManager.getPrefs().saveString("question", text);
                int selectedItemPosition = questionResetActivity.binding.questionSpinner.getSelectedItemPosition();
                // saveInt takes the value before the key, which is the reverse of saveString on
                // the line above.
                ThemeManager.getPrefs().saveInt(selectedItemPosition, "secretQuestion_id");
                // finishWithResult(false) is called only after both preference writes have been
                // issued.
                questionResetActivity.finishWithResult(false);
                return;
            }
            case 2: { // AnimationSelectionActivity — apply the selected animation
                // The adapter's listener may be null. In that case the click is ignored.
                androidx.fragment.app.g1_2 holder = (androidx.fragment.app.g1_2) ((AnimationAdapter) owner).listener;
                if (holder != null) {
                    int requestCode = AnimationSelectionActivity.REQUEST_CODE;
                    AnimationSelectionActivity animationSelectionActivity = (AnimationSelectionActivity) holder.b;
                    ItemHolder itemHolder = (ItemHolder) payload;
                    int itemPosition = itemHolder.position;
                    // The preview layout becomes visible at once. DelayedTask is posted to the
                    // main looper 500 ms later with the clicked position and the activity.
                    animationSelectionActivity.binding.root.rootLayout.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(itemPosition, 3, animationSelectionActivity), 500L);
                    int pos = itemHolder.position;
                    // The same holder position is persisted under key_animation_type and passed to
                    // selectAnimation, and then every row rebinds.
                    ThemeManager.getPrefs().saveInt(pos, "key_animation_type");
                    animationSelectionActivity.selectAnimation(pos);
                    animationSelectionActivity.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: { // PhotoFragment — preview a recorded video file
                String str = (String) owner;
                // Only paths ending in .mp4 react. The match is case-sensitive because ignoreCase
                // is false, so a path ending in .MP4 is ignored.
                if (StringsKt.endsWith(str, ".mp4", false)) {
                    PhotoFragment photoFragment = (PhotoFragment) payload;
                    // getClass serves as a null check here: a null fragment throws
                    // NullPointerException before any intent is built. The same idiom appears in
                    // later branches.
                    photoFragment.getClass();
                    Context context = photoFragment.requireContext();
                    Intent intent2 = new Intent(context, PreviewRecordVideoActivity.class);
                    // The full path is passed unchanged under key_path_video_record.
                    intent2.putExtra("key_path_video_record", str);
                    photoFragment.startActivity(intent2);
                }
                return;
            }
            case 4: { // ContactsActivity — open the clicked contact's detail screen
                // The activity is reached in two hops, first the ContactAdapter's adapter field
                // and then its clickListener, whose activity field is cast to ContactsActivity.
                ActivityHolder activityHolder = ((ContactHolder) ((ContactAdapter) owner).adapter).clickListener;
                activityHolder.getClass();
                ContactsActivity contactsActivity = (ContactsActivity) activityHolder.activity;
                Intent intent3 = new Intent(contactsActivity, DetailContactActivity.class);
                // Only the contact id is placed in the intent, under id_contact.
                intent3.putExtra("id_contact", ((ContactModel) payload).getId());
                contactsActivity.detailLauncher.launch(intent3);
                return;
            }
            case 5: { // DetailContactActivity — dial the selected phone number
                DetailContactActivity detailContactActivity = (DetailContactActivity) ((PhoneInfoViewHolder) owner).adapter.source;
                // The permission is checked against the application context. A result of 0 means
                // granted, so the number is dialed immediately.
                int permission = ContextCompat.checkSelfPermission(detailContactActivity.getApplicationContext(), "android.permission.CALL_PHONE");
                Phone phone = (Phone) payload;
                if (permission == 0) {
                    detailContactActivity.dialNumber(phone.getNumber());
                } else {
                    // Otherwise the number is stored on the activity before the request, because
                    // the launcher carries only the permission name and the number must still be
                    // available after the request returns.
                    detailContactActivity.selectedNumber = phone.getNumber();
                    detailContactActivity.dialLauncher.launch("android.permission.CALL_PHONE");
                }
                return;
            }
            case 6: { // NewYearlyPurchaseActivity — launch the purchase flow for the chosen product
                NewYearlyPurchaseBinding purchaseBinding = (NewYearlyPurchaseBinding) owner;
                NewYearlyPurchaseActivity newYearlyPurchaseActivity = (NewYearlyPurchaseActivity) payload;
                int defaultPosition = NewYearlyPurchaseActivity.DEFAULT_POSITION;
                com.android.billingclient.api.ProductDetails queryProduct;
                // The checkbox picks the product: when it is checked the yearly id is queried, and
                // when it is clear the weekly id is queried.
                if (purchaseBinding.checkBox.isChecked()) {
                    // Double-checked lazy creation of the shared DialogLanguagePickerBinding
                    // instance under its class lock. The block is repeated in each branch so that
                    // either path reads a non-null instance.
                    if (DialogLanguagePickerBinding.instance == null) {
                        synchronized (DialogLanguagePickerBinding.class) {
                            if (DialogLanguagePickerBinding.instance == null) {
                                DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                            }
                        }
                    }
                    DialogLanguagePickerBinding instance = DialogLanguagePickerBinding.instance;
                    queryProduct = instance.queryProduct(newYearlyPurchaseActivity.getYearlyProductId());
                } else {
                    if (DialogLanguagePickerBinding.instance == null) {
                        synchronized (DialogLanguagePickerBinding.class) {
                            if (DialogLanguagePickerBinding.instance == null) {
                                DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                            }
                        }
                    }
                    DialogLanguagePickerBinding instance2 = DialogLanguagePickerBinding.instance;
                    queryProduct = instance2.queryProduct(newYearlyPurchaseActivity.getWeeklyProductId());
                }
                // When queryProduct returns no details, nothing is launched and the click has no
                // visible effect.
                if (queryProduct != null) {
                    BillingResultListener billingResultListener = new BillingResultListener(29, newYearlyPurchaseActivity);
                    BillingActivityLifeCycle lifeCycle = newYearlyPurchaseActivity.billingLifeCycle;
                    // billingLifeCycle may be null. The purchase flow is then skipped without any
                    // message.
                    if (lifeCycle != null) {
                        lifeCycle.launchBillingFlow(queryProduct, null, billingResultListener);
                    }
                }
                return;
            }
            case 7: { // YearlyPurchaseActivity — launch the purchase flow for the chosen product
                // Same flow as kind 6, here for YearlyPurchaseActivity. The only difference is the
                // result callback type, MultiTypeCallback.
                YearlyPurchaseBinding yearlyBinding = (YearlyPurchaseBinding) owner;
                YearlyPurchaseActivity yearlyPurchaseActivity = (YearlyPurchaseActivity) payload;
                int defaultPosition = YearlyPurchaseActivity.DEFAULT_POSITION;
                com.android.billingclient.api.ProductDetails queryProduct2;
                if (yearlyBinding.checkBox.isChecked()) {
                    if (DialogLanguagePickerBinding.instance == null) {
                        synchronized (DialogLanguagePickerBinding.class) {
                            if (DialogLanguagePickerBinding.instance == null) {
                                DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                            }
                        }
                    }
                    DialogLanguagePickerBinding instance3 = DialogLanguagePickerBinding.instance;
                    queryProduct2 = instance3.queryProduct(yearlyPurchaseActivity.getYearlyProductId());
                } else {
                    if (DialogLanguagePickerBinding.instance == null) {
                        synchronized (DialogLanguagePickerBinding.class) {
                            if (DialogLanguagePickerBinding.instance == null) {
                                DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                            }
                        }
                    }
                    DialogLanguagePickerBinding instance4 = DialogLanguagePickerBinding.instance;
                    queryProduct2 = instance4.queryProduct(yearlyPurchaseActivity.getWeeklyProductId());
                }
                if (queryProduct2 != null) {
                    MultiTypeCallback multiTypeCallback = new MultiTypeCallback(0, yearlyPurchaseActivity);
                    BillingActivityLifeCycle lifeCycle2 = yearlyPurchaseActivity.billingLifeCycle;
                    if (lifeCycle2 != null) {
                        lifeCycle2.launchBillingFlow(queryProduct2, null, multiTypeCallback);
                    }
                }
                return;
            }
            case 8: { // DownloadActivity — open or toggle selection for a download
                DownloadActivity downloadActivity = (DownloadActivity) ((ItemDownloadHolder) owner).adapter.e;
                // With the adapter's c flag set, the click toggles the item's enabled state and
                // keeps selectedCount in step. With the flag clear, the click opens the downloaded
                // file.
                if (downloadActivity.adapter.c) {
                    UrlDownloadExt urlDownloadExt = (UrlDownloadExt) payload;
                    if (!urlDownloadExt.isEnable()) {
                        urlDownloadExt.setEnable(true);
                        downloadActivity.selectedCount++;
                    } else {
                        urlDownloadExt.setEnable(false);
                        downloadActivity.selectedCount--;
                    }
                    downloadActivity.adapter.notifyDataSetChanged();
                    // The selection UI refreshes when every download is counted or allSelected is
                    // already true, for example when 5 of 5 are selected.
                    if (downloadActivity.selectedCount == downloadActivity.downloads.size() || downloadActivity.allSelected) {
                        downloadActivity.updateSelectionUi();
                    }
                    // Deselecting the last item brings the count to 0 and ends selection mode, so
                    // the next tap opens a file.
                    if (downloadActivity.selectedCount == 0) {
                        downloadActivity.setSelectionMode(false);
                    }
                } else {
                    UrlDownloadExt urlDownloadExt2 = (UrlDownloadExt) payload;
                    File file = new File(urlDownloadExt2.getPath());
                    // The MIME type is resolved from a FileProvider content URI whose authority is
                    // the package name plus ".provider". getUriForFile throws
                    // IllegalArgumentException for a file outside the provider's configured paths.
                    String mimeType = FileUtils.getMimeType(downloadActivity, FileProvider.getUriForFile(downloadActivity, downloadActivity.getPackageName() + ".provider", file));
                    ActivityResultLauncher viewerLauncher = downloadActivity.viewerLauncher;
                    // Only exact string matches count: video/mp4 goes to the video viewer, jpg,
                    // jpeg and png to the photo viewer, audio/mpeg to an in-app player dialog, and
                    // anything else to the generic file opener.
                    if (mimeType.equals("video/mp4")) {
                        Intent intent4 = new Intent(downloadActivity, VideoViewActivity.class);
                        intent4.putExtra("video_object", MediaFileUtils.urlDownloadToVideoItem(urlDownloadExt2));
                        viewerLauncher.launch(intent4);
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        Intent intent5 = new Intent(downloadActivity, PhotoViewActivity.class);
                        // PhotoItem is built from the download's id, path and url together with
                        // the file's name, modification time and size. The fixed -4 is also sent
                        // as hide_image_style.
                        intent5.putExtra("image_hide", new PhotoItem(urlDownloadExt2.getId(), file.getName(), urlDownloadExt2.getPath(), urlDownloadExt2.getUrl(), file.lastModified(), -4, -2L, "", "", file.length(), false));
                        intent5.putExtra("hide_image_style", -4);
                        viewerLauncher.launch(intent5);
                    } else if (mimeType.equals("audio/mpeg")) {
                        // Four PlayerStateCallback instances wrap the activity with codes 3, 0, 1
                        // and 2. They are passed to AudioPlayer in that order, followed by a
                        // SwitchInvokeFunction.
                        PlayerStateCallback playerStateCallback = new PlayerStateCallback(downloadActivity, 3);
                        PlayerStateCallback playerStateCallback2 = new PlayerStateCallback(downloadActivity, 0);
                        PlayerStateCallback playerStateCallback3 = new PlayerStateCallback(downloadActivity, 1);
                        PlayerStateCallback playerStateCallback4 = new PlayerStateCallback(downloadActivity, 2);
                        SwitchInvokeFunction switchInvokeFunction = new SwitchInvokeFunction(3, downloadActivity);
                        AudioPlayer audioPlayer = new AudioPlayer(playerStateCallback, playerStateCallback2, playerStateCallback3, playerStateCallback4, switchInvokeFunction);
                        // The source is loaded first, and ModeTaskRunnable runs with the player
                        // 100 ms later on the main looper.
                        audioPlayer.loadSource(urlDownloadExt2.getPath());
                        new Handler(Looper.getMainLooper()).postDelayed(new ModeTaskRunnable(audioPlayer, 0), 100L);
                        String path = urlDownloadExt2.getPath();
                        File file2 = new File(path);
                        // If the file no longer exists, the dialog shows an empty name instead of
                        // failing.
                        String fileName = file2.exists() ? file2.getName() : "";
                        AudioPlayerController audioPlayerController = new AudioPlayerController(0);
                        audioPlayerController.cancelable = true;
                        audioPlayerController.builder = new androidx.appcompat.app.AlertDialog.Builder(downloadActivity);
                        audioPlayerController.setupView();
                        audioPlayerController.setFileName(fileName);
                        // Both dialog buttons wrap the same player, using StateConsumer codes 4
                        // and 5.
                        audioPlayerController.setOnNegative(new StateConsumer(audioPlayer, 4));
                        audioPlayerController.setOnPositive(new StateConsumer(audioPlayer, 5));
                        // The controller is stored on the activity before show. The dismiss hook
                        // is attached through that field only after show returns.
                        downloadActivity.currentDialog = audioPlayerController;
                        audioPlayerController.show();
                        downloadActivity.currentDialog.setOnDismiss(new StateAction(audioPlayer, 2));
                    } else {
                        // Any other MIME type is handed to FileUtils.openFile together with the
                        // path.
                        FileUtils.openFile(downloadActivity, urlDownloadExt2.getPath(), mimeType);
                    }
                }
                return;
            }
            case 9: { // ClipboardHolder — paste clipboard text into the edit field
                ClipboardHolder clipboardHolder = (ClipboardHolder) owner;
                // getPrimaryClip returns null when the clipboard is empty, and only the first item
                // is read. A clip item with no text leaves the field unchanged.
                ClipData primaryClip = clipboardHolder.clipboard.getPrimaryClip();
                if (primaryClip != null) {
                    CharSequence text2 = primaryClip.getItemAt(0).getText();
                    if (text2 != null) {
                        ((EditText) payload).setText(text2.toString());
                    }
                }
                return;
            }
            case 10: { // LanguageAdapter — select a language and report its item position
                LanguageAdapter languageAdapter = (LanguageAdapter) owner;
                // The old row is redrawn first, then the new layout position is stored and
                // redrawn, so two rows rebind. For example, moving from 2 to 5 notifies 2 and then
                // 5, and onItemClick receives 5.
                languageAdapter.notifyItemChanged(languageAdapter.selectedIndex);
                languageAdapter.selectedIndex = ((LanguageViewHolder) payload).getLayoutPosition();
                languageAdapter.notifyItemChanged(languageAdapter.selectedIndex);
                languageAdapter.onItemClick.invoke(languageAdapter.selectedIndex);
                return;
            }
            case 11: { // UnhideOptionDialog — report whether "unhide" is checked and dismiss
                UnhideOptionDialog unhideOptionDialog = (UnhideOptionDialog) owner;
                AppBinder appBinder = (AppBinder) unhideOptionDialog.binding;
                // An unset binding throws UninitializedPropertyAccessException naming "binding".
                // The throw null line after it is never reached.
                if (appBinder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // flag stays true only when the checked button is rb_unhide. Any other choice,
                // including no selection (-1), passes false.
                if (((RadioGroup) appBinder.secondary).getCheckedRadioButtonId() != R.id.rb_unhide) {
                    flag = false;
                }
                ((Function1) payload).invoke(Boolean.valueOf(flag));
                // The callback runs before the dialog closes. If dialogRef is null, nothing is
                // dismissed.
                androidx.appcompat.app.AppCompatDialog dialogRef = unhideOptionDialog.dialogRef;
                if (dialogRef != null) {
                    dialogRef.dismiss();
                }
                return;
            }
            case 12: { // forward the clicked image group to its callback
                ((androidx.room.v_2) ((com.google.android.material.internal.l_2) owner).e)
                        .invoke((GroupImageExt) payload);
                return;
            }
            case 13: { // OnboardingActivity — advance to the next onboarding page or finish
                int requestCode = OnboardingActivity.REQUEST_CODE;
                ViewPager2 viewPager2 = (ViewPager2) owner;
                RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
                // The last page index is the item count minus one, and a missing adapter counts as
                // 1 item. With 4 pages, taps on pages 0 to 2 advance and a tap on page 3 finishes.
                int itemCount = (adapter != null ? adapter.getItemCount() : 1) - 1;
                if (viewPager2.getCurrentItem() >= itemCount) {
                    Activity onboardingActivity = (OnboardingActivity) payload;
                    // -1 is Activity.RESULT_OK, and it is set before finish so the caller receives
                    // it.
                    onboardingActivity.setResult(-1);
                    onboardingActivity.finish();
                } else {
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                }
                return;
            }
            case 14: { // BrowserActivity — show the browser filter menu dialog
                int requestCode = BrowserActivity.REQUEST_CODE;
                BrowserActivity browserActivity = (BrowserActivity) owner;
                DialogBuilder dialogBuilder = new DialogBuilder(browserActivity);
                View inflate = View.inflate(browserActivity, R.layout.dialog_menu, null);
                dialogBuilder.setView(inflate);
                // The dialog is shown before it is customised, so the title text, the hidden card
                // and the bottom gravity are applied to an already visible window.
                androidx.appcompat.app.AlertDialog menuDialog = dialogBuilder.build();
                menuDialog.show();
                ((TextView) inflate.findViewById(R.id.menuTitle)).setText(R.string.menu_filter);
                ((CardView) inflate.findViewById(R.id.cardView)).setVisibility(View.GONE);
                Window window = menuDialog.getWindow();
                // requireNonNull throws at once if the dialog has no window, rather than failing
                // on the gravity call.
                Objects.requireNonNull(window);
                window.setGravity(Gravity.BOTTOM);
                GridView gridView = (GridView) inflate.findViewById(R.id.menu_grid);
                LinkedList linkedList = new LinkedList<>();
                // populateMenu fills one shared LinkedList. The adapter and the item-click
                // listener both read that list, so each click maps to the entry displayed at that
                // position.
                KeyboardUtils.populateMenu(browserActivity, linkedList);
                BaseAdapter baseAdapter = new MenuAdapter(browserActivity, linkedList);
                gridView.setNumColumns(2);
                gridView.setHorizontalSpacing(20);
                gridView.setVerticalSpacing(20);
                gridView.setAdapter(baseAdapter);
                baseAdapter.notifyDataSetChanged();
                // The item listener receives the activity, the list, the payload card and the menu
                // dialog.
                gridView.setOnItemClickListener(new MenuItemClickListener(browserActivity, linkedList, (MaterialCardView) payload, menuDialog));
                // -2 is WRAP_CONTENT for both dimensions. The margins are 20 dp horizontally and
                // 10 dp vertically, converted to pixels for the screen density.
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(KeyboardUtils.dpToPx(browserActivity, 20.0f), KeyboardUtils.dpToPx(browserActivity, 10.0f), KeyboardUtils.dpToPx(browserActivity, 20.0f), KeyboardUtils.dpToPx(browserActivity, 10.0f));
                gridView.setLayoutParams(layoutParams);
                return;
            }
            case 15: { // BrowserActivity — warn about an unsecured page before loading it
                int requestCode = BrowserActivity.REQUEST_CODE;
                BrowserActivity browserActivity2 = (BrowserActivity) owner;
                browserActivity2.getClass();
                DialogBuilder dialogBuilder2 = new DialogBuilder(browserActivity2);
                dialogBuilder2.setIcon(R.drawable.icon_alert);
                dialogBuilder2.setTitle(R.string.app_warning);
                dialogBuilder2.setMessage(R.string.toast_unsecured);
                // The page URL from payload goes to the positive button's listener. The negative
                // button gets a BrowserCancelListener.
                dialogBuilder2.setPositiveButton(new WarningListener(3, browserActivity2, (String) payload));
                dialogBuilder2.setNegativeButton(new BrowserCancelListener(browserActivity2, 4));
                androidx.appcompat.app.AlertDialog warningDialog = dialogBuilder2.build();
                warningDialog.show();
                // The style is applied after show, once the dialog's views exist.
                KeyboardUtils.applyDialogStyle(browserActivity2, warningDialog);
                return;
            }
            case 16: { // LpOnboardingBottomBar — advance page or invoke the completion callback
                int defaultValue = LpOnboardingBottomBar.DEFAULT_VALUE;
                ViewPager2 viewPager22 = (ViewPager2) owner;
                RecyclerView.Adapter<?> adapter2 = viewPager22.getAdapter();
                // Without an adapter, index stays 0 and the check below becomes current < -1,
                // which is false, so the completion callback runs.
                if (adapter2 != null) {
                    index = adapter2.getItemCount();
                }
                // With 3 pages, taps on pages 0 and 1 advance and a tap on page 2 invokes the
                // payload callback.
                if (viewPager22.getCurrentItem() < index - 1) {
                    viewPager22.setCurrentItem(viewPager22.getCurrentItem() + 1);
                } else {
                    ((androidx.room.j0_2) payload).invoke();
                }
                return;
            }
            case 17: { // forward the clicked video group to its callback
                ((androidx.room.v_2) ((com.google.android.material.internal.l_2) owner).e)
                        .invoke((GroupVideoExt) payload);
                return;
            }
            case 18: { // BrowserActivity — load the clicked entry's URL in the web view
                // The adapter's source is a MultiTypeCallback whose target is the browser
                // activity. The clicked DownloadRecord supplies both the URL and the flags
                // compared below.
                MultiTypeCallback multiTypeCallback = (MultiTypeCallback) ((MultiTypeAdapter) owner).source;
                multiTypeCallback.getClass();
                DownloadRecord downloadRecord = (DownloadRecord) payload;
                int status = downloadRecord.status;
                BrowserActivity browserActivity3 = (BrowserActivity) multiTypeCallback.target;
                // The web view modes are adjusted only for status 1 or 2. Records with any other
                // status load directly.
                if (status == 2 || status == 1) {
                    NinjaWebView webView = browserActivity3.webView;
                    // Desktop mode is switched off when the record's pathAsDirectory differs from
                    // the view's current desktopMode.
                    if (downloadRecord.pathAsDirectory != webView.desktopMode) {
                        webView.setDesktopMode(false);
                    }
                    NinjaWebView webView2 = browserActivity3.webView;
                    // enableIncognito runs only when resumable equals the view's dummy flag and no
                    // reload is pending. needsReload then takes the value of that flag.
                    if (downloadRecord.resumable == webView2.dummy && !browserActivity3.needsReload) {
                        webView2.enableIncognito();
                        browserActivity3.needsReload = browserActivity3.webView.dummy;
                    }
                }
                // The record's path is loaded as the URL, and the tabs refresh whatever the
                // status.
                browserActivity3.webView.loadUrl(downloadRecord.path);
                browserActivity3.refreshTabs();
                return;
            }
            case 19: { // AddAudioHideActivity — toggle audio item selection and update the list
                AddAudioHideActivity addAudioHideActivity = (AddAudioHideActivity) ((MultiTypeAdapter) owner).source;
                addAudioHideActivity.getClass();
                AudioModelExt audioModelExt = (AudioModelExt) payload;
                if (!audioModelExt.isEnable()) {
                    audioModelExt.setEnable(true);
                    addAudioHideActivity.selectedCount++;
                    // The value list of ThemeManager.getAudioList holds the picked items and is
                    // created on first use.
                    ThemeManager themeManager = ThemeManager.getAudioList();
                    if (((ArrayList) themeManager.value) == null) {
                        themeManager.value = new ArrayList<>();
                    }
                    // The list is capped at 1000 entries. Beyond that, a click still marks and
                    // counts the item but does not add it to the list.
                    if (((ArrayList) themeManager.value).size() < 1000) {
                        ((ArrayList) themeManager.value).add(audioModelExt);
                    }
                } else {
                    audioModelExt.setEnable(false);
                    addAudioHideActivity.selectedCount--;
                    // Deselecting removes the item from the same list through removeAudio.
                    ThemeManager.getAudioList().removeAudio(audioModelExt);
                }
                // After either branch, the selection state, the list and the selection UI refresh
                // in that order.
                addAudioHideActivity.refreshSelection();
                addAudioHideActivity.adapter.notifyDataSetChanged();
                addAudioHideActivity.updateSelectionUi();
                return;
            }
            case 20: { // forward the clicked album to its listener
                ((AlbumItemListener) ((MultiTypeAdapter) owner).source)
                        .onAlbumClick((AlbumModel) payload);
                return;
            }
            case 21: { // AppLockViewHolder — handle an app-lock toggle and overlay permission
                AppLockViewHolder appLockViewHolder = (AppLockViewHolder) owner;
                AppLockAdapter presenter = appLockViewHolder.presenter;
                // The adapter's callback is an ActivityHolder whose activity is the
                // ApplicationLockActivity. lock is the inverse of the item's current state and is
                // computed before anything changes.
                ActivityHolder itemListener = presenter.callback;
                CommLockInfo commLockInfo = (CommLockInfoExt) payload;
                boolean lock = !commLockInfo.getIsLocked();
                itemListener.getClass();
                int requestCode = ApplicationLockActivity.REQUEST_CODE;
                ApplicationLockActivity applicationLockActivity = (ApplicationLockActivity) itemListener.activity;
                boolean hasPerm = false;
                try {
                    // canDrawOverlays exists only from API 23. NoSuchMethodError or any exception
                    // leaves hasPerm false, which sends the click down the permission path.
                    hasPerm = Settings.canDrawOverlays(applicationLockActivity);
                } catch (NoSuchMethodError | Exception ignored) {
                }
                if (hasPerm) {
                    // With overlay access but overlayPending false, the permission flow is
                    // started. Only when overlayPending is true does a ListDialog task with the
                    // item and the new lock state go to the serial executor.
                    if (!applicationLockActivity.overlayPending) {
                        applicationLockActivity.requestOverlayPermission();
                    } else {
                        TaskExecutors.getInstance().serialExecutor.execute(new ListDialog(0, itemListener, commLockInfo, lock));
                    }
                } else {
                    // Without overlay access, the helper is disabled and overlayPending is cleared
                    // before the request. A later click with access granted therefore still
                    // reaches requestOverlayPermission first.
                    applicationLockActivity.overlayHelper.enabled = false;
                    applicationLockActivity.overlayPending = false;
                    applicationLockActivity.requestOverlayPermission();
                }
                // Unless the adapter's selectAll is set, this method leaves the row's stored state
                // and icon unchanged.
                if (!presenter.selectAll) {
                    return;
                }
                // Flips the stored state, so an unlocked item becomes locked, and the icon's
                // selected state then mirrors the new value.
                commLockInfo.setIsLocked(!commLockInfo.getIsLocked());
                ((LockItemBinding) appLockViewHolder.binding).lockIcon.setSelected(commLockInfo.getIsLocked());
                return;
            }
            case 22: { // FolderAudioSelectActivity — open AddAudioHideActivity with the folder path
                // The adapter's source is a FolderAudioHideCallback. The folder path in payload is
                // forwarded under key_folder_audio.
                FolderAudioHideCallback folderAudioHideCallback = (FolderAudioHideCallback) ((MultiTypeAdapter) owner).source;
                folderAudioHideCallback.getClass();
                int requestCode = FolderAudioSelectActivity.REQUEST_CODE;
                FolderAudioSelectActivity folderAudioSelectActivity = folderAudioHideCallback.activity;
                Intent intent7 = new Intent(folderAudioSelectActivity, AddAudioHideActivity.class);
                intent7.putExtra("key_folder_audio", (String) payload);
                folderAudioSelectActivity.addAudioLauncher.launch(intent7);
                return;
            }
            case 23: { // NoteAdapter — edit the note or toggle its selection
                NoteAdapter noteAdapter = ((NoteAdapter) owner);
                NoteActivity noteActivity = noteAdapter.activity;
                // In selection mode the tap toggles the note's enabled flag and adjusts
                // selectedCount. Otherwise it opens the editor with the note's text and id.
                if (noteActivity.adapter.selectionMode) {
                    NoteExt noteExt = (NoteExt) payload;
                    if (!noteExt.isEnable()) {
                        noteExt.setEnable(true);
                        noteActivity.selectedCount++;
                    } else {
                        noteExt.setEnable(false);
                        noteActivity.selectedCount--;
                    }
                } else {
                    NoteExt noteExt2 = (NoteExt) payload;
                    Intent intent10 = new Intent(noteActivity, UpdateNoteActivity.class);
                    intent10.putExtra("key_note", noteExt2.getNoteDescription());
                    intent10.putExtra("key_note_id", noteExt2.getId());
                    noteActivity.updateLauncher.launch(intent10);
                }
                // Both paths redraw the list and the selection UI, even right after the editor is
                // launched.
                noteActivity.adapter.notifyDataSetChanged();
                noteActivity.updateSelectionUi();
                return;
            }
            case 24: { // UnlockThemeActivity — download or apply the selected theme
                UnlockThemeActivity unlockThemeActivity = (UnlockThemeActivity) ((CardItemViewHolder) owner).presenter.source;
                unlockThemeActivity.getClass();
                Theme theme = (Theme) payload;
                // A tap on the theme whose id is already stored under key_theme_unlock_id does
                // nothing. The default 0 is compared when no id is stored.
                if (theme.getId() != ((SharedPreferences) ThemeManager.getPrefs().value).getInt("key_theme_unlock_id", 0)) {
                    if (!theme.isDownloaded()) {
                        unlockThemeActivity.setProgressText(R.string.downloading);
                        unlockThemeActivity.showProgress();
                        // A theme that is not yet downloaded shows a progress message, and its
                        // task runs with the activity and theme on a new Thread, off the UI
                        // thread.
                        androidx.appcompat.app.j0_2 downloadTask = new androidx.appcompat.app.j0_2(29, unlockThemeActivity, theme);
                        new Thread(downloadTask).start();
                    } else {
                        MultiTypeAdapter themeAdapter = unlockThemeActivity.themeAdapter;
                        // A downloaded theme becomes the only selected card: clearSelection runs
                        // first, then this theme is marked and the list redraws.
                        themeAdapter.clearSelection();
                        theme.setSelected(true);
                        themeAdapter.notifyDataSetChanged();
                        ((View) unlockThemeActivity.binding.progressView).setVisibility(View.VISIBLE);
                    }
                    // setDownloadState(true) runs in both branches, but only for a theme other
                    // than the stored one.
                    unlockThemeActivity.setDownloadState(true);
                }
                return;
            }
            case 25: { // DialogController — gather the new folder name and invoke its callback
                DialogController dialogController = (DialogController) owner;
                View view2 = dialogController.view;
                // editText stays null when the controller has no view. String.valueOf then turns
                // the null into the text "null", which is passed to the callback.
                EditText editText = null;
                if (view2 != null) {
                    editText = (EditText) view2.findViewById(R.id.edt_folder_name);
                }
                ((Function1) payload).invoke(String.valueOf(editText != null ? editText.getText() : null));
                // The callback runs before dismissal. A null dialog is skipped.
                androidx.appcompat.app.AppCompatDialog dialog = dialogController.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 26: { // CheckboxDialog — invoke the callback with the checkbox state and dismiss
                CheckboxDialog checkboxDialog = (CheckboxDialog) owner;
                // The checkbox state is read from the payload binding at click time, and then the
                // dialog closes.
                checkboxDialog.callback.invoke(((CheckableItemBinding) payload).checkBox.isChecked());
                checkboxDialog.dismiss();
                return;
            }
            case 27: { // DialogController — run the callback then dismiss
                ((androidx.room.j0_2) owner).invoke();
                // The owner callback runs first, and then the payload controller's dialog closes
                // if there is one.
                androidx.appcompat.app.AppCompatDialog dialog2 = ((DialogController) payload).dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                return;
            }
            case 28: { // IconBottomSheetDialog — open icon dialog for the first selected item
                androidx.fragment.app.g1_2 holder2 = ((IconBottomSheetDialog) owner).holder;
                MultiTypeAdapter iconAdapter = (MultiTypeAdapter) payload;
                // Finds the first item whose isSelect is true. If none is selected, index stays 0
                // and the first icon is used.
                for (int i2 = 0; i2 < ((ArrayList) iconAdapter.items).size(); i2++) {
                    if (((ItemIcon) ((ArrayList) iconAdapter.items).get(i2)).isSelect()) {
                        index = i2;
                        break;
                    }
                }
                DisguiseActivity disguiseActivity = (DisguiseActivity) holder2.b;
                // The index found in the sheet adapter's items is applied to the activity's icons
                // list, so both lists must share the same order.
                disguiseActivity.sheetAdapter.dismiss();
                ItemIcon itemIcon = disguiseActivity.icons.get(index);
                IconDialog iconDialog = new IconDialog(disguiseActivity);
                iconDialog.icon = itemIcon;
                // DownloadDialog receives the index, the activity and the icon dialog itself.
                iconDialog.onSelect = new DownloadDialog(index, disguiseActivity, iconDialog);
                iconDialog.show();
                return;
            }
            default: { // pass the selected language item to the callback and dismiss
                AppBinder languageBinder = (AppBinder) payload;
                // The binding's selectedItem is cast and passed to the owner callback unchanged.
                // The binding's primary dialog is then dismissed if present.
                LanguageItem languageItem = (LanguageItem) languageBinder.selectedItem;
                ((androidx.room.v_2) owner).invoke(languageItem);
                androidx.appcompat.app.AppCompatDialog dialog3 = (androidx.appcompat.app.AlertDialog) languageBinder.primary;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Alternate constructor that takes kind last. The int in second position does not reach any
     * field, so the result matches the primary constructor for the same kind, owner and payload.
     */
    public ClickHandler(RecyclerView.ViewHolder owner, int ignored, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Same as the constructor above, but for an owner of any type. The third int argument is not
     * kept.
     */
    public ClickHandler(Object owner, Object payload, int ignored, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
