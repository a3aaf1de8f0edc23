/*
 * Dispatches dialog, loading, empty-state, completable and purchase callbacks for several screens
 * on an integer kind, casting target to the screen type that kind expects. The constructor stores
 * the same object as both target and the inherited activity. Dialog confirmation either requests a
 * permission or shows a loading dialog and queues hiding work; contact screens get their views
 * filled on completion and their subscriptions registered on subscribe; a confirmed weekly
 * purchase returns RESULT_OK and closes the screen.
 */
package app.lock.callback;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.recyclerview.widget.RecyclerView;

import animation.LoadingCallback;
import app.billing.PurchasesResponseListener;
import app.dispatch.MultiTypeHandler;
import app.executor.TaskExecutors;
import layoutbinding.LoadingBinding;
import io.reactivex.rxjava3.core.CompletableObserver;

import com.android.billingclient.api.BillingResult;
import com.lanbenix.billing.ui.WeeklyPurchaseActivity;
import com.bumptech.glide.load.data.DataFetcher;
import com.elrelin.caculator.lock.data.ContactWithPhones;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.ChangeBackgroundActivity;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.PermissionActivity;
import com.elrelin.caculator.lock.ui.activity.animation.AnimationSelectionActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.common.internal.TelemetryData;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Each kind casts target to a different type, so target must match the kind it was built with.
 * Kinds used here: 1 to 3 and the default for dialog callbacks; 0 and the default for the empty
 * state; 25 for contact creation and 26 for contact details; 29 for the weekly purchase screen.
 */
public final class MultiModeWorker extends ActivityHolder implements 
    DialogCallback,
    LoadingCallback,
    CompletableObserver, 
    PurchasesResponseListener {

    /** Selects which of the merged behaviours this instance performs. */
    public final int kind;

    /** Object the selected behaviour works on. */
    public Object target;

    private void resetState() {
    }

    private void releaseResources() {
    }

    private void clearState() {
    }

    private void handleError(Throwable e) {
    }

    /**
     * The caller picks kind; target must be the screen type that kind casts to.
     */
    public MultiModeWorker(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        // The inherited activity field receives the same object, so both refer to one screen.
        this.activity = target;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 1: {
                ((ChangeBackgroundActivity) target).cameraPermissionLauncher
                    .launch(Manifest.permission.CAMERA);
                break;
            }
            case 2: {
                ((HideAudioActivity) target).setLoadingMessage(
                    R.string.waiting);
                ((HideAudioActivity) target).showLoadingDialog();
                // The dialog is shown before the task is queued on serialExecutor; the audio task
                // runs in mode 1.
                TaskExecutors.getInstance().serialExecutor.execute(
                    new HideAudioTaskRunnable(
                        (HideAudioActivity) target, 1));
                break;
            }
            case 3: {
                ((HideFileActivity) target).setLoadingMessage(
                    R.string.waiting);
                ((HideFileActivity) target).showLoadingDialog();
                // HideFileTask runs in mode 4 here, while HideFileResultListener uses mode 0.
                TaskExecutors.getInstance().serialExecutor.execute(
                    new HideFileTask(
                        (HideFileActivity) target, 4));
                break;
            }
            default: {
                ((PermissionActivity) target).storagePermissionLauncher
                    .launch(Manifest.permission
                        .WRITE_EXTERNAL_STORAGE);
                break;
            }
        }
    }

    @Override
    public void onError(
        final Throwable e) {
        // Kind 25 ignores the error; every other kind prints its stack trace.
        switch (kind) {
            case 25: {
                break;
            }
            default: {
                e.printStackTrace();
                break;
            }
        }
    }

    @Override
    public void hideLoadingView() {
        ((LoadingBinding) ((AnimationSelectionActivity)target)
            .binding.loadingLayout).rootLayout.setVisibility(
            View.GONE);
    }

    @Override
    public void onCancel() {
        // Only the default kind reacts to a cancel, by finishing the PermissionActivity whose
        // permission onConfirm would have requested.
        switch (kind) {
            case 1:
            case 2:
            case 3: {
                break;
            }
            default: {
                ((PermissionActivity)target).finish();
                break;
            }
        }
    }

    public void showEmptyState(
        final boolean show) {
        // The empty view and the list always get opposite visibility, so exactly one of them
        // shows.
        switch (kind) {
            case 0: {
                if (show) {
                    ((TextView) ((ApplicationLockActivity)target)
                        .binding.emptyTextView).setVisibility(View.VISIBLE);
                    ((RecyclerView) ((ApplicationLockActivity)target)
                        .binding.appRecyclerView).setVisibility(View.GONE);
                } else {
                    ((TextView) ((ApplicationLockActivity)target)
                        .binding.emptyTextView).setVisibility(View.GONE);
                    ((RecyclerView) ((ApplicationLockActivity)target)
                        .binding.appRecyclerView).setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                if (show) {
                    ((LinearLayout) ((ContactsActivity)target)
                        .binding.emptyLayout).setVisibility(View.VISIBLE);
                    ((RecyclerView) ((ContactsActivity)target)
                        .binding.contactRecyclerView).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) ((ContactsActivity)target)
                        .binding.emptyLayout).setVisibility(View.GONE);
                    ((RecyclerView) ((ContactsActivity)target)
                        .binding.contactRecyclerView).setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void onComplete() {
        // Runs once the completable finishes: kind 25 prepares the create-contact form, any other
        // kind updates the detail screen.
        switch (kind) {
            case 25: {
                final CreateNewContactActivity activity =
                    (CreateNewContactActivity)target;
                final ContactWithPhones contactWithPhones =
                    activity.contactWithPhones;
                final ArrayList phoneItems = activity.phoneItems;
                // With no existing contact, the form starts with a single blank phone row labelled
                // with the mobile string.
                if (contactWithPhones == null) {
                    phoneItems.add(new Phone(UUID.randomUUID().toString(), "",
                        activity.getString(R.string.mobile), ""));
                    activity.phoneAdapter.notifyDataSetChanged();
                } else {
                    if (contactWithPhones.contact.getRelationship() != null) {
                        activity.binding.relationshipEditText.setText(
                            activity.contactWithPhones.contact.getRelationship());
                    }
                    // Saved phones are copied before the trailing blank row is added, so the blank
                    // row is always last.
                    phoneItems.addAll(new ArrayList(activity.contactWithPhones.phoneList));
                    activity.binding.nameEditText.setText(
                        activity.contactWithPhones.contact.getName());
                    activity.binding.relationshipEditText.setText(
                        activity.contactWithPhones.contact.getRelationship());
                    phoneItems.add(new Phone(UUID.randomUUID().toString(), "",
                        activity.getString(R.string.mobile), ""));
                    activity.phoneAdapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                final DetailContactActivity activity =
                    (DetailContactActivity)target;
                ((TextView) activity.binding.e).setSelected(
                    activity.contact.contact.isFavorite());
                // hasChanges is set after the button's selected state mirrors the contact's
                // favorite flag.
                activity.hasChanges = true;
                break;
            }
        }
    }

    @Override
    public void onPurchasesResponse(
        final BillingResult billingResult,
        final List list)
    {
        final WeeklyPurchaseActivity activity =
            (WeeklyPurchaseActivity)target;
        // Acts only when the activity reports a purchase: it marks the user as premium, handles
        // the result, returns -1 (RESULT_OK) and finishes.
        if (activity.isPurchased()) {
            com.bumptech.glide.RecycleFileHelper.setPremiumUser(activity, true);
            activity.handlePurchaseResult(billingResult);
            activity.setResult(-1);
            activity.finish();
        }
    }

    public void onResultReceived(
        final Object result) {
        // the result is not used
    }

    @Override
    public void onSubscribe(
        final Disposable disposable)
    {
        // Kind 25 adds to the create screen's compositeDisposable, other kinds to the detail
        // screen's disposables2, so each screen owns its subscriptions.
        switch (kind) {
            case 25: {
                ((CreateNewContactActivity)target).compositeDisposable
                    .add(disposable);
                break;
            }
            default: {
                ((DetailContactActivity)target).disposables2
                    .add(disposable);
                break;
            }
        }
    }

}
