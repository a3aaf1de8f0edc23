/*
 * Static helpers that move media records between hidden tables and a recycle table, plus color
 * blending in linear light, name matching, preference writes and process-name lookup. init fills
 * the public static DAO fields from the app database, and every recycle method reads those fields.
 * Recycling turns a photo or video into a RecycleFile that stores the group's name.
 * restoreFromRecycle removes that row and re-creates the hidden record, finding or creating its
 * group by that name. getProcessName stores its lookup in processNameCache between calls.
 */
package com.bumptech.glide;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import ads.util.ColorMath;

import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.HideAudio;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.data.dao.HideAudioDao;
import com.elrelin.caculator.lock.data.dao.HideFileDao;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.data.dao.UrlDownloadDao;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.savedstate.SavedStateRegistryOwner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;




import kotlin.jvm.internal.Intrinsics;

/**
 * No member lacks a body, so abstract only stops the class being instantiated; every member is
 * static.
 */
public abstract class RecycleFileHelper {

    /**
     * Set by init; while null, recyclePhoto, loadRecycleFile and restoreFromRecycle throw Kotlin's
     * UninitializedPropertyAccessException instead of touching the table.
     */
    public static RecycleFileDao recycleFileDao;
    public static HideVideoDao hideVideoDao;
    public static HideFileDao hideFileDao;
    public static HideImageDao hideImageDao;
    public static UrlDownloadDao urlDownloadDao;
    public static HideAudioDao hideAudioDao;
    /**
     * Converts group ids to names when a video is recycled, and names back to ids, or new groups,
     * when it is restored.
     */
    public static GroupVideoDao groupVideoDao;
    /**
     * Plays the same role as groupVideoDao for image groups.
     */
    public static GroupImageDao groupImageDao;
    /**
     * Holds the raw process name, before ':' is replaced; null or empty makes getProcessName look
     * it up again.
     */
    public static String processNameCache;

    // sRGB to linear conversion of a single channel in [0, 1]
    public static float linearizeChannel(float f) {
        // 0.04 lies on the linear segment and gives about 0.0031; 0.5 takes the power branch and
        // gives about 0.214.
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    // Linear to sRGB conversion of a single channel in [0, 1]
    public static float encodeChannel(float f) {
        // The threshold is 0.04045 / 12.92, so this undoes linearizeChannel: 0.214 comes back near
        // 0.5, and 0 and 1 map to themselves.
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Stores a recycle row for a photo with both paths, its type, size and the removal time in
     * milliseconds. The group name saved with it lets restoreFromRecycle re-attach the image even
     * if the group's id has changed.
     */
    public static void recyclePhoto(PhotoItem photoItem) {
        String groupNameById;
        Intrinsics.checkNotNullParameter(photoItem, "photoItem");
        // Only a group id of 0 or more triggers the name lookup; otherwise the folder name is
        // null.
        if (photoItem.getBeyondGroupId() > -1) {
            GroupImageDao groupImageDao2 = groupImageDao;
            if (groupImageDao2 != null) {
                groupNameById = groupImageDao2.getGroupNameById(photoItem.getBeyondGroupId());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("groupImageDao");
                throw null;
            }
        } else {
            groupNameById = null;
        }
        RecycleFile recycleFile = new RecycleFile();
        recycleFile.setName(photoItem.getDisplayName());
        recycleFile.setTypeFile(photoItem.getType());
        recycleFile.setRemoveDate(new Date().getTime());
        recycleFile.setBeyondGroupId(photoItem.getBeyondGroupId());
        // The two paths are copied back to the same fields on restore, so their order here decides
        // which path ends up where.
        recycleFile.setNewPathUrl(photoItem.getPathPhoto());
        recycleFile.setOldPathUrl(photoItem.getOldPathPhoto());
        recycleFile.setTitle(photoItem.getTitle());
        recycleFile.setMimeType(photoItem.getMimeType());
        recycleFile.setSize(photoItem.getSize());
        recycleFile.setFolderNameOrigin(groupNameById);
        RecycleFileDao recycleFileDao2 = recycleFileDao;
        if (recycleFileDao2 != null) {
            recycleFileDao2.insert(recycleFile);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recycleFileDao");
            throw null;
        }
    }

    /**
     * Matches when current equals the name, or when current is a single '(' ... ')' group whose
     * trimmed contents equal it. "( foo )" matches "foo"; "(a)(b)" does not, because the depth
     * drops to zero at index 2; "bar)" fails at once for not starting with '('.
     */
    public static final boolean matchesParenthesizedName(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "current");
        if (str.equals(str2)) {
            return true;
        }
        if (str.length() != 0) {
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (i < str.length()) {
                char charAt = str.charAt(i);
                int i4 = i3 + 1;
                if (i3 == 0 && charAt != '(') {
                    return false;
                }
                if (charAt != '(') {
                    // Depth returning to zero before the last character means the first group has
                    // already closed, so the rest cannot belong to it.
                    if (charAt == ')' && (i2 = i2 + -1) == 0) {
                        if (i3 != str.length() - 1) {
                            return false;
                        }
                    }
                } else {
                    i2++;
                }
                i++;
                i3 = i4;
            }
            // Only balanced input gets here, with a ')' in the last position, so the outer pair
            // can be cut by position.
            if (i2 == 0) {
                String substring = str.substring(1, str.length() - 1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                return Intrinsics.areEqual(StringsKt.trim(substring).toString(), str2);
            }
        }
        return false;
    }

    // Interpolates two ARGB colors, blending the color channels in linear space
    public static int blendColors(float f, int i, int i2) {
        // Identical colors skip the float round trip and return bit for bit.
        if (i == i2) {
            return i;
        }
        // Alpha is blended without linearization; red, green and blue are linearized first.
        float f2 = ((i >> 24) & 255) / 255.0f;
        float linearizeChannel = linearizeChannel(((i >> 16) & 255) / 255.0f);
        float linearizeChannel2 = linearizeChannel(((i >> 8) & 255) / 255.0f);
        float linearizeChannel3 = linearizeChannel((i & 255) / 255.0f);
        float linearizeChannel4 = linearizeChannel(((i2 >> 16) & 255) / 255.0f);
        float linearizeChannel5 = linearizeChannel(((i2 >> 8) & 255) / 255.0f);
        float linearizeChannel6 = linearizeChannel((i2 & 255) / 255.0f);
        float lerp = ColorMath.lerp(((i2 >> 24) & 255) / 255.0f, f2, f, f2);
        float lerp2 = ColorMath.lerp(linearizeChannel4, linearizeChannel, f, linearizeChannel);
        float lerp3 = ColorMath.lerp(linearizeChannel5, linearizeChannel2, f, linearizeChannel2);
        float lerp4 = ColorMath.lerp(linearizeChannel6, linearizeChannel3, f, linearizeChannel3);
        // Every channel is rounded to 0 to 255 and shifted into ARGB order; full intensity in both
        // inputs, 1.0, survives encodeChannel and returns as 255.
        return (Math.round(lerp * 255.0f) << 24) | (Math.round(encodeChannel(lerp2) * 255.0f) << 16) | (Math.round(encodeChannel(lerp3) * 255.0f) << 8) | Math.round(encodeChannel(lerp4) * 255.0f);
    }

    /**
     * An empty collection returns " }".
     */
    public static final String joinLines(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        if (!collection.isEmpty()) {
            // With no limit (-1) and default toString, ["a", "b"] joins to "\na,\nb\n"; trimEnd
            // removes the final newline, and "}," is appended to give "\na,\nb},".
            return StringsKt.trimEnd(CollectionsKt.joinToString(collection, ",\n", "\n", "\n", -1, "...", null)) + "},";
        }
        return " }";
    }

    /**
     * Kotlin's checkNotNullExpressionValue throws NullPointerException when the DAO finds no row,
     * so callers never receive null.
     */
    public static RecycleFile loadRecycleFile(long j) {
        RecycleFileDao recycleFileDao2 = recycleFileDao;
        if (recycleFileDao2 != null) {
            RecycleFile loadRecycleFileById = recycleFileDao2.loadRecycleFileById(j);
            Intrinsics.checkNotNullExpressionValue(loadRecycleFileById, "loadRecycleFileById(...)");
            return loadRecycleFileById;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recycleFileDao");
        throw null;
    }

    /**
     * Compares against Configuration.ORIENTATION_PORTRAIT, which is 1.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == 1;
    }

    /**
     * The recycle row is deleted before anything else, so a missing target DAO fails after the row
     * is gone. typeFile picks the table: 1 hidden file, 2 URL download, 3 image, 4 video, 5 audio;
     * other values are deleted without being restored. Each restored record gets the current time
     * as its move date.
     */
    public static void restoreFromRecycle(RecycleFile recycleFile) {
        RecycleFileDao recycleFileDao2 = recycleFileDao;
        if (recycleFileDao2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycleFileDao");
            throw null;
        }
        recycleFileDao2.delete(recycleFile);
        int typeFile = recycleFile.getTypeFile();
        if (typeFile == 1) {
            HideFile hideFile = new HideFile();
            hideFile.setName(recycleFile.getName());
            hideFile.setBeyondGroupId((int) recycleFile.getBeyondGroupId());
            hideFile.setOldPathUrl(recycleFile.getOldPathUrl());
            hideFile.setNewPathUrl(recycleFile.getNewPathUrl());
            hideFile.setMoveDate(new Date().getTime());
            HideFileDao hideFileDao2 = hideFileDao;
            if (hideFileDao2 != null) {
                hideFileDao2.insert(hideFile);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("hideFileDao");
                throw null;
            }
        } else if (typeFile != 2) {
            if (typeFile == 3) {
                HideImage hideImage = new HideImage();
                hideImage.setBeyondGroupId((int) recycleFile.getBeyondGroupId());
                hideImage.setTitle(recycleFile.getTitle());
                hideImage.setDisplayName(recycleFile.getName());
                hideImage.setMimeType(recycleFile.getMimeType());
                hideImage.setOldPathUrl(recycleFile.getOldPathUrl());
                hideImage.setNewPathUrl(recycleFile.getNewPathUrl());
                hideImage.setSize(recycleFile.getSize());
                hideImage.setMoveDate(new Date().getTime());
                // A grouped image looks up its group by the saved folder name; when none exists, a
                // new group with that name is inserted and the id insert returns becomes the
                // image's group.
                if (hideImage.getBeyondGroupId() > -1) {
                    GroupImageDao groupImageDao2 = groupImageDao;
                    if (groupImageDao2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("groupImageDao");
                        throw null;
                    }
                    GroupImage groupImageByName = groupImageDao2.getGroupImageByName(recycleFile.getFolderNameOrigin());
                    if (groupImageByName != null) {
                        hideImage.setBeyondGroupId((int) groupImageByName.getId());
                    } else {
                        GroupImageDao groupImageDao3 = groupImageDao;
                        if (groupImageDao3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("groupImageDao");
                            throw null;
                        }
                        hideImage.setBeyondGroupId((int) groupImageDao3.insert(new GroupImage(0, recycleFile.getFolderNameOrigin(), ColorMath.currentTime())));
                    }
                }
                HideImageDao hideImageDao2 = hideImageDao;
                if (hideImageDao2 != null) {
                    hideImageDao2.insert(hideImage);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("hideImageDao");
                    throw null;
                }
            } else if (typeFile == 4) {
                HideVideo hideVideo = new HideVideo();
                hideVideo.setBeyondGroupId((int) recycleFile.getBeyondGroupId());
                hideVideo.setTitle(recycleFile.getTitle());
                hideVideo.setAlbum(recycleFile.getAlbum());
                hideVideo.setArtist(recycleFile.getArtist());
                hideVideo.setDuration(recycleFile.getDuration());
                hideVideo.setDisplayName(recycleFile.getName());
                hideVideo.setMimeType(recycleFile.getMimeType());
                hideVideo.setOldPathUrl(recycleFile.getOldPathUrl());
                hideVideo.setNewPathUrl(recycleFile.getNewPathUrl());
                hideVideo.setSize(recycleFile.getSize());
                hideVideo.setMoveDate(new Date().getTime());
                // Video groups are resolved by name the same way, through groupVideoDao.
                if (hideVideo.getBeyondGroupId() > -1) {
                    GroupVideoDao groupVideoDao2 = groupVideoDao;
                    if (groupVideoDao2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("groupVideoDao");
                        throw null;
                    }
                    GroupVideo groupVideoByName = groupVideoDao2.getGroupVideoByName(recycleFile.getFolderNameOrigin());
                    if (groupVideoByName != null) {
                        hideVideo.setBeyondGroupId((int) groupVideoByName.getId());
                    } else {
                        GroupVideoDao groupVideoDao3 = groupVideoDao;
                        if (groupVideoDao3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("groupVideoDao");
                            throw null;
                        }
                        hideVideo.setBeyondGroupId((int) groupVideoDao3.insert(new GroupVideo(0, recycleFile.getFolderNameOrigin(), ColorMath.currentTime())));
                    }
                }
                HideVideoDao hideVideoDao2 = hideVideoDao;
                if (hideVideoDao2 != null) {
                    hideVideoDao2.insert(hideVideo);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("hideVideoDao");
                    throw null;
                }
            } else if (typeFile == 5) {
                HideAudio hideAudio = new HideAudio();
                // Audio keeps the stored group id directly, and its numeric duration becomes a
                // String.
                hideAudio.setBeyondGroupId((int) recycleFile.getBeyondGroupId());
                hideAudio.setTitle(recycleFile.getTitle());
                hideAudio.setAlbum(recycleFile.getAlbum());
                hideAudio.setArtist(recycleFile.getArtist());
                hideAudio.setDuration(String.valueOf(recycleFile.getDuration()));
                hideAudio.setDisplayName(recycleFile.getName());
                hideAudio.setMimeType(recycleFile.getMimeType());
                hideAudio.setOldPathUrl(recycleFile.getOldPathUrl());
                hideAudio.setNewPathUrl(recycleFile.getNewPathUrl());
                hideAudio.setSize(recycleFile.getSize());
                hideAudio.setMoveDate(new Date().getTime());
                HideAudioDao hideAudioDao2 = hideAudioDao;
                if (hideAudioDao2 != null) {
                    hideAudioDao2.insert(hideAudio);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("hideAudioDao");
                    throw null;
                }
            }
        } else {
            // Type 2 is restored as a download whose URL is the old path and whose path is the new
            // path.
            UrlDownload urlDownload = new UrlDownload();
            urlDownload.setUrl(recycleFile.getOldPathUrl());
            urlDownload.setPath(recycleFile.getNewPathUrl());
            UrlDownloadDao urlDownloadDao2 = urlDownloadDao;
            if (urlDownloadDao2 != null) {
                urlDownloadDao2.insert(urlDownload);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("urlDownloadDao");
                throw null;
            }
        }
    }

    /**
     * Tags the view with the owner under view_tree_saved_state_registry_owner; a later lookup with
     * that id on this view returns the same object.
     */
    public static final void setSavedStateOwner(View view, SavedStateRegistryOwner savedStateOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateOwner);
    }

    /**
     * Only stores the time while install_time reads 0, the default for a missing key, so the first
     * non-zero value is kept for good and a 0 argument changes nothing.
     */
    public static void saveInstallTime(Context context, long j) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        if (defaultSharedPreferences.getLong("install_time", 0) == 0) {
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editMe");
            edit.putLong("install_time", j);
            edit.apply();
        }
    }

    /**
     * Always overwrites premium_user; apply() applies the change in memory and saves it to disk in
     * the background.
     */
    public static void setPremiumUser(Context context, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editMe");
        edit.putBoolean("premium_user", z);
        edit.apply();
    }

    /**
     * Produces, but does not insert, a recycle record for a video, adding album, artist and
     * duration to the fields that recyclePhoto copies. A group id of -1 or below leaves the folder
     * name null.
     */
    public static RecycleFile toRecycleFile(VideoItem videoItem) {
        String groupNameById;
        if (videoItem.getBeyondGroupId() > -1) {
            GroupVideoDao groupVideoDao2 = groupVideoDao;
            if (groupVideoDao2 != null) {
                groupNameById = groupVideoDao2.getGroupNameById(videoItem.getBeyondGroupId());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("groupVideoDao");
                throw null;
            }
        } else {
            groupNameById = null;
        }
        RecycleFile recycleFile = new RecycleFile();
        recycleFile.setName(videoItem.getDisplayName());
        recycleFile.setTypeFile(videoItem.getTypeFile());
        recycleFile.setRemoveDate(new Date().getTime());
        recycleFile.setBeyondGroupId(videoItem.getBeyondGroupId());
        recycleFile.setNewPathUrl(videoItem.getPathVideo());
        recycleFile.setOldPathUrl(videoItem.getOldPathVideo());
        recycleFile.setTitle(videoItem.getTitle());
        recycleFile.setAlbum(videoItem.getAlbum());
        recycleFile.setArtist(videoItem.getArtist());
        recycleFile.setMimeType(videoItem.getMimeType());
        recycleFile.setDuration(videoItem.getDuration());
        recycleFile.setSize(videoItem.getSize());
        recycleFile.setFolderNameOrigin(groupNameById);
        return recycleFile;
    }

    // Returns the current process name with ':' replaced by '_', caching the lookup
    public static String getProcessName() {
        String str;
        // The cache stores the name before replacement, so a hit still goes through the ':'
        // replacement below.
        if (!TextUtils.isEmpty(processNameCache)) {
            str = processNameCache;
        } else {
            int i = Build.VERSION.SDK_INT;
            String processName;
            if (i >= 28) {
                try {
                    // Used only from API 28 on; any Throwable here means no name.
                    processName = Application.getProcessName();
                } catch (Throwable th) {
                    processName = null;
                }
            } else {
                processName = null;
            }
            processNameCache = processName;
            if (!TextUtils.isEmpty(processName)) {
                str = processNameCache;
            } else {
                String reflectedName = null;
                try {
                    // When the API call gives nothing, reflection on
                    // ActivityThread.currentProcessName is tried; failures are swallowed and leave
                    // null, which is cached, so the next call retries.
                    Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                    declaredMethod.setAccessible(true);
                    Object invoke = declaredMethod.invoke(null, new Object[0]);
                    if (invoke instanceof String) {
                        reflectedName = (String) invoke;
                    }
                } catch (Throwable th2) {
                }
                processNameCache = reflectedName;
                str = processNameCache;
            }
        }
        // A name like "app:remote" is returned as "app_remote"; an empty or null name is returned
        // as is.
        return !TextUtils.isEmpty(str) && str.contains(":") ? str.replace(":", "_") : str;
    }

    /**
     * Maps 0, 1 and 2 to 1, 2 and 3; any other input returns 1.
     */
    public static int indexToValue(int i) {
        int[] values = {1, 2, 3};
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = values[i2];
            if (i3 == 0) {
                throw null;
            } else if (i3 - 1 == i) {
                return i3;
            }
        }
        return 1;
    }

    /**
     * Fills the DAO statics from the app database. The application calls it once at start, before
     * any recycle-bin action reads them.
     */
    public static void init(Context context) {
        // Calling init again replaces every static with the DAOs of the instance that getInstance
        // returns; urlDownloadDao comes from getUrlDao.
        com.elrelin.caculator.lock.data.AppDatabase db = com.elrelin.caculator.lock.data.AppDatabase.getInstance(context);
        recycleFileDao = db.getRecycleFileDao();
        hideVideoDao = db.getHideVideoDao();
        hideFileDao = db.getHideFileDao();
        hideImageDao = db.getHideImageDao();
        urlDownloadDao = db.getUrlDao();
        hideAudioDao = db.getHideAudioDao();
        groupVideoDao = db.getGroupVideoDao();
        groupImageDao = db.getGroupImageDao();
    }
}
