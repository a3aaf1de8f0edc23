/*
 * Implements several callback interfaces in one class. Each method casts target to the type its
 * role needs and switches on mode where roles share a method, so calling a method on an instance
 * built for another role fails at the cast. It confirms dialogs by queueing background jobs and
 * observes contact loading through onSubscribe, onComplete and onError. It also handles activity
 * results for the background and feedback screens, finishes a lock screen on FinishLockEvent,
 * writes streams to files as a Glide Encoder, and reacts to a purchase result.
 */
package app.lock.callback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.Image;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import app.adapter.ContactAdapter;
import app.executor.TaskExecutors;

import billing.PurchaseResultListener;

import com.android.billingclient.api.BillingResult;
import com.lanbenix.billing.ui.NewYearlyPurchaseActivity;
import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.ChangeBackgroundActivity;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.TransparentLockActivity;
import com.elrelin.caculator.lock.ui.activity.about.FeedbackActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.caculator.lock.utils.AutoStartHelper;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import event.FinishLockEvent;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.NoSuchPaddingException;



import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import io.reactivex.rxjava3.core.CompletableObserver;
import androidx.activity.result.ActivityResultCallback;

public final class ActionDispatcher implements DialogCallback, ActivityResultCallback, Consumer, Encoder,
        CompletableObserver, PurchaseResultListener {
    /**
     * Modes read: 0, 2 and 3 in onConfirm; 27 for the add-contacts screen in the contact
     * callbacks; 1 in onActivityResult. Any other value takes each method's default branch.
     */
    public final int mode;
    public Object target;

    public ActionDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private void skipCancel() {}

    private void skipDismiss() {}

    private void skipClose() {}

    private void skipFinish() {}

    private void skipError(Throwable th) {}

    private void skipFailure(Throwable th) {}

    private void skipFault(Throwable th) {}

    @Override
    public void onConfirm() {
        // Mode 0 requests auto-start and saves key_request_auto_start. Modes 2 and 3 show a
        // waiting indicator and disable actions before queueing on serialExecutor. Other modes
        // queue NoteDeleteTask holding this dispatcher.
        switch (this.mode) {
            case 0: {
                List autoStartIntents = AutoStartHelper.autoStartIntents;
                AutoStartHelper.requestAutoStart((ApplicationLockActivity) this.target, true, true);
                ThemeManager.getPrefs().saveBoolean("key_request_auto_start", true);
                return;
            }
            case 2: {
                HideAudioActivity hideAudioActivity = (HideAudioActivity) this.target;
                hideAudioActivity.showLoading(R.string.waiting);
                hideAudioActivity.disableActions();
                TaskExecutors.getInstance().serialExecutor.execute(new HideAudioTaskRunnable(hideAudioActivity, 0));
                return;
            }
            case 3: {
                HideFileActivity hideFileActivity = (HideFileActivity) this.target;
                hideFileActivity.showLoading(R.string.waiting);
                hideFileActivity.disableActions();
                // The restore job later runs HideFileTask mode 2 on the UI thread to refresh the
                // screen.
                TaskExecutors.getInstance().serialExecutor.execute(new HideFileTask(hideFileActivity, 3));
                return;
            }
            default:
                TaskExecutors.getInstance().serialExecutor.execute(new NoteDeleteTask(this, 0));
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 27:
                ((AddContactsActivity) this.target).disposables.add(disposable);
                return;
            default:
                ((ContactsActivity) this.target).disposables.add(disposable);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        if (obj instanceof FinishLockEvent) {
            ((TransparentLockActivity) this.target).finishAndRemoveTask();
        }
    }

    @Override
    public void onComplete() {
        switch (this.mode) {
            case 27: {
                Intent intent = new Intent();
                AddContactsActivity addContactsActivity = (AddContactsActivity) this.target;
                // -1 is Activity.RESULT_OK, and the result carries an empty intent.
                addContactsActivity.setResult(-1, intent);
                addContactsActivity.finish();
                Toast.makeText(addContactsActivity, addContactsActivity.getResources().getString(R.string.import_success), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                ContactsActivity contactsActivity = (ContactsActivity) this.target;
                ContactAdapter contactAdapter = contactsActivity.contactAdapter;
                contactAdapter.allContacts = contactAdapter.items = contactsActivity.contacts;
                contactAdapter.headerContact = contactsActivity.headerContact;
                contactAdapter.notifyDataSetChanged();
                // More than one contact shows the list; zero or one shows the empty layout.
                if (contactsActivity.contacts.size() > 1) {
                    contactsActivity.binding.emptyLayout.setVisibility(View.GONE);
                    contactsActivity.binding.contactList.setVisibility(View.VISIBLE);
                } else {
                    contactsActivity.binding.emptyLayout.setVisibility(View.VISIBLE);
                    contactsActivity.binding.contactList.setVisibility(View.GONE);
                }
                contactsActivity.dismissLoading();
                return;
            }
        }
    }

    /**
     * These Image.Plane getters require an Image.Plane target.
     */
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.target).getBuffer();
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.mode) {
            case 1:
                if (((ActivityResult) obj).getResultCode() == -1) {
                    ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) this.target;
                    Glide.with(changeBackgroundActivity.getApplicationContext()).load(changeBackgroundActivity.selectedBackground).into(changeBackgroundActivity.binding.backgroundPreview);
                    changeBackgroundActivity.currentBackground = changeBackgroundActivity.selectedBackground;
                }
                return;
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                        if (feedbackActivity.imageUris.size() <= 4) {
                            ArrayList list = feedbackActivity.imageUris;
                            // Adds before the last element, keeping that element last. The image
                            // is accepted only while the list has 4 or fewer entries, so the list
                            // never passes 5. An empty list would give index -1 and throw.
                            list.add(list.size() - 1, data.getData());
                            feedbackActivity.imageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            }
        }
    }

    public int getPixelStride() {
        return ((Image.Plane) this.target).getPixelStride();
    }

    public int getRowStride() {
        return ((Image.Plane) this.target).getRowStride();
    }

    @Override
    public void onCancel() {
        int currentMode = this.mode;
    }

    @Override
    public void onError(Throwable th) {
        switch (this.mode) {
            case 27: {
                AddContactsActivity addContactsActivity = (AddContactsActivity) this.target;
                Toast.makeText(addContactsActivity, th.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                ContactsActivity contactsActivity = (ContactsActivity) this.target;
                contactsActivity.dismissLoading();
                Toast.makeText(contactsActivity, th.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public void onPurchaseResult(BillingResult billingResult, List list) {
        int i = NewYearlyPurchaseActivity.INIT_FLAG;
        NewYearlyPurchaseActivity purchaseActivity = (NewYearlyPurchaseActivity) this.target;
        if (purchaseActivity.isPremium()) {
            com.bumptech.glide.RecycleFileHelper.setPremiumUser(purchaseActivity, true);
            purchaseActivity.handleBillingResult(billingResult);
            purchaseActivity.setResult(-1);
            purchaseActivity.finish();
        }
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool byteArrayPool = (ArrayPool) this.target;
        byte[] bArr = byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            // The finally block closes again whatever happened and swallows its error, then
            // returns the array to the pool, so a failed copy leaks neither the stream nor the
            // buffer.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(bArr);
        }
        return success;
    }

    /**
     * Casts the argument to Boolean and discards it in both branches, so a non-Boolean argument
     * throws ClassCastException.
     */
    public void onUpdate(Object obj) {
        switch (this.mode) {
            case 27: {
                Boolean value = (Boolean) obj;
                return;
            }
            default: {
                Boolean value = (Boolean) obj;
                return;
            }
        }
    }
}
