package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.lock.callback.ActionDispatcher;

import com.elrelin.calculator.lock.R;

import event.AnimationEvent;
import event.EventPublisher;
import event.EventStream;
import event.FinishLockEvent;
import events.AppEventBus;
import events.RefreshUnlockEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * An invisible screen that checks the fingerprint for the lock screens drawn by a service
 * (NumberUnlockService, GestureUnlockService), which cannot show the system biometric prompt
 * themselves. A recognised finger unlocks the locked app: the lock screens hear it through
 * events.RefreshUnlockEvent and event.AnimationEvent. The screen closes when the prompt is
 * dismissed, and when the lock ends in another way (event.FinishLockEvent, handled by
 * ActionDispatcher).
 */
public class TransparentLockActivity extends AppCompatActivity {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public BiometricPrompt biometricPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables.add(EventStream.observe(FinishLockEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionDispatcher(0, this)));

        int authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK;
        if (BiometricManager.from(this).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) {
            finishAndRemoveTask();
            return;
        }
        biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        AppEventBus.instance.post(new RefreshUnlockEvent());
                        EventPublisher.instance.post(new AnimationEvent());
                        finishAndRemoveTask();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // Cancelled, or "use PIN or pattern": the lock screen stays for the keypad
                        // or the pattern.
                        finishAndRemoveTask();
                    }
                });
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.title_finger_unlock))
                .setNegativeButtonText(getString(R.string.lock_use_passcode))
                .setAllowedAuthenticators(authenticators)
                .build();
        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
