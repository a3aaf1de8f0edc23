/*
 * Sets up a second, named Firebase app for a shared Remote Config project, starts its fetch at
 * startup, and later applies the result on the splash screen. init runs once in the main process,
 * builds FirebaseOptions from string resources, and publishes fetchTask and then remoteConfig in
 * static volatile fields. applyCentralConfig, run once from the splash, waits briefly for that
 * fetch, activates fetched or cached values, overrides ad ids from the ads_ids JSON through
 * applyAdIds, and passes the config to SmallNativeConfigApplier. configReady turns true when that
 * step ends, whatever its result.
 */
package ads.preload;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import actions.LateConfigApplier;

import ads.util.TaskCallable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import app.views.AppBinder;

import com.lanbenix.adsmodule.AdIdOverrides;
import com.lanbenix.adsmodule.AdSlot;
import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.elrelin.caculator.lock.utils.TaskCompletionAdapter;
import com.elrelin.calculator.lock.R;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.tasks.Tasks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Early-startup bootstrap of the central Firebase Remote Config project. */
public abstract class CentralRemoteConfig {

    private static final String TAG = "CentralRemoteConfig";
    /**
     * Name of the secondary FirebaseApp; init looks for an app with this name before creating one,
     * since initializeApp rejects a name that is already in use.
     */
    private static final String CENTRAL_APP_NAME = "adsmodule-central";

    /**
     * One-shot guards: the first compareAndSet caller proceeds and every later call returns at
     * once; nothing resets them.
     */
    public static final AtomicBoolean initStarted  = new AtomicBoolean(false);
    public static final AtomicBoolean applyStarted = new AtomicBoolean(false);

    /**
     * Written by init and read by applyCentralConfig; volatile so the reading thread sees init's
     * writes. remoteConfig stays null when init was skipped or threw.
     */
    public static volatile FirebaseRemoteConfig remoteConfig;
    public static volatile Task fetchTask;
    /**
     * Set true at the end of applyCentralConfig, including its early return when remoteConfig is
     * null.
     */
    public static volatile boolean configReady;

    /**
     * Validates the ads_ids JSON against this package and the baked ids, and on success replaces
     * PlaceholderHolder.placeholder with the accepted remote ids. A whole-payload fault (bad JSON,
     * disabled, other package, account mismatch) is logged and leaves the stored map as it was;
     * single bad keys are logged and dropped. source and waitedMs only appear in the log line.
     */
    public static void applyAdIds(SplashActivity activity, FirebaseRemoteConfig rc, String source, long waitedMs) {
        // ads_ids_enabled works as a kill switch; when it is false nothing below runs.
        if (!rc.getBoolean("ads_ids_enabled")) {
            Log.w(TAG, "Remote ad ids switched off by ads_ids_enabled - using baked ids");
            return;
        }

        String packageKey = getPackageKey(activity);

        // A blank string means no ads_ids value was served for this package.
        String raw = rc.getString("ads_ids");
        if (StringsKt.isBlank(raw)) {
            Log.i(TAG, "No ads_ids condition matches package_name=" + packageKey
                    + " (" + source + ") - using baked ids");
            return;
        }

        // Baked ids - the fallback for every slot the payload leaves out, and the
        // base of the app_id cross-check.
        List entries = AdSlot.getEntries();
        // mapCapacity turns the slot count into a capacity that holds every slot without
        // rehashing, with 16 as the floor.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Map baked = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object entry : entries) {
            AdSlot slot = (AdSlot) entry;
            String bakedId = "";
            // A slot whose resource lookup throws keeps the empty string, which the account check
            // later skips as having no id.
            try {
                bakedId = activity.getString(slot.getResId());
            } catch (Exception e) {
                // no usable resource - the slot has no baked id
            }
            baked.put(slot, bakedId);
        }

        // outcome holds four values: primary is the accepted ids by slot, secondary the payload
        // version, tertiary a fault message (null when the payload is usable), quaternary the
        // skipped keys with their reasons.
        AppBinder outcome;
        // Labelled block: a JSON parse error sets outcome and breaks out, skipping all remaining
        // checks.
        parse: {
            JSONObject payload;
            try {
                payload = new JSONObject(raw);
            } catch (Exception e) {
                // Every fault outcome carries an empty id map and an empty skip list, so no remote
                // id survives a fault.
                outcome = new AppBinder(MapsKt.emptyMap(), "", "not a JSON object", EmptyList.INSTANCE);
                break parse;
            }
            String version = payload.optString("version");
            // enabled defaults to true, so a payload without that key counts as switched on.
            if (!payload.optBoolean("enabled", true)) {
                outcome = new AppBinder(MapsKt.emptyMap(), version, "disabled by payload", EmptyList.INSTANCE);
            } else {
                String targetPackage = payload.optString("package");
                // An empty package field lets the payload apply to any package; otherwise it must
                // equal getPackageKey's result exactly, or the payload is refused.
                if (targetPackage.length() > 0 && !targetPackage.equals(packageKey)) {
                    String reason = "payload is for package '" + targetPackage + "'";
                    outcome = new AppBinder(MapsKt.emptyMap(), version, reason, EmptyList.INSTANCE);
                } else {
                    LinkedHashMap ids = new LinkedHashMap();
                    ArrayList skipped = new ArrayList();
                    Iterator<String> keys = payload.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Keys in AdConfigConstants.reservedKeys are passed over silently, without
                        // a skip entry.
                        if (AdConfigConstants.reservedKeys.contains(key)) {
                            continue;
                        }
                        AdSlot slot = null;
                        // Linear search of the slot enum by key; a key that matches no slot leaves
                        // slot null and is recorded as unknown.
                        for (AdSlot candidate : AdSlot.values()) {
                            if (candidate.getKey().equals(key)) {
                                slot = candidate;
                                break;
                            }
                        }
                        Object value = payload.opt(key);
                        // Only string values count: a number or nested object gives a null id and
                        // a "not a string" skip entry.
                        String text = value instanceof String ? (String) value : null;
                        String id = text != null ? StringsKt.trim(text).toString() : null;
                        if (slot == null) {
                            skipped.add(key.concat(" (unknown slot)"));
                        } else if (id == null) {
                            skipped.add(key.concat(" (not a string)"));
                        } else if (id.length() != 0) {
                            // An id that is empty after trimming is dropped without a skip entry,
                            // so that slot keeps its baked id. app_id is matched against
                            // APP_ID_PATTERN and every other slot against AD_UNIT_PATTERN; a
                            // failed match puts the value in the skip reason.
                            if (slot == AdSlot.APP_ID
                                    ? !AdUnitIds.APP_ID_PATTERN.matches(id)
                                    : !AdUnitIds.AD_UNIT_PATTERN.matches(id)) {
                                skipped.add(key + " (malformed '" + id + "')");
                            } else {
                                ids.put(slot, id);
                            }
                        }
                    }

                    // Every ad unit in use must belong to the same AdMob account as app_id.
                    String mismatch;
                    // Labelled block that sets mismatch; break check leaves with the first
                    // offending slot's message.
                    check: {
                        // With no remote ids nothing changes, so there is nothing to cross-check.
                        if (!ids.isEmpty()) {
                            AdSlot appSlot = AdSlot.APP_ID;
                            boolean remoteAppId = ids.containsKey(appSlot);
                            // The account to check against comes from the remote app_id when
                            // present, otherwise from the baked one.
                            String appId = (String) ids.get(appSlot);
                            if (appId == null) {
                                appId = (String) baked.get(appSlot);
                                if (appId == null) {
                                    appId = "";
                                }
                            }
                            // Group 1 of appIdPattern gives the account part; when app_id doesn't
                            // match, there is no account and the whole payload is refused.
                            MatchResult appMatch = AdConfigConstants.appIdPattern.find(appId, 0);
                            String account = appMatch != null ? appMatch.getGroupValues().get(1) : null;
                            if (account == null) {
                                mismatch = "no valid app_id to check the ad units against";
                            } else {
                                for (Object entry : AdSlot.getEntries()) {
                                    AdSlot unitSlot = (AdSlot) entry;
                                    if (unitSlot != AdSlot.APP_ID) {
                                        boolean remoteUnit = ids.containsKey(unitSlot);
                                        // A pairing where neither the unit nor app_id is remote is
                                        // already in the baked ids and is skipped; when app_id is
                                        // remote, baked units are checked too, since they must fit
                                        // the new account.
                                        if (!remoteUnit && !remoteAppId) {
                                            continue;
                                        }
                                        String unitId = (String) ids.get(unitSlot);
                                        if (unitId == null) {
                                            unitId = (String) baked.get(unitSlot);
                                            if (unitId == null) {
                                                unitId = "";
                                            }
                                        }
                                        // Slots with no id at all are not compared.
                                        if (unitId.length() == 0) {
                                            continue;
                                        }
                                        MatchResult unitMatch = AdConfigConstants.appIdPattern.find(unitId, 0);
                                        String unitAccount = unitMatch != null
                                                ? unitMatch.getGroupValues().get(1) : null;
                                        // areEqual handles a null unitAccount, so a unit id that
                                        // appIdPattern can't match also counts as a mismatch.
                                        if (!Intrinsics.areEqual(unitAccount, account)) {
                                            String origin = remoteUnit ? "remote" : "baked";
                                            mismatch = unitSlot.getKey() + " (" + origin + " " + unitId
                                                    + ") is not in the AdMob account of app_id " + appId;
                                            break check;
                                        }
                                    }
                                }
                                // Reached only when every compared unit shares the app_id account.
                                mismatch = null;
                            }
                        } else {
                            mismatch = null;
                        }
                    }
                    if (mismatch != null) {
                        // One mismatch discards every remote id, not just the offending one.
                        outcome = new AppBinder(MapsKt.emptyMap(), version, mismatch, EmptyList.INSTANCE);
                    } else {
                        outcome = new AppBinder(ids, version, null, skipped);
                    }
                }
            }
        }

        String fault = (String) outcome.tertiary;
        // A fault returns before the stored map is touched, so the ids already stored there stay
        // in force.
        if (fault != null) {
            Log.e(TAG, "Ignoring ads_ids for " + packageKey + " (version=" + ((String) outcome.secondary) + "): " + fault + " - using baked ids");
            return;
        }
        // Skipped keys are warnings only; the accepted ids are still applied.
        for (Object key2 : (Iterable) outcome.quaternary) {
            Log.w(TAG, "Ignoring ads_ids." + (String) key2 + " - that slot keeps its baked id");
        }

        Object ids = outcome.primary;
        AdIdOverrides.Source origin = AdIdOverrides.Source.REMOTE_CONFIG;
        Object previous = PlaceholderHolder.placeholder;
        // Keeps entries with a non-empty id; the new map replaces PlaceholderHolder.placeholder as
        // a whole rather than merging into it.
        LinkedHashMap filtered = new LinkedHashMap();
        for (Map.Entry entry : ((Iterable<Map.Entry>) ((Map) ids).entrySet())) {
            if (((String) entry.getValue()).length() > 0) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        PlaceholderHolder.placeholder = filtered;
        filtered.isEmpty();
        filtered.size();
        origin.toString();
        // The logged slot count is read from outcome.primary, before the non-empty filter.
        int slotCount = ((Map) outcome.primary).size();
        String payloadVersion = (String) outcome.secondary;
        StringBuilder sb2 = new StringBuilder("Applied ads_ids for ");
        sb2.append(packageKey);
        sb2.append(": ");
        sb2.append(slotCount);
        sb2.append(" slot(s), version=");
        sb2.append(payloadVersion);
        sb2.append(", source=");
        sb2.append(source);
        sb2.append(", waited=");
        sb2.append(waitedMs);
        sb2.append("ms");
        Log.i(TAG, sb2.toString());
    }

    /**
     * Waits up to 1500 ms for the fetch and then up to 1000 ms for activation or initialization,
     * so the caller can be held for about 2.5 s in total.
     */
    public static void applyCentralConfig(SplashActivity splash) {
        if (!applyStarted.compareAndSet(false, true)) return;
        FirebaseRemoteConfig rc = remoteConfig;
        if (rc == null) {
            configReady = true;
            return; // init never ran or failed - local values stand
        }

        long t0 = SystemClock.elapsedRealtime();
        try {
            // awaitTask returns false for a null task, a timeout or a failure, so freshFetch is
            // true only when the fetch chain finished within 1500 ms.
            boolean freshFetch = awaitTask(fetchTask, 1500L);

            Task loaded = freshFetch
                    ? rc.activate()          // apply the freshest config fetched this pass
                    : rc.ensureInitialized();  // otherwise the cached config
            // The result of this wait is not checked; applyAdIds reads whatever values rc holds
            // afterwards.
            awaitTask(loaded, 1000L);

            long us = t0;
            String src = freshFetch ? "fetched" : "cached";
            // Example: starting at 1000 ms of elapsed time and reaching this line at 2800 ms logs
            // waited=1800ms.
            applyAdIds(splash, rc, src, SystemClock.elapsedRealtime() - us);

            // Runs after applyAdIds and reads the same rc.
            SmallNativeConfigApplier.applyRemoteConfig(splash, rc);

            // When the fetch had not finished in time, a completion listener wrapping a
            // LateConfigApplier built from rc and the splash is added to fetchTask.
            if (!freshFetch) {
                Task ft = fetchTask;
                if (ft != null) {
                    LateConfigApplier lateApplier = new LateConfigApplier(11, rc, splash);
                    ft.addOnCompleteListener(new TaskCompletionAdapter(2, lateApplier));
                }
            }
        } catch (Exception e) {
            // Any exception keeps the local values; the finally block still sets configReady.
            Log.e(TAG, "Applying central config failed - keeping local values", e);
        } finally {
            configReady = true; // the central config step is over, whatever its outcome
        }
    }

    /**
     * Tasks.await blocks the caller and throws on the main thread, on timeout and on task failure;
     * each case is caught and returns false, so false doesn't tell them apart.
     */
    public static boolean awaitTask(Task task, long timeoutMs) {
        if (task == null) return false;      // nothing to wait for
        try {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Tasks.await(task, timeoutMs, unit);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "Remote Config task did not complete in " + timeoutMs + "ms: " + e.getClass().getSimpleName());
            return false;
        }
    }

    /** The package name without the first matching known prefix. */
    public static String getPackageKey(Context context) {
        String packageName = context.getApplicationInfo().packageName;
        String prefix = null;
        // The first matching entry wins. Example: if debugSuffixes held "a.", then "a.b" gives
        // "b"; a name with no listed prefix is returned unchanged.
        for (Object candidate : (Iterable) AdConfigConstants.debugSuffixes) {
            if (StringsKt.startsWith(packageName, (String) candidate, false)) {
                prefix = (String) candidate;
                break;
            }
        }
        return prefix != null ? StringsKt.removePrefix(packageName, prefix) : packageName;
    }

    /** True in the app's main process, or when the process name can't be determined. */
    public static boolean isMainProcess(Context context) {
        String processName;
        // API 28 and later give the process name directly; older versions look for this pid among
        // the running app processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager am = service instanceof ActivityManager ? (ActivityManager) service : null;
            // Without an ActivityManager the check can't run, so the process is treated as the
            // main one.
            if (am == null) return true;
            List processes = am.getRunningAppProcesses();
            Object match = null;
            if (processes != null) {
                Iterator it = ((Iterable) processes).iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    Object next = it.next();
                    if (((ActivityManager.RunningAppProcessInfo) next).pid == android.os.Process.myPid()) {
                        match = next;
                        break;
                    }
                }
            }
            ActivityManager.RunningAppProcessInfo myProcess = (ActivityManager.RunningAppProcessInfo) match;
            processName = myProcess != null ? myProcess.processName : null;
        }
        // A null name, from a missing list or no pid match, also counts as main; otherwise the
        // name must equal the package name exactly, so a "pkg:worker" process returns false.
        return processName == null || processName.equals(context.getPackageName());
    }

    /** Read defensively: a partially-filled string set means "feature off", never a crash. */
    public static FirebaseOptions createFirebaseOptions(Context context) {
        // Returns null when the project id, API key or app id is blank, which init treats as no
        // central project being configured.
        String projectId = context.getString(R.string.adsmodule_central_project_id);
        String apiKey    = context.getString(R.string.adsmodule_central_api_key);
        String appId     = context.getString(R.string.adsmodule_central_app_id);
        if (StringsKt.isBlank(projectId) || StringsKt.isBlank(apiKey) || StringsKt.isBlank(appId)) return null;

        // The sender id is optional; a blank one is passed as null.
        String senderId = context.getString(R.string.adsmodule_central_sender_id);
        Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
        Preconditions.checkNotEmpty(appId, "ApplicationId must be set.");
        return new FirebaseOptions.Builder().setApplicationId(appId).setApiKey(apiKey).setGcmSenderId(StringsKt.isBlank(senderId) ? null : senderId).setProjectId(projectId).build();
    }

    /**
     * Only starts asynchronous work and doesn't wait for it; applyCentralConfig does the waiting
     * later.
     */
    public static void init(ContextWrapper contextWrapper) {
        if (!initStarted.compareAndSet(false, true)) return;
        try {
            Context context = contextWrapper.getApplicationContext();
            // Other processes return here; initStarted is already set, so they never retry.
            if (!isMainProcess(context)) return;

            FirebaseOptions options = createFirebaseOptions(context);
            if (options == null) {
                Log.i(TAG, "No central project configured - using each app's own Firebase project");
                return;
            }

            // Reuses an app already registered under CENTRAL_APP_NAME instead of creating a second
            // one with the same name.
            Iterator it = FirebaseApp.getApps(context).iterator();
            FirebaseApp central = null;
            while (true) {
                if (!it.hasNext()) break;
                Object next = it.next();
                FirebaseApp app = (FirebaseApp) next;
                if (Intrinsics.areEqual(app.getName(), CENTRAL_APP_NAME)) {
                    central = (FirebaseApp) next;
                    break;
                }
            }
            FirebaseApp centralApp = central != null
                    ? central
                    : FirebaseApp.initializeApp(context, options, CENTRAL_APP_NAME);
            FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance(centralApp);

            // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE: debuggable builds may fetch every
            // time, others reuse a fetch for up to an hour.
            boolean debugBuild = (context.getApplicationInfo().flags & 2) != 0;
            FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
            settings.setMinimumFetchIntervalInSeconds(debugBuild ? 0L : 3600L);
            // A fetch that runs longer than 10 s fails.
            settings.setFetchTimeoutInSeconds(10L);
            FirebaseRemoteConfigSettings settingsBuild = settings.build();

            // filterNotNull drops a null task, such as fetchPackageAdIds's result, so whenAll
            // waits only on the real setup tasks.
            Task ready = Tasks.whenAll((java.util.Collection) ArraysKt.filterNotNull(new Task[]{
                    rc.setConfigSettingsAsync(settingsBuild),
                    rc.setDefaultsAsync(R.xml.amd_remote_config_defaults),
                    fetchPackageAdIds(rc, getPackageKey(context)) // package_name for the ads_ids conditions
            }));

            ListDialog continuation = new ListDialog(rc, 0);
            // fetchTask is the main-thread continuation run after every setup task finishes;
            // applyCentralConfig waits on it.
            fetchTask = ready.continueWithTask(TaskExecutors.MAIN_THREAD, continuation);

            remoteConfig = rc; // published after fetchTask, so apply never sees a half-built pair

        } catch (Exception | LinkageError e) {
            // LinkageError is caught too, so a missing or mismatched Firebase class at runtime
            // leaves remoteConfig null instead of ending startup.
            remoteConfig = null;
            Log.e(TAG, "Central Remote Config unavailable - falling back to local config", e);
        }
    }

    /** Hands the package key to the central project as package_name; null where the SDK is too old. */
    public static Task fetchPackageAdIds(FirebaseRemoteConfig rc, String packageKey) {
        // firebase-config 21.5.0 has no custom signals, so package_name is not sent.
        Log.w(TAG, "firebase-config < 22.1.0 in this app: remote ad ids need 22.1.0+, using baked ids");
        // Returns null without touching rc; init's filterNotNull then leaves it out of the setup
        // tasks.
        return null;
    }
}
