/*
 * Collects the welcome screen's deferred actions into one Function0, so dialogs can hold a single
 * callable per action. Each instance fixes an activity and an action id, and invoke() switches on
 * that id to call into the activity through its settings launcher, storage permission launcher and
 * polling handler. Ids 1 and 6 share that handler's message 0: id 1 queues the message after a
 * storage check, and id 6 clears any copy still queued before bringing WelcomeActivity forward
 * again.
 */
package app.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.caculator.lock.ui.activity.PrivacyActivity;
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity;
import com.elrelin.calculator.lock.R;

import kotlin.Unit;

import util.ApiLevelUtils;

import app.ui.binding.WelcomeBinding;

import kotlin.jvm.functions.Function0;

import finder.ViewFinder;

/**
 * Runs one welcome-screen action chosen by actionId. Actions run only for their effect return
 * Unit.INSTANCE. Action 4 returns a WelcomeBinding and 5 returns the ApiLevelUtils.createFor
 * result, so callers must know which id they passed.
 */
public final class WelcomeActionInvoker implements Function0 {
    public final WelcomeActivity activity;
    /**
     * Set once in the constructor, so every call to invoke on one instance repeats the same
     * action.
     */
    public final int actionId;


    public WelcomeActionInvoker(WelcomeActivity welcomeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = welcomeActivity;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        WelcomeActivity welcomeActivity = this.activity;
        switch (this.actionId) {

            case 0:
                // Opens this app's page in the system settings
                int i = WelcomeActivity.initialState;
                Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI points the settings screen at this app only.
                detailsIntent.setData(Uri.fromParts("package", welcomeActivity.getPackageName(), null));
                // The result of the settings screen goes to the callback registered with
                // settingsLauncher; nothing comes back to this method.
                welcomeActivity.settingsLauncher.launch(detailsIntent);
                return unitValue;
            case 1:
                int i2 = WelcomeActivity.initialState;
                welcomeActivity.checkStoragePermission();
                Handler handler = welcomeActivity.settingsPollingHandler;
                // Message 0 is posted 200 ms after the check. Case 6 removes pending message 0
                // from this same handler.
                handler.sendMessageDelayed(handler.obtainMessage(0), 200L);
                return unitValue;
            case 2:
                int i3 = WelcomeActivity.initialState;
                welcomeActivity.checkStoragePermission();
                return unitValue;
            case 3:
                int i4 = WelcomeActivity.initialState;
                welcomeActivity.finish();
                return unitValue;
            case 4:
                // Inflates the welcome layout and binds its views
                int i5 = WelcomeActivity.initialState;
                // The layout is inflated with no parent and is not attached, so the cast below
                // relies on the layout's root being a ConstraintLayout.
                View inflate = welcomeActivity.getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
                // i6 is set to each view's id just before that view is looked up, so when a lookup
                // returns null it still holds the id of the view that failed.
                int i6 = R.id.btn_agree;
                AppCompatButton agreeButton = (AppCompatButton) ViewFinder.findChildView(R.id.btn_agree, inflate);
                if (agreeButton != null) {
                    i6 = R.id.btn_disagree;
                    AppCompatTextView disAgreeButton = (AppCompatTextView) ViewFinder.findChildView(R.id.btn_disagree, inflate);
                    if (disAgreeButton != null) {
                        i6 = R.id.img_banner;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(R.id.img_banner, inflate);
                        if (appCompatImageView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            i6 = R.id.tv_message;
                            if (((AppCompatTextView) ViewFinder.findChildView(R.id.tv_message, inflate)) != null) {
                                i6 = R.id.tv_notice;
                                AppCompatTextView textView3 = (AppCompatTextView) ViewFinder.findChildView(R.id.tv_notice, inflate);
                                if (textView3 != null) {
                                    i6 = R.id.tv_notice_title;
                                    if (((AppCompatTextView) ViewFinder.findChildView(R.id.tv_notice_title, inflate)) != null) {
                                        i6 = R.id.tv_privacy_message;
                                        AppCompatTextView privacyTextView = (AppCompatTextView) ViewFinder.findChildView(R.id.tv_privacy_message, inflate);
                                        if (privacyTextView != null) {
                                            i6 = R.id.tv_title;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildView(R.id.tv_title, inflate);
                                            if (appCompatTextView != null) {
                                                // tv_message, tv_notice_title and tv_title must
                                                // exist, but they are only checked and are not
                                                // stored in the binding.
                                                return new WelcomeBinding(constraintLayout, agreeButton, disAgreeButton, appCompatImageView, textView3, privacyTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This line runs only when a lookup returned null. For example, if btn_agree is
                // found but btn_disagree is not, i6 is R.id.btn_disagree and the message ends with
                // that view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i6)));
            case 5:
                int i7 = WelcomeActivity.initialState;
                return ApiLevelUtils.createFor(welcomeActivity);
            case 6:
                Handler handler2 = welcomeActivity.settingsPollingHandler;
                // This cancels the delayed message 0 that case 1 queues, if that message has not
                // been handled yet.
                handler2.removeMessages(0);
                Intent intent = new Intent();
                intent.setClass(welcomeActivity, WelcomeActivity.class);
                // Three intent flags are OR-ed into one value. setFlags replaces any flags already
                // on the intent.
                intent.setFlags(67108864 | 536870912 | 2097152);
                welcomeActivity.startActivity(intent);
                return unitValue;
            case 7:
                // The Boolean answer to this request goes to the callback registered with
                // storagePermissionLauncher.
                welcomeActivity.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return unitValue;
            // Any id outside 0 to 7 ends up here and opens the privacy screen.
            default:
                int i8 = WelcomeActivity.initialState;
                welcomeActivity.startActivity(new Intent(welcomeActivity, PrivacyActivity.class));
                return unitValue;
        }
    }
}
