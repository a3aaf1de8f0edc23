package com.elrelin.caculator.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Sets the Robolectric host up the way a phone is, and follows the screens the app starts. */
final class Host {
    private Host() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Context databaseOf;

    private static void reset(Class<?> type, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        if (instance.get(null) instanceof androidx.room.RoomDatabase) {
            ((androidx.room.RoomDatabase) instance.get(null)).close();
        }
        instance.set(null, null);
    }

    /** Shared storage as a phone has it, with all-files access granted or refused by the user. */
    static void storage(boolean allFilesAccess) {
        // Process-wide singletons would outlive the test: each test starts as a new process would
        if (databaseOf != app()) {
            databaseOf = app();
            // WorkManager runs work only in the app's main process, which Robolectric leaves unnamed
            app().getApplicationInfo().processName = app().getPackageName();
            androidx.work.Configuration config = ((androidx.work.Configuration.Provider) app()).getWorkManagerConfiguration();
            androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImplExtKt.createWorkManager(app(), config,
                    new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.getTaskExecutor())));
            try {
                reset(com.elrelin.caculator.lock.data.AppDatabase.class, "sInstance");
                reset(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance");
                reset(com.google.android.play.core.assetpacks.u0_2.class, "instance");
                reset(com.elrelin.caculator.lock.utils.ThemeManager.class, "assetPacksInstance");
                reset(com.elrelin.caculator.lock.utils.ThemeManager.class, "storageInstance");
                java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((java.util.Map<?, ?>) roots.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app().getPackageName(),
                allFilesAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Another installed app with a launcher icon. */
    static void installLauncherApp(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".MainActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = packageName;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Runs the main looper until the condition holds (work on other threads posts back to it),
     * for up to 15 s: a busy machine can take several seconds over the first database or download.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The screen an activity started last, or null. */
    static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Creates and shows the activity the intent names, as the system would. */
    static <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types on the calculator's keys: digits, and + - * / . = d (delete) as the keys are labelled. */
    static void type(com.elrelin.caculator.lock.ui.activity.CalculatorActivity calculator, String keys) {
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case '+': id = com.elrelin.calculator.lock.R.id.txt_plus; break;
                case '-': id = com.elrelin.calculator.lock.R.id.txt_sub; break;
                case '*': id = com.elrelin.calculator.lock.R.id.txt_mul; break;
                case '/': id = com.elrelin.calculator.lock.R.id.txt_div; break;
                case '.': id = com.elrelin.calculator.lock.R.id.txt_dot; break;
                case '=': id = com.elrelin.calculator.lock.R.id.txt_equal; break;
                case 'd': id = com.elrelin.calculator.lock.R.id.txt_del; break;
                default:
                    id = calculator.getResources().getIdentifier("txt_number" + key, "id", calculator.getPackageName());
            }
            calculator.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new user's way into the vault: storage granted, the passcode 1234 made on the calculator
     * (typed twice), the security question skipped. Returns the vault home.
     */
    static com.elrelin.caculator.lock.ui.activity.MainActivity vault() {
        storage(true);
        com.elrelin.caculator.lock.ui.activity.CalculatorActivity calculator =
                open(new Intent(app(), com.elrelin.caculator.lock.ui.activity.CalculatorActivity.class));
        type(calculator, "1234=1234=");
        com.elrelin.caculator.lock.ui.activity.QuestionResetActivity question = open(shadowOf(calculator).getNextStartedActivity());
        question.binding.btnSkip.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.elrelin.calculator.lock.R.id.txt_skip).performClick();
        return open(shadowOf(question).getNextStartedActivity());
    }

    /** Database work must stay off the main thread. */
    static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
