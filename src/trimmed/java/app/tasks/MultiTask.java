package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ads.util.ColorMath;

import app.adapter.MultiTypeAdapter;
import app.bridge.CallbackTask;
import app.browser.DispatchHolder;
import app.browser2.AlbumRegistry;
import app.browser2.AlbumViewSource;
import app.prefs.AppStateHelper;
import app.storage.DownloadRecord;
import app.storage.FaviconDatabase;
import app.video.callbacks.AddVideoHideCallback;
import app.video.callbacks.AlbumVideoCallback;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.browser.view.NinjaWebView;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.utils.VideoLibrary;
import com.elrelin.calculator.lock.R;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import keyboard.KeyboardUtils;

/**
 * One Runnable that dispatches on mode. target and payload are cast differently per mode, so
 * pairing a mode with the wrong objects fails with ClassCastException when run. This copy holds the
 * app's modes: 4 refill a browser list page, 5 close a tab, 6/7 make a video folder from a picker,
 * 12 drop favicons of sites no longer kept, 13 focus a field with the keyboard, 14 the App Set ID
 * timeout of the consent flow.
 */
public final class MultiTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;

    public MultiTask(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 4:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                ArrayList arrayList = browserActivity.pageItems;
                // The list is refilled in place, and the adapter is pointed at that same list.
                arrayList.clear();
                arrayList.addAll((AbstractList) this.payload);
                MultiTypeAdapter listAdapter = browserActivity.pageAdapter;
                listAdapter.items = arrayList;
                listAdapter.notifyDataSetChanged();
                return;
            case 5:
                BrowserActivity browserActivity2 = (BrowserActivity) this.target;
                AlbumViewSource currentController = browserActivity2.webView;
                AlbumViewSource removedController = (AlbumViewSource) this.payload;
                // Closing the current tab falls back to its predecessor.
                if (removedController == currentController) {
                    currentController = ((NinjaWebView) removedController).getPredecessor();
                }
                browserActivity2.albumContainer.removeView(removedController.getAlbumView());
                LinkedList linkedList = AlbumRegistry.albums;
                // The index is taken before removal. If the fallback is gone, the tab that moved
                // into that slot is shown, clamped to the last one. Example: with 3 tabs, closing
                // index 2 leaves size 2, so index 1 is shown.
                int indexOf = linkedList.indexOf(removedController);
                AlbumRegistry.removeAlbum(removedController);
                if (currentController != null && linkedList.indexOf(currentController) != -1) {
                    browserActivity2.showAlbum((NinjaWebView) currentController);
                    return;
                }
                if (indexOf >= linkedList.size()) {
                    indexOf = linkedList.size() - 1;
                }
                browserActivity2.showAlbum((NinjaWebView) AlbumRegistry.getAlbum(indexOf));
                return;
            case 6:
                AddVideoHideActivity addVideoHideActivity = (AddVideoHideActivity) this.target;
                // A duplicate group name only shows a message; no group is inserted.
                if (((GroupVideoDao) addVideoHideActivity.loadHelper.second).isExistsGroupName((String) this.payload)) {
                    addVideoHideActivity.showToast(addVideoHideActivity.getString(R.string.group_is_exists));
                    return;
                }
                long groupId = (int) addVideoHideActivity.loadHelper.insertVideo(new GroupVideo(0, (String) this.payload, ColorMath.currentTime()));
                AppStateHelper.setCurrentVideoAlbum(groupId);
                addVideoHideActivity.albumId = groupId;
                VideoLibrary instance = VideoLibrary.getInstance();
                AddVideoHideCallback callback = new AddVideoHideCallback(addVideoHideActivity, 1);
                instance.getClass();
                VideoLibrary.loadGroupsAsync(addVideoHideActivity, callback);
                return;
            case 7:
                AlbumVideoActivity albumVideoActivity = (AlbumVideoActivity) this.target;
                if (((GroupVideoDao) albumVideoActivity.loadHelper.second).isExistsGroupName((String) this.payload)) {
                    albumVideoActivity.showToast(albumVideoActivity.getString(R.string.group_is_exists));
                    return;
                }
                long albumGroupId = (int) albumVideoActivity.loadHelper.insertVideo(new GroupVideo(0, (String) this.payload, ColorMath.currentTime()));
                AppStateHelper.setCurrentVideoAlbum(albumGroupId);
                albumVideoActivity.albumId = albumGroupId;
                VideoLibrary albumInstance = VideoLibrary.getInstance();
                AlbumVideoCallback albumCallback = new AlbumVideoCallback(albumVideoActivity, 2);
                albumInstance.getClass();
                VideoLibrary.loadGroupsAsync(albumVideoActivity, albumCallback);
                return;
            case 12:
                // Remove cached favicons whose domain no longer matches any stored record.
                FaviconDatabase faviconDb = (FaviconDatabase) this.target;
                BrowserActivity browserActivity3 = (BrowserActivity) this.payload;
                ArrayList<String> domains;
                synchronized (faviconDb) {
                    SQLiteDatabase readableDatabase = faviconDb.getReadableDatabase();
                    ArrayList<String> loaded = new ArrayList<>();
                    Cursor cursor = readableDatabase.query("Favicon", new String[]{"domain", "image"}, null, null, null, null, null);
                    // For an empty table moveToFirst fails and isAfterLast is true, so the loop
                    // does not run.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        loaded.add(cursor.getString(0));
                        cursor.moveToNext();
                    }
                    cursor.close();
                    readableDatabase.close();
                    domains = loaded;
                }
                new FaviconDatabase(browserActivity3, "browser.db", null, 1, 1);
                ArrayList records = new ArrayList();
                DispatchHolder recordAction = new DispatchHolder(browserActivity3);
                recordAction.openDatabase(false);
                records.addAll(recordAction.getBookmarks(browserActivity3, false, 0L));
                records.addAll(recordAction.getStartSites(browserActivity3));
                records.addAll(recordAction.getHistory());
                recordAction.closeDatabase();
                // A favicon is deleted when no record's derived value equals its domain. This is a
                // linear scan per domain, about domains times records comparisons.
                for (String domain : domains) {
                    boolean found = false;
                    Iterator it = records.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (Objects.equals(KeyboardUtils.getDomain(((DownloadRecord) it.next()).path), domain)) {
                                found = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!found) {
                        synchronized (faviconDb) {
                            // Each deletion opens and closes its own writable database under the
                            // same lock used for reading.
                            SQLiteDatabase writableDatabase = faviconDb.getWritableDatabase();
                            writableDatabase.delete("Favicon", "domain = ?", new String[]{domain.trim()});
                            writableDatabase.close();
                        }
                    }
                }
                return;
            case 13:
                View view = (View) this.target;
                // The keyboard is only requested if focus was taken. Flag 1 is SHOW_IMPLICIT.
                if (view.requestFocus()) {
                    ((InputMethodManager) ((BrowserActivity) this.payload).getSystemService("input_method")).showSoftInput(view, 1);
                    return;
                }
                return;
            case 14:
                // Only the first path to flip the flag completes the callback. If the flag is
                // already true, this timeout does nothing.
                if (((AtomicBoolean) this.target).compareAndSet(false, true)) {
                    Log.w("GMAConsentManager", "App Set ID lookup timed out; continuing without consent sync id.");
                    ((CallbackTask) this.payload).showConsentForm(null);
                    return;
                }
                return;
        }
    }

}
