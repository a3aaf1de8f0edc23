/*
 * Runs the four-digit PIN check screen for the app lock and sends the user on to MainActivity, or
 * to NumberCreateActivity when opened to change the password. onCreate builds the views by hand,
 * sets up the intruder recorder, checks for visitor records on a worker thread and restores the
 * saved error state. Taps reach onClick, which feeds digits to onNumberInput; on the fourth digit
 * the PIN is checked. A wrong PIN updates the error counters, can trigger capture and an alarm,
 * and schedules one of the two delayed runnables. onStop and onDestroy save the error state
 * through AppLockApplication.saveLockState, and onCreate reads it back.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.k2;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.util.ColorMath;
import ads.util.TaskDispatcher;

import app.cache.MediaDataHolder;
import app.lock.callback.NumberCheckLockTask;
import app.lock.tasks.IntruderCapture;
import app.ui.binding.NumberCheckBinding;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.data.dao.VisitorModelDao;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.utils.DigitLocalizer;
import com.elrelin.caculator.lock.utils.Prefs;
import com.google.android.gms.internal.measurement.q4_2;

import state.AppStateHelper;

import crypto.PasswordHasher;

import toast.ToastUtils;

import androidx.appcompat.app.ActionBar;

import keyboard.KeyboardUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import finder.ViewFinder;

public class NumberCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Runs the 2-second runnables after a wrong PIN, and the 100 ms lockout runnable from
     * onCreate.
     */
    public final Handler handler = new Handler();
    public NumberCheckBinding binding;
    public Animation shakeAnimation;

    public IntruderCapture intruderCapture;
    public MediaDataHolder intruderAlarm;

    public boolean unlocked = false;

    /**
     * Holds the four dot views in order, so index i lights up when inputDigits holds more than i
     * digits.
     */
    public ArrayList pointViews;
    /**
     * Holds one-character digit strings, at most four; it is cleared once the fourth digit is
     * checked.
     */
    public ArrayList inputDigits;
    public boolean changePassword;

    /**
     * While true, onClick ignores every tap, including delete; it is set only before
     * enableInputRunnable is posted.
     */
    public boolean inputLocked = false;

    public CountDownTimer countDownTimer = null;

    /**
     * Counts wrong PINs in this activity instance only; it is not saved, unlike lockDurationIndex.
     */
    public int sessionErrorCount = 0;
    public int lockDurationIndex = 0;
    /**
     * Wait lengths in milliseconds, picked by lockDurationIndex (0–4) for the wait message: 60000
     * / 1000 / 60 = 1 minute, up to 1800000 = 30 minutes.
     */
    public final int[] lockDurations = new int[]{60000, 120000, 180000, 600000, 1800000};

    public final AppLockApplication app = AppLockApplication.instance;
    /**
     * Saved by saveLockState and read back in onCreate as "lastAppEnterCorrentPwd"; false makes
     * the next launch check how long ago the screen was left.
     */
    public boolean lastEnterCorrect = true;
    public boolean lockedOut = false;
    public int pendingIndex = 0;

    // ── Helper enum cho kết quả nhập mật khẩu ────────────────────────────
    public enum InputResult {
        SUCCESS,        // PIN đúng
        ERROR,          // PIN sai
        CONTINUE        // Chưa đủ 4 chữ số
    }

    /**
     * Adds one digit, redraws the dots, and once four digits are held compares their hash with the
     * stored password. It then either leaves the screen or runs the wrong-PIN handling. Fewer than
     * four digits gives CONTINUE and does nothing more.
     */
    public final void onNumberInput(String digitStr) {
        // Giữ tối đa 4 chữ số, bỏ qua nếu đã đủ
        if (inputDigits.size() < 4) {
            inputDigits.add(digitStr);
        }

        // Cập nhật UI chấm
        int filled = 0;
        // Example: with two digits held, filled takes 0 and 1 for the first two dots, so they get
        // the active drawable, while dots three and four get the plain circle.
        for (Object view : pointViews) {
            ImageView dot = (ImageView) view;
            dot.setImageResource(
                    filled++ < inputDigits.size()
                            ? R.drawable.ic_circle_active
                            : R.drawable.ic_circle
            );
        }

        // Gộp các chữ số thành 1 String PIN
        StringBuffer sb = new StringBuffer();
        for (Object o : inputDigits) sb.append((String) o);
        String pinInput = sb.toString();

        InputResult result;
        if (inputDigits.size() == 4) {
            // The digits are cleared before the result is handled, so the next tap starts a new
            // PIN. The dots keep their look until the next call redraws them.
            inputDigits.clear();
            // Only hashes are compared; the plain PIN is never compared with stored data.
            result = PasswordHasher.hash(pinInput).equals(AppStateHelper.getStoredPassword())
                    ? InputResult.SUCCESS : InputResult.ERROR;
        } else {
            result = InputResult.CONTINUE;
        }

        switch (result) {
            case SUCCESS:
                unlocked = true;
                lastEnterCorrect = true;
                // changePassword comes from the launching intent; in that flow a correct PIN opens
                // the create-password screen instead of the main screen.
                if (changePassword) {
                    startActivity(new Intent(this, NumberCreateActivity.class));
                } else {
                    SharedPreferences preferences = AppLockApplication.preferences;
                    // Visitor mode is turned off only when the "visitorState" preference is true
                    // and user unlock by entry is enabled; a missing preferences object counts as
                    // false.
                    if ((preferences != null ? preferences.getBoolean("visitorState", false) : false)
                            && AppStateHelper.isUserUnlockEnabled()) {
                        AppLockApplication.setVisitorMode(false);
                    }
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                // finish() runs on both paths, so the PIN screen is not left on the back stack.
                finish();
                break;

            case ERROR:
                lastEnterCorrect = false;
                sessionErrorCount++;

                // Example: on the fifth wrong PIN remaining is 0, so the wait toast also shows,
                // with minutes taken from lockDurations[lockDurationIndex]. From the sixth error
                // on remaining is negative and this block is skipped.
                int remaining = 5 - sessionErrorCount;
                if (remaining >= 0) {
                    if (remaining == 0) {
                        ToastUtils.show(String.format(getResources()
                                        .getString(R.string.password_error_wait),
                                lockDurations[lockDurationIndex] / 1000 / 60));
                    }
                    binding.tvTextMessage.setText(getResources().getString(R.string.password_error_count));
                    binding.tvTextMessage.setTextColor(getResources().getColor(R.color.text_red));
                    binding.tvTextMessage.startAnimation(shakeAnimation);
                }

                // From the third wrong PIN on, each error stores a LookMyPrivate record stamped
                // with the current time. Its id comes from the value the store call returns.
                if (sessionErrorCount >= 3) {
                    LookMyPrivate look = new LookMyPrivate();
                    look.setLookDate(new Date().getTime());
                    look.setResolver("com.cleanwiz.applock");
                    look.setId(lookMyPrivateStore.b(look));
                    // The record is handed to the capture object before capture() runs, so the
                    // capture can be tied to this attempt.
                    if (AppLockApplication.isIntruderCaptureEnabled()) {
                        if (intruderCapture != null) {
                            intruderCapture.lookRecord = look;
                            intruderCapture.capture();
                        }
                    }
                    if (AppLockApplication.isIntruderAlarmEnabled()) {
                        intruderAlarm.playWarningSound();
                    }
                }

                // Five or more errors post lockoutEndRunnable after 2 s and leave input unblocked
                // here. Fewer errors block taps first and post enableInputRunnable after the same
                // delay.
                if (sessionErrorCount >= 5) {
                    handler.postDelayed(lockoutEndRunnable, 2000);
                } else {
                    inputLocked = true;
                    handler.postDelayed(enableInputRunnable, 2000);
                }
                break;

            case CONTINUE:
            default:
                break;
        }
    }

    @Override
    public final void onForegroundClassChanged(String foregroundClassName) {
        // Sets KeyboardUtils.suppressed only when this activity is the reported foreground class;
        // nothing here resets it.
        final String myClassName = getClass().getName();
        if (myClassName.equals(foregroundClassName)) {
            KeyboardUtils.suppressed = true;
        }
    }

    public k2 lookMyPrivateStore;

    // Tìm view bắt buộc trong layout, ném lỗi nếu thiếu
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // Throws with the resource name of the missing id, so a layout missing any needed view
        // fails at once in onCreate.
        T found = (T) ViewFinder.find(id, root);
        if (found == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root must be a ConstraintLayout because of the cast below.
        View root = getLayoutInflater().inflate(R.layout.activity_num_check, null, false);
        // Several lookups discard their result and only check that the view exists.
        requireView(root, R.id.btn_backspace);
        LinearLayout userCheckLayout = requireView(root, R.id.btn_user_check);
        Button userModelButton = requireView(root, R.id.btn_user_model);
        requireView(root, R.id.container_image);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        ImageView userCheckIcon = requireView(root, R.id.iv_user_check);
        requireView(root, R.id.layout_user);
        requireView(root, R.id.llContainerNumber);
        AppCompatImageView point1 = requireView(root, R.id.num_point_1);
        AppCompatImageView point2 = requireView(root, R.id.num_point_2);
        AppCompatImageView point3 = requireView(root, R.id.num_point_3);
        AppCompatImageView point4 = requireView(root, R.id.num_point_4);
        SurfaceView surfaceView = requireView(root, R.id.picSurfaceView);
        Toolbar toolbar = requireView(root, R.id.toolbar);
        TextView tvTextMessage = requireView(root, R.id.tv_text_message);
        FrameLayout deleteButton = requireView(root, R.id.txt_del);
        TextView txtNumber = requireView(root, R.id.txt_number);
        TextView number0 = requireView(root, R.id.txt_number0);
        TextView number1 = requireView(root, R.id.txt_number1);
        TextView number2 = requireView(root, R.id.txt_number2);
        TextView number3 = requireView(root, R.id.txt_number3);
        TextView number4 = requireView(root, R.id.txt_number4);
        TextView number5 = requireView(root, R.id.txt_number5);
        TextView number6 = requireView(root, R.id.txt_number6);
        TextView number7 = requireView(root, R.id.txt_number7);
        TextView number8 = requireView(root, R.id.txt_number8);
        TextView number9 = requireView(root, R.id.txt_number9);
        // The argument order must match the NumberCheckBinding constructor exactly, because
        // several arguments share a view type.
        binding = new NumberCheckBinding(rootLayout, userCheckLayout, userModelButton, userCheckIcon,
                point1, point2, point3, point4, surfaceView, toolbar, tvTextMessage, deleteButton,
                txtNumber, number0, number1, number2, number3, number4, number5, number6, number7,
                number8, number9);
        setContentView(rootLayout);
        setSystemBarsAppearance(false);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The store is created first because IntruderCapture takes it as an argument.
        lookMyPrivateStore = new k2(getApplicationContext());
        intruderAlarm = new MediaDataHolder(getApplicationContext(),9);
        intruderCapture = new IntruderCapture(getApplicationContext(),binding.surfaceView,lookMyPrivateStore);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        // Key labels use DigitLocalizer, but onClick still maps each key id to an ASCII digit, so
        // the hash input stays the same whatever the locale.
        binding.number0.setText(DigitLocalizer.localizeDigit(0));
        binding.number1.setText(DigitLocalizer.localizeDigit(1));
        binding.number2.setText(DigitLocalizer.localizeDigit(2));
        binding.number3.setText(DigitLocalizer.localizeDigit(3));
        binding.number4.setText(DigitLocalizer.localizeDigit(4));
        binding.number5.setText(DigitLocalizer.localizeDigit(5));
        binding.number6.setText(DigitLocalizer.localizeDigit(6));
        binding.number7.setText(DigitLocalizer.localizeDigit(7));
        binding.number8.setText(DigitLocalizer.localizeDigit(8));
        binding.number9.setText(DigitLocalizer.localizeDigit(9));
        this.inputDigits = new ArrayList<>();
        this.pointViews = new ArrayList(4);
        this.pointViews.add(binding.point1);
        this.pointViews.add(binding.point2);
        this.pointViews.add(binding.point3);
        this.pointViews.add(binding.point4);
        for (Object view : pointViews) {
            ((ImageView) view).
                    setImageResource(R.drawable.ic_circle);
        }

        Intent intent = getIntent();
        // When changing the password, unlocked starts as true, so onStop does not call
        // lockIfNeeded while this screen is up.
        changePassword = intent.getBooleanExtra("change_password", false);
        unlocked = changePassword;

        Context applicationContext = getApplicationContext();
        // The DAO is stored on the repository object and read back from field c, so the null check
        // covers a DAO that getInstance could not supply.
        q4_2 visitorRepository = new q4_2(11, false);
        visitorRepository.b = applicationContext;
        visitorRepository.c = AppDatabase.getInstance(applicationContext).getVisitorModelDao();
        VisitorModelDao visitorDao = (VisitorModelDao) visitorRepository.c;
        boolean hasVisitors = false;
        if (!changePassword && visitorDao != null) {
            ExecutorService executor = Executors.newCachedThreadPool();
            // future.get() blocks onCreate until the visitor query finishes. An interrupt or task
            // failure is swallowed and leaves hasVisitors false.
            Future future = executor.submit(new TaskDispatcher(8, visitorRepository));
            try { hasVisitors = ((List) future.get()).size() > 0; }
            catch (InterruptedException | ExecutionException ignored) {}
        }

        // With visitors present, the user-check row shows only when "visitorState" is set. With
        // none, the visitor button is hidden but keeps its layout space.
        if (hasVisitors) {
            SharedPreferences visitorPreferences = AppLockApplication.preferences;
            if (visitorPreferences != null ? visitorPreferences.getBoolean("visitorState", false) : false) {
                binding.userCheckLayout.setVisibility(View.VISIBLE);
                if (AppStateHelper.isUserUnlockEnabled()) {
                    binding.userCheckIcon.setImageResource(R.drawable.checkbox_select);
                } else {
                    binding.userCheckIcon.setImageResource(R.drawable.checkbox_unselect);
                }
            }
        } else {
            binding.userModelButton.setVisibility(View.INVISIBLE);
        }

        SharedPreferences preferences = AppLockApplication.preferences;
        this.lastEnterCorrect = preferences != null
                ? preferences.getBoolean("lastAppEnterCorrentPwd", true) : true;
        // The saved error count is reused as the wait-length index; it defaults to 0.
        this.lockDurationIndex = preferences != null
                ? preferences.getInt("lastAppEnterPwdErrorCount", 0) : 0;
        if (!this.lastEnterCorrect) {
            lockedOut = true;
            // Time since the screen was last left. A missing timestamp uses 0, so the elapsed time
            // equals ColorMath.now().
            long elapsedTime = ColorMath.now() - (preferences != null
                    ? preferences.getLong("lastAppEnterPwdLeaverDateMiliseconds", 0L) : 0L);
            // Vẫn còn trong thời gian khóa
            if (elapsedTime < AppLockApplication.getLockTimeoutSeconds() * 1000) {
                this.handler.postDelayed(this.lockoutEndRunnable, 100L);
            } else {
                lockedOut = false;
                // Example: saved index 4 becomes 5, which is over 4, so it wraps to 0. The new
                // value is written back at once with commit().
                ++this.lockDurationIndex;
                if (this.lockDurationIndex > 4) {
                    this.lockDurationIndex = 0;
                }
                if (preferences != null) {
                    preferences.edit()
                            .putInt("lastAppEnterPwdErrorCount", this.lockDurationIndex)
                            .commit();
                }
            }
        }

        binding.txtNumber.setOnClickListener(this);
        binding.number0.setOnClickListener(this);
        binding.number1.setOnClickListener(this);
        binding.number2.setOnClickListener(this);
        binding.number3.setOnClickListener(this);
        binding.number4.setOnClickListener(this);
        binding.number5.setOnClickListener(this);
        binding.number6.setOnClickListener(this);
        binding.number7.setOnClickListener(this);
        binding.number8.setOnClickListener(this);
        binding.number9.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This blocks taps during the 2-second pause after each of the first four errors.
        if (inputLocked) return;

        switch (v.getId()) {
            case R.id.txt_number0: onNumberInput("0"); break;
            case R.id.txt_number1: onNumberInput("1"); break;
            case R.id.txt_number2: onNumberInput("2"); break;
            case R.id.txt_number3: onNumberInput("3"); break;
            case R.id.txt_number4: onNumberInput("4"); break;
            case R.id.txt_number5: onNumberInput("5"); break;
            case R.id.txt_number6: onNumberInput("6"); break;
            case R.id.txt_number7: onNumberInput("7"); break;
            case R.id.txt_number8: onNumberInput("8"); break;
            case R.id.txt_number9: onNumberInput("9"); break;
            case R.id.txt_del:
                // Example: with three digits held, dot index 2 is reset and digit index 2 removed.
                // An empty list makes delete do nothing.
                if (inputDigits.size() != 0) {
                    ((ImageView) pointViews.get(inputDigits.size() - 1))
                            .setImageResource(R.drawable.ic_circle);
                    inputDigits.remove(inputDigits.size() - 1);
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both onStop and onDestroy release capture and save the lock state, so the state is saved
        // even if only one of them runs.
        intruderCapture.release();
        AppLockApplication.saveLockState(lastEnterCorrect, ColorMath.now(), lockDurationIndex, pendingIndex);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Posted after the fifth and later errors, and from onCreate while a saved lockout is still
     * running.
     */
    public final NumberCheckLockTask lockoutEndRunnable = new NumberCheckLockTask(this, 0);

    /**
     * Posted after errors one to four, right after inputLocked is set.
     */
    public final NumberCheckLockTask enableInputRunnable = new NumberCheckLockTask(this, 1);

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The toolbar home arrow goes through the back dispatcher, so it follows the same path
            // as the system back action.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // ── onStop — đồng bộ lock state ───────────────────────────────────────
    @Override
    public final void onStop() {
        intruderCapture.release();
        // The state is saved before lockIfNeeded, which runs only when no correct PIN was entered
        // and this is not the change-password flow.
        AppLockApplication.saveLockState(lastEnterCorrect, ColorMath.now(),
                lockDurationIndex, pendingIndex);

        if (!unlocked) {
            AppLockApplication.lockIfNeeded(this);
        }
        super.onStop();
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_user_model:
                // Choosing visitor mode just sets the flag and closes the screen, without checking
                // the PIN.
                AppLockApplication.setVisitorMode(true);
                finish();
                break;

            case R.id.btn_user_check:
                // Flips the saved "UnlockUserByEnter" flag, then reads the value back to pick the
                // checkbox drawable. The icon therefore shows what was stored, not the local
                // variable.
                boolean state = !AppStateHelper.isUserUnlockEnabled();
                Prefs.getInstance().saveBoolean("UnlockUserByEnter", state);
                if (AppStateHelper.isUserUnlockEnabled()) {
                    binding.userCheckIcon.setImageResource(R.drawable.checkbox_select);
                } else {
                    binding.userCheckIcon.setImageResource(R.drawable.checkbox_unselect);
                }

                break;
        }
        super.onClickEvent(view);
    }
}
