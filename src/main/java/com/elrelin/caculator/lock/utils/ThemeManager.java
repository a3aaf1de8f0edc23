/*
 * Serves as a general holder whose one value field has a different role in each shared instance: a
 * FirebaseStorage, an asset pack manager, a list of AudioModelExt, or SharedPreferences. Static
 * helpers resolve theme folders either inside the on-demand asset pack, when getPackPath reports a
 * location for it, or under the app's files directory in Theme/Theme_<n>. loadThemes reads
 * Theme/theme.json, and getUnlockedTheme picks the saved theme from that list. Instance methods
 * cast value to the type they expect, so each must be called on the instance that holds that type.
 */
package com.elrelin.caculator.lock.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.elrelin.caculator.lock.files.entity.AudioModelExt;
import com.elrelin.caculator.lock.model.Theme;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.a0_2;
import com.google.android.play.core.assetpacks.j1;
import com.google.android.play.core.assetpacks.s_2;
import com.google.android.play.core.assetpacks.u0_2;
import com.google.android.play.core.assetpacks.u_2;
import com.google.android.play.core.assetpacks.x1_2;
import com.google.android.play.core.assetpacks.y1_2;
import com.google.android.play.core.assetpacks.y_2;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Strictness;
import com.google.gson.reflect.TypeToken;

import common.PasswordHasher;
import common.StorageUriUtil;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.FilenameUtils;

import results.KeyboardUtils;

import splits.PlayCoreLogger;
import splits.SplitFilterHolder;
import splits.SplitsInfoReader;

import app.lock.callback.ThemeAssetPackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class ThemeManager {
    public static ThemeManager storageInstance;
    public static ThemeManager audioListInstance;
    public static ThemeManager themeInstance;
    /**
     * getPrefs creates this instance with value left null, so value must hold a SharedPreferences
     * before getUnlockedTheme or the save methods run.
     */
    public static ThemeManager prefsInstance;
    public static ThemeManager assetPacksInstance;
    /**
     * Holds whatever the owning instance wraps; its runtime type decides which instance methods
     * can be used on it.
     */
    public Object value;

    /**
     * Resolves file str of theme i. When the asset pack has a location, the file is taken from the
     * pack's Theme_i folder, and null is returned if it is absent; otherwise a File under the
     * local Theme_i folder is returned without checking that it exists.
     */
    public static File getThemeFile(Context context, int i, String str) {
        if (getAssetPacks(context).getPackPath("") != null) {
            File themeFile = getAssetPacks(context).getThemePackFile(i);
            // If getThemePackFile returned null, new File(null, str) resolves str on its own, as a
            // relative path.
            File file = new File(themeFile, str);
            if (file.exists())
                return file;
            return null;
        }
        File themeFile = new File(getThemeDir(context, i), str);
        return themeFile;
    }

    /**
     * Returns filesDir/Theme/Theme_i, creating it and any missing parents; for example, i = 3
     * gives .../files/Theme/Theme_3. The mkdirs result is ignored.
     */
    public static File getThemeDir(Context context, int i) {
        File root = getThemesRoot(context);
        File file = new File(root, "Theme_" + i);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getThemesRoot(Context context) {
        File file = new File(context.getFilesDir(), "Theme");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Builds the FirebaseStorage for the default FirebaseApp on the first call and caches it in
     * storageInstance; later calls return the cached holder without reading the options again.
     */
    public static ThemeManager getStorage() {
        String str;
        if (storageInstance == null) {
            ThemeManager themeManager = new ThemeManager();
            FirebaseApp app = FirebaseApp.getInstance();
            FirebaseOptions firebaseOptions = app.getOptions();
            str = firebaseOptions.getStorageBucket();
            FirebaseStorage storage;
            if (str == null) {
                storage = FirebaseStorage.getInstanceImpl(app, null);
            } else {
                try {
                    storage = FirebaseStorage.getInstanceImpl(app, StorageUriUtil.normalize("gs://" + firebaseOptions.getStorageBucket()));
                } catch (UnsupportedEncodingException e) {
                    // A bucket that cannot be normalized is logged and surfaces as an unchecked
                    // IllegalArgumentException, so callers deal with no checked exception.
                    Log.e("FirebaseStorage", "Unable to parse bucket:".concat(str), e);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            }
            themeManager.value = storage;
            storageInstance = themeManager;
        }
        return storageInstance;
    }

    /**
     * The manager is obtained only once, while holding the AssetPackManagerFactory class lock, and
     * is kept in value; context is read only on that first call.
     */
    public static ThemeManager getAssetPacks(Context context) {
        if (assetPacksInstance == null) {
            ThemeManager themeManager = new ThemeManager();
            AssetPackManager assetPackManager;
            synchronized (AssetPackManagerFactory.class) {
                assetPackManager = (AssetPackManager) u0_2.b(context).a.a();
            }
            themeManager.value = assetPackManager;
            assetPacksInstance = themeManager;
        }
        return assetPacksInstance;
    }

    /**
     * Holds the shared list used by hasAudioPath and removeAudio; it starts empty.
     */
    public static ThemeManager getAudioList() {
        if (audioListInstance == null) {
            ThemeManager themeManager = new ThemeManager();
            themeManager.value = new ArrayList();
            audioListInstance = themeManager;
        }
        return audioListInstance;
    }

    /**
     * Unlike the other accessors, this one assigns no value, so value stays null until it is set
     * from outside.
     */
    public static ThemeManager getPrefs() {
        if (prefsInstance == null)
            prefsInstance = new ThemeManager();
        return prefsInstance;
    }

    /** The same preferences as getPrefs(), with a preferences field and put methods. */
    public static PreferenceStore getInstance() {
        return PreferenceStore.getInstance();
    }

    /**
     * Returns a list whose first entry is always a new default Theme marked as downloaded,
     * followed by the themes parsed from Theme/theme.json in file order. A missing file, or a file
     * holding JSON null, gives just the default entry.
     */
    public static ArrayList loadThemes(Context context) {
        FileInputStream fileInputStream;
        ArrayList arrayList = new ArrayList();
        Theme theme = new Theme();
        theme.setDownloaded(true);
        arrayList.add(0, theme);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts relaxed syntax such as unquoted names or single-quoted strings;
        // a malformed file still throws Gson's unchecked exceptions, which are not caught here.
        gsonBuilder.setStrictness(Strictness.LENIENT);
        Gson gson = gsonBuilder.create();
        File themesRoot = getThemesRoot(context);
        File file = new File(themesRoot, "theme.json");
        if (file.exists()) {
            InputStreamReader reader = null;
            try {
                fileInputStream = new FileInputStream(file);
                reader = new InputStreamReader(fileInputStream);
                List list = (List) gson.fromJson(reader, TypeToken.get(new TypeToken<List<Theme>>() {
                }.getType()));
                if (list != null)
                    arrayList.addAll(list);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closing the reader also closes the FileInputStream it wraps.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Compares each loaded theme's id with the saved key_theme_unlock_id, which is 0 when unset.
     * The loop keeps the last match, so with duplicate ids the later entry wins, and with no match
     * the default entry at index 0 is returned. For example, ids [x, 2, 7] with 7 saved returns
     * the third theme.
     */
    public static Theme getUnlockedTheme(Context context) {
        ArrayList loadThemes = loadThemes(context);
        Theme theme = (Theme) loadThemes.get(0);
        Iterator it = loadThemes.iterator();
        while (it.hasNext()) {
            Theme theme2 = (Theme) it.next();
            if (theme2.getId() == ((SharedPreferences) getPrefs().value).getInt("key_theme_unlock_id", 0)) {
                theme = theme2;
            }
        }
        return theme;
    }

    /**
     * Runs a linear search by exact path string over the list in value; a null list gives false.
     */
    public boolean hasAudioPath(String str) {
        ArrayList list = (ArrayList) this.value;
        if (list == null)
            return false;
        for (Object audioModelExt : list) {
            if (((AudioModelExt) audioModelExt).getPath().equals(str))
                return true;
        }
        return false;
    }

    /**
     * Starts a download of on_demand_resource_asset_pack unless getPackPath already finds a
     * location for it; in that case the listener is not registered either. It must be called on
     * the asset-pack instance, because value is cast to x1_2.
     */
    public void requestPackDownload(ThemeAssetPackListener themeAssetPackListener) {
        if (getPackPath("") != null)
            return;
        if (themeAssetPackListener != null) {
            x1_2 manager = (x1_2) this.value;
            // While holding the manager lock, it reads registry field e under the registry lock
            // before adding the listener with c. It submits a j1 task with argument 0 only when e
            // was null beforehand.
            synchronized (manager) {
                s_2 registry = manager.b;
                boolean hadListeners;
                synchronized (registry) {
                    hadListeners = registry.e != null;
                }
                registry.c(themeAssetPackListener);
                if (!hadListeners) {
                    ((Executor) manager.h.a()).execute(new j1(manager, 0));
                }
            }
        }
        // The request names exactly one pack; the map returned by o() is passed together with a
        // copy of that list.
        ArrayList arrayList = new ArrayList();
        arrayList.add("on_demand_resource_asset_pack");
        x1_2 packManager = (x1_2) this.value;
        HashMap o = packManager.a.o();
        ArrayList arrayList2 = new ArrayList(arrayList);
        if (arrayList2.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", 0);
            bundle.putInt("error_code", 0);
            Iterator it = arrayList.iterator();
            while(it.hasNext()) {
                String str = (String) it.next();
                bundle.putInt(PasswordHasher.join("status", str), 4);
                bundle.putInt(PasswordHasher.join("error_code", str), 0);
                bundle.putLong(PasswordHasher.join("total_bytes_to_download", str), 0);
                bundle.putLong(PasswordHasher.join("bytes_downloaded", str), 0);
            }
            bundle.putStringArrayList("pack_names", new ArrayList(arrayList));
            bundle.putLong("total_bytes_to_download", 0);
            bundle.putLong("bytes_downloaded", 0);
            KeyboardUtils.forResult(a0_2.a(bundle, packManager.d, packManager.e));
            return;
        }
        ((y1_2) packManager.g.a()).b(arrayList2, o);
    }

    /**
     * Returns the normalized path of str inside on_demand_resource_asset_pack, or null when the
     * pack has no location or the path cannot be joined. The pack name is fixed; str only names a
     * path inside it.
     */
    public String getPackPath(String str) {
        y_2 location;
        y_2 installedLocation = null;
        x1_2 manager = (x1_2) this.value;
        // On the first call on this manager, a j1 task with argument 1 is submitted and f is set,
        // so later calls skip this step.
        if (!manager.f) {
            ((Executor) manager.h.a()).execute(new j1(manager, 1));
            manager.f = true;
        }
        u_2 storage = manager.a;
        int i;
        // A non-null result from storage.m marks the pack as present in storage; an IOException
        // there counts as absent and falls through to the installed-split check.
        try {
            if (storage.m("on_demand_resource_asset_pack") != null) {
                i = 1;
            } else {
                i = 0;
            }
        } catch (IOException e) {
            i = 0;
        }
        if (i != 0) {
            try {
                location = storage.i("on_demand_resource_asset_pack");
            } catch (IOException e) {
                location = null;
            }
        } else {
            SplitsInfoReader splitsInfo = manager.c;
            PlayCoreLogger logger = SplitsInfoReader.logger;
            PackageInfo packageInfo = null;
            try {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                // applicationInfo.metaData to be filled. A missing package is logged and leaves
                // the split set empty.
                packageInfo = splitsInfo.context.getPackageManager().getPackageInfo(splitsInfo.packageName, 128);
            } catch (PackageManager.NameNotFoundException unused) {
                logger.error("App is not found in PackageManager");
            }
            HashSet hashSet2 = new HashSet();
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                Bundle bundle = packageInfo.applicationInfo.metaData;
                HashSet hashSet3 = new HashSet();
                if (bundle != null) {
                    String string = bundle.getString("com.android.dynamic.apk.fused.modules");
                    if (string == null || string.isEmpty()) {
                        logger.debug("App has no fused modules.");
                    } else {
                        // A split with limit -1 keeps trailing empty items, which the following
                        // removes drop along with base; for example, "a,,base," leaves just {a}.
                        Collections.addAll(hashSet3, string.split(",", -1));
                        hashSet3.remove("");
                        hashSet3.remove("base");
                    }
                }
                String[] strArr = packageInfo.splitNames;
                if (strArr != null) {
                    logger.debug("Adding splits from package manager: %s", Arrays.toString(strArr));
                    // Split names from the package manager are added to the same set as the fused
                    // modules, so a name listed in both counts once.
                    Collections.addAll(hashSet3, strArr);
                } else {
                    logger.debug("No splits are found or app cannot be found in package manager.");
                }
                if (SplitFilterHolder.instance.get() == null) {
                    Iterator it = hashSet3.iterator();
                    while(it.hasNext()) {
                        String str2 = (String) it.next();
                        // Configuration splits are left out: names starting with config. or
                        // containing .config. are dropped, so config.xxhdpi and feature.config.en
                        // go while on_demand_resource_asset_pack stays.
                        if (!str2.startsWith("config.") && !str2.contains(".config.")) {
                            hashSet2.add(str2);
                        }
                    }
                } else {
                    throw new ClassCastException();
                }
            }
            // An installed split gives the fixed location y_2.d rather than one read from storage.
            if (hashSet2.contains("on_demand_resource_asset_pack"))
                installedLocation = y_2.d;
            location = installedLocation;
        }
        if (location == null) {
            return null;
        }
        // Joins the pack location with the requested path and normalizes the result.
        int prefixLength = FilenameUtils.getPrefixLength(str);
        // A negative prefix length marks str as invalid and gives null. A positive one means str
        // already has a root, so it is normalized alone and the pack location is ignored.
        if (prefixLength < 0) {
            str = null;
        } else if (prefixLength > 0) {
            str = FilenameUtils.normalize(str);
        } else {
            // A relative str is resolved against location.c: an empty c leaves str as it is, a
            // trailing separator is joined directly, and otherwise a '/' is inserted. For example,
            // c = /data/pack and str = Theme_2 give /data/pack/Theme_2 before normalizing.
            String str3 = location.c;
            if (str3 != null) {
                int length = str3.length();
                if (length == 0) {
                    str = FilenameUtils.normalize(str);
                } else {
                    if (FilenameUtils.isSeparator(str3.charAt(length - 1))) {
                        String valueOf = String.valueOf(str3);
                        String valueOf2 = String.valueOf(str);
                        // An empty str keeps only the location, so getPackPath("") returns the
                        // normalized location itself; callers use this to test whether the pack is
                        // available.
                        if (valueOf2.length() != 0) {
                            str = valueOf.concat(valueOf2);
                        } else {
                            str = new String(valueOf);
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(str3);
                        sb.append('/');
                        sb.append(str);
                        str = sb.toString();
                    }
                    str = FilenameUtils.normalize(str);
                }
            } else {
                // A location with no path string gives null, the same result as no location.
                str = null;
            }
        }
        return str;
    }

    /**
     * Resolves Theme_i inside the pack's theme_app_lock_pack folder and returns it only if it
     * exists on disk; if any step is missing, the result is null.
     */
    public File getThemePackFile(int i) {
        File file;
        String packPath = getPackPath("theme_app_lock_pack");
        if (packPath == null) {
            file = null;
        } else {
            file = new File(packPath);
        }
        if (file != null) {
            File file2 = new File(file, "Theme_" + i);
            if (file2.exists())
                return file2;
        }
        return null;
    }

    /**
     * Writes with commit, which blocks until the value is stored; value must hold a
     * SharedPreferences.
     */
    public void saveBoolean(String str, boolean z) {
        ((SharedPreferences) this.value).edit().putBoolean(str, z).commit();
    }

    /**
     * The arguments come value first and key second, unlike in saveBoolean and saveString.
     */
    public void saveInt(int i, String str) {
        ((SharedPreferences) this.value).edit().putInt(str, i).commit();
    }

    public void saveString(String str, String str2) {
        ((SharedPreferences) this.value).edit().putString(str, str2).commit();
    }

    /**
     * Removes every entry whose path equals the given one, duplicates included; removing through
     * the iterator avoids a ConcurrentModificationException.
     */
    public void removeAudio(AudioModelExt audioModelExt) {
        ArrayList list = (ArrayList) this.value;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((AudioModelExt) it.next()).getPath().equals(audioModelExt.getPath()))
                    it.remove();
            }
        }
    }
}
