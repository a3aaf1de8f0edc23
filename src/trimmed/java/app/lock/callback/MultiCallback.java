/*
 * One object stands in for several callback interfaces. A constructor fixes kind and target, and
 * each callback switches on kind and casts target to the type that branch expects, so a kind
 * paired with the wrong target type fails with ClassCastException. Kinds a method does not name
 * fall to its default branch. The byte-reading methods treat target as an InputStream.
 */
package app.lock.callback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.work.impl.WorkDatabase;

import ads.preload.AdCloseListener;
import app.billing.PurchasesResponseListener;
import app.executor.TaskExecutors;
import app.hide.task.HideTask;
import choice.ChoiceCallback;
import io.reactivex.rxjava3.core.CompletableObserver;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.lanbenix.billing.ui.DualWeeklyPurchaseActivity;
import com.elrelin.caculator.lock.ui.activity.AddFileHideActivity;
import com.elrelin.caculator.lock.ui.activity.ChangeBackgroundActivity;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;
import com.elrelin.caculator.lock.ui.activity.PermissionActivity;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.google.android.datatransport.Priority;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.crypto.NoSuchPaddingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// Shared callback whose behaviour is selected by kind; target holds the object it acts on.
public final class MultiCallback implements ChoiceCallback, ActivityResultCallback, AdCloseListener, DialogCallback,
        CompletableObserver, PurchasesResponseListener {
    /**
     * Fixed at construction. It selects the branch in every switching method.
     */
    public final int kind;
    /**
     * Cast differently by each branch, so its runtime type must match the kind.
     */
    public Object target;

    private void reset() {
    }

    private void logFailure(Throwable error) {
    }

    public MultiCallback(final int constant, final Object target) {
        this.kind = constant;
        this.target = target;
    }

    /**
     * Always kind 20, with the WorkDatabase as target.
     */
    public MultiCallback(final WorkDatabase workDatabase) {
        this.kind = 20;
        this.target = workDatabase;
    }

    /**
     * Kinds 5 and 21 launch the system app-details settings screen for this app's package. Any
     * other kind asks ContactsActivity to request READ_CONTACTS.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 5: {
                final PermissionActivity permissionActivity = (PermissionActivity) this.target;
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                permissionActivity.settingsLauncher.launch(intent);
                return;
            }
            case 21: {
                final CameraFragment cameraFragment = (CameraFragment) this.target;
                final Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", cameraFragment.requireContext().getPackageName(), null));
                cameraFragment.settingsLauncher.launch(intent2);
                return;
            }
            default: {
                ((ContactsActivity) this.target).permissionLauncher.launch("android.permission.READ_CONTACTS");
            }
        }
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            // Kind 5 finishes the activity and falls into case 21's return. Kind 21 does nothing,
            // and any other kind finishes a ContactsActivity.
            case 5: {
                ((PermissionActivity) this.target).finish();
            }
            case 21: {
                return;
            }
            default: {
                ((ContactsActivity) this.target).finish();
            }
        }
    }

    /**
     * Kinds 2 and 3 finish the audio and file hiding screens. Every other kind casts target to
     * NoteActivity.
     */
    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 2: {
                ((HideAudioActivity) this.target).finish();
                return;
            }
            case 3: {
                ((HideFileActivity) this.target).finish();
                return;
            }
            default: {
                ((NoteActivity) this.target).finish();
            }
        }
    }

    /**
     * Kinds 8 and 12 ignore the value. Any other kind completes the target Completer's future with
     * a copy of the List result.
     */
    public void onSuccess(final Object o) {
        switch (this.kind) {
            case 8: {
                final Void void1 = (Void) o;
                return;
            }
            default: {
                if (this.kind != 12) {
                    final List list = (List) o;
                    final ArrayList list2 = new ArrayList(list);
                    ((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.target).set(list2);
                    return;
                }
                final Void void2 = (Void) o;
            }
        }
    }

    /**
     * Acts only on RESULT_OK (-1) with a returned intent. It then loads the picked image into
     * imgBackground with Glide and records the URI's string form.
     */
    @Override
    public void onActivityResult(final Object o) {
        final ActivityResult activityResult = (ActivityResult) o;
        if (activityResult.getResultCode() != -1) {
            return;
        }
        final Intent intent = activityResult.getData();
        if (intent == null) {
            return;
        }
        final ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) this.target;
        final com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(changeBackgroundActivity.getApplicationContext());
        requests.as(Drawable.class).load(intent.getData()).into(changeBackgroundActivity.binding.imgBackground);
        changeBackgroundActivity.backgroundUri = intent.getData().toString();
    }

    /**
     * Shows the hiding-file progress, then queues HideTask with the user's choice on the serial
     * executor.
     */
    @Override
    public void onChoice(final boolean checked) {
        final AddFileHideActivity addFileHideActivity = (AddFileHideActivity) this.target;
        addFileHideActivity.setProgressMessage(R.string.hiding_file);
        addFileHideActivity.showProgress();
        TaskExecutors.getInstance().serialExecutor.execute(new HideTask(3, addFileHideActivity, checked));
    }

    /**
     * Every branch only casts to Boolean and discards the value, so the only effect is a
     * ClassCastException for a non-Boolean value.
     */
    public void onValue(final Object o) {
        switch (this.kind) {
            case 25: {
                final Boolean value = (Boolean) o;
                return;
            }
            case 27: {
                final Boolean value = (Boolean) o;
                return;
            }
            default: {
                final Boolean value = (Boolean) o;
                return;
            }
        }
    }

    /**
     * Adds the subscription to the owning screen's disposables. Kinds other than 25 and 27 use
     * DetailContactActivity's disposables2 field.
     */
    @Override
    public void onSubscribe(final io.reactivex.rxjava3.disposables.Disposable disposable) {
        switch (this.kind) {
            case 25: {
                ((AddContactsActivity) this.target).disposables.add(disposable);
                return;
            }
            default: {
                if (this.kind != 27) {
                    ((DetailContactActivity) this.target).disposables2.add(disposable);
                }
                else {
                    ((CreateNewContactActivity) this.target).disposables.add(disposable);
                }
            }
        }
    }

    /**
     * Kind 27 ignores errors. Every other kind prints the stack trace.
     */
    @Override
    public void onError(final Throwable t) {
        switch (this.kind) {
            case 25: {
                t.printStackTrace();
                return;
            }
            default: {
                if (this.kind != 27) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Kind 25 refreshes the contact list, kind 27 returns RESULT_OK and closes the create screen,
     * and any other kind marks a change, shows the deletion message and calls finishWithResult.
     */
    @Override
    public void onComplete() {
        switch (this.kind) {
            case 25: {
                final AddContactsActivity addContactsActivity = (AddContactsActivity) this.target;
                final ArrayList mAContactsSelected = addContactsActivity.selectedContacts;
                // A non-empty selection replaces displayContacts entirely before the adapter is
                // notified. An empty selection only hides the list.
                if (mAContactsSelected.size() > 0) {
                    addContactsActivity.displayContacts.clear();
                    addContactsActivity.displayContacts.addAll(mAContactsSelected);
                    addContactsActivity.showContactList(true);
                    addContactsActivity.adapter.notifyDataSetChanged();
                }
                else {
                    addContactsActivity.showContactList(false);
                }
                return;
            }
            default: {
                if (this.kind != 27) {
                    final DetailContactActivity detailContactActivity = (DetailContactActivity) this.target;
                    detailContactActivity.hasChanges = true;
                    detailContactActivity.showMessage(detailContactActivity.getString(R.string.delete_successful));
                    detailContactActivity.finishWithResult();
                }
                else {
                    final CreateNewContactActivity createNewContactActivity = (CreateNewContactActivity) this.target;
                    createNewContactActivity.setResult(-1, new Intent());
                    createNewContactActivity.finish();
                }
            }
        }
    }

    /**
     * Clears the in-progress flag first, so it is reset on both outcomes. Success is judged by
     * isPurchased, not by the billing result.
     */
    @Override
    public void onPurchasesResponse(final BillingResult billingResult, final List list) {
        final DualWeeklyPurchaseActivity dualWeeklyPurchaseActivity = (DualWeeklyPurchaseActivity) this.target;
        dualWeeklyPurchaseActivity.setPurchaseInProgress(false);
        if (dualWeeklyPurchaseActivity.isPurchased()) {
            // The premium flag is stored before the success handling, and the activity then
            // finishes with RESULT_OK.
            com.bumptech.glide.RecycleFileHelper.setPremiumUser(dualWeeklyPurchaseActivity, true);
            dualWeeklyPurchaseActivity.onPurchaseSucceeded(billingResult);
            dualWeeklyPurchaseActivity.setResult(-1);
            dualWeeklyPurchaseActivity.finish();
            return;
        }
        dualWeeklyPurchaseActivity.showPurchaseFailed();
    }

    /**
     * Returns the number of bytes actually skipped, from 0 to n. A negative request returns 0.
     */
    public long skipBytes(long n) throws IOException {
        if (n < 0L) {
            return 0L;
        }
        long n2 = n;
        while (n2 > 0L) {
            final InputStream inputStream = (InputStream) this.target;
            final long skip = inputStream.skip(n2);
            // When skip stalls, one read either consumes a byte or detects end of stream. For
            // example, a 10-byte request on a stream with 3 bytes left returns 3.
            if (skip <= 0L) {
                if (inputStream.read() == -1) {
                    break;
                }
                --n2;
            }
            else {
                n2 -= skip;
            }
        }
        return n - n2;
    }

    /**
     * The left call runs first, so the first byte is the high byte. For example, 0x01 then 0x02
     * give 258.
     */
    public int readUnsignedShort() throws IOException {
        return ((this.readUnsignedByte() << 8) | this.readUnsignedByte());
    }

    /**
     * Returns 0 to 255 and throws EOFException at end of stream instead of returning -1.
     */
    public short readUnsignedByte() throws IOException {
        final int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new java.io.EOFException();
    }

    /**
     * Loops until n bytes are filled or the stream ends, and returns the count read. For example,
     * asking for 8 from a stream holding 5 returns 5.
     */
    public int readBytes(final int n, final byte[] array) throws IOException {
        int i = 0;
        int read = 0;
        for (; i < n; i += read) {
            read = ((InputStream) this.target).read(array, i, n - i);
            if (read == -1) {
                break;
            }
        }
        // It throws only when nothing was read and the first read hit end of stream. A request
        // with n=0 returns 0.
        if (i != 0 || read != -1) {
            return i;
        }
        throw new java.io.EOFException();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged whatever its
        // type.
        throw (T) thrown;
    }
}
