package actions;

import android.util.Log;

import ads.preload.CentralRemoteConfig;
import ads.preload.SmallNativeConfigApplier;

import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 11: a central fetch that missed the splash deadline has finished. A successful one is
 * activated and its ad ids and native settings are applied then.
 */
public final class LateConfigApplier implements OnCompleteListener<Object>, Function1<Task<?>, Unit> {
    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;
    public final SplashActivity splash;

    public LateConfigApplier(int kind, FirebaseRemoteConfig remoteConfig, SplashActivity splash) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.splash = splash;
    }

    @Override
    public void onComplete(Task<Object> task) {
        apply(task);
    }

    @Override
    public Unit invoke(Task<?> task) {
        apply(task);
        return Unit.INSTANCE;
    }

    private void apply(Task<?> task) {
        if (kind != 11 || !task.isSuccessful()) {
            return;
        }
        remoteConfig.activate().addOnCompleteListener(activated -> {
            try {
                CentralRemoteConfig.applyAdIds(splash, remoteConfig, "late fetch", 0L);
                SmallNativeConfigApplier.applyRemoteConfig(splash, remoteConfig);
            } catch (Exception e) {
                Log.e("CentralRemoteConfig", "Applying late central config failed", e);
            }
        });
    }
}
