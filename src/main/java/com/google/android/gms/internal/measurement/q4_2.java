package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.widget.TextView;

import ads.util.TaskCallable;

import app.callbacks.CallbackHelper;
import app.state.AppStateHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.calculator.lock.R;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's small DAO holders and callbacks, chosen by kind (a); b and c hold what each role needs:
 * <ul>
 * <li>photo group repository, made from a screen: b the GroupImageDao, c the HideImageDao;</li>
 * <li>7, favourite apps: b the context, c the FavoriteAppDao;</li>
 * <li>10 (time locks) and 11 (visitors): b and c set by the caller (context, DAO);</li>
 * <li>9, fingerprint result of the number lock overlay: b the NumberUnlockService, c its animation;</li>
 * <li>12, finished theme download: b the theme, c the UnlockThemeActivity.</li>
 * </ul>
 */
public final class q4_2 implements ji.a_2 {
    public final int a;
    public Object b;
    public Object c;

    /** Photo group repository of a photo screen. */
    public q4_2(Context context) {
        this.a = 0;
        AppDatabase database = AppDatabase.getInstance(context);
        this.b = database.getGroupImageDao();
        this.c = database.getHideImageDao();
    }

    /** Kind 7: favourite apps of the app lock. */
    public q4_2(Context context, int kind) {
        this.a = kind;
        this.b = context;
        this.c = AppDatabase.getInstance(context).getFavoriteAppDao();
    }

    /** Holder whose b and c the caller fills in. */
    public q4_2(int kind, boolean unused) {
        this.a = kind;
    }

    public q4_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    /** Inserts a photo group and returns its row id. Call off the main thread. */
    public long s(GroupImage groupImage) {
        return ((GroupImageDao) this.b).insert(groupImage);
    }

    /**
     * Whether the package is among the favourite apps. The query runs on a worker and this call
     * waits for it; a failed query counts as no.
     */
    public boolean C(String packageName) {
        if (this.c == null) {
            return false;
        }
        Future future = Executors.newCachedThreadPool().submit(new TaskCallable(5, this, packageName));
        try {
            return future.get() != null;
        } catch (InterruptedException | ExecutionException e) {
            return false;
        }
    }

    // Kind 9: fingerprint results on the number lock overlay.

    @Override
    public void a() {
        NumberUnlockService service = (NumberUnlockService) this.b;
        service.lastEnteredCorrect = true;
        service.failedAttempts = 0;
        LottieAnimationView fingerprintView = (LottieAnimationView) this.c;
        fingerprintView.setAnimation(R.raw.fingerprint_success);
        fingerprintView.setSpeed(2.0f);
        fingerprintView.playAnimation();
        // The overlay unlocks when the success animation ends.
        fingerprintView.addAnimatorListener(new androidx.appcompat.widget.c_2(3, service));
    }

    @Override
    public void l() {
        showFailed();
    }

    @Override
    public void q() {
        showFailed();
    }

    @Override
    public void r(int remaining) {
        NumberUnlockService service = (NumberUnlockService) this.b;
        TextView messageView = service.views.tvMessage;
        messageView.setText(R.string.finger_not_match);
        messageView.setTextColor(service.getResources().getColor(R.color.text_red));
        messageView.startAnimation(service.shakeAnimation);
        LottieAnimationView fingerprintView = (LottieAnimationView) this.c;
        CallbackHelper.setLottieColor(fingerprintView, -65536);
        if (remaining > 0) {
            service.handler.postDelayed(new androidx.appcompat.app.j0_2(12, this, fingerprintView), 500L);
        }
    }

    private void showFailed() {
        NumberUnlockService service = (NumberUnlockService) this.b;
        service.views.tvMessage.setText(AppStateHelper.isHidePasswordEnabled()
                ? R.string.failed_finger_hide_pass_text : R.string.failed_finger);
        CallbackHelper.setLottieColor((LottieAnimationView) this.c, -65536);
    }
}
