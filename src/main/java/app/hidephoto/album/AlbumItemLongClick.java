/*
 * Long-click listener shared by several lists, with kind deciding both how the stored adapter and
 * item are cast and what happens. Kinds 0 and 2 forward the item and position to the long-press
 * callback of a photo-mode or video-mode HideAlbumAdapter. Kind 1 passes a RecycleFileExt to a
 * RecycleItemOpener reached through the adapter. Kind 3 opens a bottom dialog of actions for a
 * DownloadRecord in BrowserActivity, while kind 4 and the default enter selection mode in
 * HidePhotoActivity or HideVideoActivity and toggle the pressed item. Every branch returns true,
 * which consumes the long press so that no click follows it.
 */
package app.hidephoto.album;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.files.entity.PhotoAlbumExt;
import com.elrelin.caculator.lock.files.entity.RecycleFileExt;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;
import com.google.android.material.internal.l_2;

import java.util.LinkedList;
import java.util.Objects;

import app.adapter.MultiTypeAdapter;
import app.billing.listeners.MultiTypeCallback;
import app.browser.listeners.BookmarkMenuItemClick;
import app.gallery.ActivityHolder;
import app.listener.MediaItemListener;
import app.recyclebin.RecycleItemOpener;
import app.storage.DownloadRecord;
import app.storage.FaviconDatabase;
import app.video2.AlbumItemClickAction;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import ui.history.MenuAdapter;
import ui.history.SearchFilter;

public final class AlbumItemLongClick implements View.OnLongClickListener {
    /**
     * The item is stored untyped and each kind casts it to the class it expects, so a mismatched
     * kind and item throws ClassCastException.
     */
    public final Object item;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int kind;

    public AlbumItemLongClick(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
	public final boolean onLongClick(View view) {
        int position = this.position;
		Object item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
		switch (this.kind) {
            case 0:
                ((AlbumItemAction) ((HideAlbumAdapter) adapter).onItemLongPress).invoke((PhotoAlbumExt) item, Integer.valueOf(position));
                return true;

            case 1:
            	((RecycleItemOpener) ((l_2) adapter).e).invoke((RecycleFileExt) item, Integer.valueOf(position));
            	return true;
            case 2:
				((AlbumItemClickAction) ((HideAlbumAdapter) adapter).onItemLongPress).invoke((VideoAlbumItem) item, Integer.valueOf(position));
				return true;
            case 3:
				MultiTypeCallback bookmarkViewModel = (MultiTypeCallback) ((MultiTypeAdapter) adapter).source;
				// Calling getClass() throws NullPointerException when the adapter's source is
				// null, so the branch fails before any dialog is built.
				bookmarkViewModel.getClass();
				DownloadRecord downloadRecord = (DownloadRecord) item;
				// The dialog title shows the record's title (read into url). Its address (path) goes
				// to the favicon loader and the item listener.
				String title = downloadRecord.url;
				String url = downloadRecord.path;
				int flags = BrowserActivity.NO_FLAGS;
				BrowserActivity browserActivity = (BrowserActivity) bookmarkViewModel.target;
				// The dialog's whole content is the inflated dialog_menu view, so the title, icon
				// and grid all live in that one view.
				MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(browserActivity);
				View inflate = View.inflate(browserActivity, R.layout.dialog_menu, null);
				TextView textView = (TextView) inflate.findViewById(R.id.menuTitle);
				textView.setText(title);
				FaviconDatabase.loadFaviconInto(browserActivity, inflate, url, R.id.menu_icon, R.drawable.icon_image_broken);
				dialogBuilder.setView(inflate);
				androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
				// show() runs before the window is adjusted; the window is required to be non-null
				// and is pinned to the bottom of the screen.
				dialog.show();
				Window window = dialog.getWindow();
				Objects.requireNonNull(window);
				window.setGravity(Gravity.BOTTOM);
				SearchFilter latestTabMenu = new SearchFilter(browserActivity.getString(R.string.main_menu_new_tabOpen), 0);
				SearchFilter latestTabTitleMenu = new SearchFilter(browserActivity.getString(R.string.main_menu_new_tab), 0);
				SearchFilter latestTabTitleProfileMenu = new SearchFilter(browserActivity.getString(R.string.main_menu_new_tabProfile), 0);
				SearchFilter shareMenu = new SearchFilter(browserActivity.getString(R.string.menu_share_link), 0);
				SearchFilter deleteMenu = new SearchFilter(browserActivity.getString(R.string.menu_delete), 0);
				SearchFilter editBookmarkMenu = new SearchFilter(browserActivity.getString(R.string.menu_edit), 0);
				// Entries are appended at the end, so the grid shows them in the order they are
				// added here.
				LinkedList<SearchFilter> accountList = new LinkedList<>();
				// The edit entry is only offered on the bookmarks and home albums
				if (browserActivity.albumTitle.equals(browserActivity.getString(R.string.album_title_bookmarks)) || browserActivity.albumTitle.equals(browserActivity.getString(R.string.album_title_home))) {
					accountList.add(accountList.size(), latestTabMenu);
					accountList.add(accountList.size(), latestTabTitleMenu);
					accountList.add(accountList.size(), latestTabTitleProfileMenu);
					accountList.add(accountList.size(), shareMenu);
					accountList.add(accountList.size(), deleteMenu);
					accountList.add(accountList.size(), editBookmarkMenu);
				} else {
					accountList.add(accountList.size(), latestTabMenu);
					accountList.add(accountList.size(), latestTabTitleMenu);
					accountList.add(accountList.size(), latestTabTitleProfileMenu);
					accountList.add(accountList.size(), shareMenu);
					accountList.add(accountList.size(), deleteMenu);
				}
				GridView gridView = (GridView) inflate.findViewById(R.id.menu_grid);
				// Orientation 1 is Configuration.ORIENTATION_PORTRAIT: in portrait the entries sit
				// in one column, and in any other orientation they are laid out three across.
				if (browserActivity.getResources().getConfiguration().orientation == 1) {
					gridView.setNumColumns(1);
				} else {
					gridView.setNumColumns(3);
				}
				BaseAdapter gridAdapter = new MenuAdapter(browserActivity, accountList);
				gridView.setAdapter(gridAdapter);
				gridAdapter.notifyDataSetChanged();
				// The grid listener receives the dialog together with the record's address, title
				// and adapter position.
				gridView.setOnItemClickListener(new BookmarkMenuItemClick(browserActivity, dialog, url, title, position));
				return true;
            case 4:
                // The listener is cast to HidePhotoActivity, so this kind works only when that
                // activity is the adapter's listener.
                HidePhotoActivity hidePhotoActivity = (HidePhotoActivity) (MediaItemListener) ((ActivityHolder) adapter).listener;
				hidePhotoActivity.setSelectionMode(true);
				// The activity toggles the item itself; only this one row is refreshed, and then
				// the menu is rebuilt.
				hidePhotoActivity.toggleItemSelection((PhotoItem) item);
				hidePhotoActivity.adapter.notifyItemChanged(position);
				hidePhotoActivity.invalidateOptionsMenu();
				return true;

            default:
                HideVideoActivity hideVideoActivity = (HideVideoActivity) ((ActivityHolder) adapter).listener;
                hideVideoActivity.setSelectionMode(true);
                VideoItem item2 = (VideoItem) item;
                // Flip the enable flag and move selectedCount by one; e.g. with 1 video selected,
                // long-pressing it again gives 0, which disables the actions below.
                if (item2.isEnable()) {
                    item2.setEnable(false);
                    hideVideoActivity.selectedCount--;
                } else {
                    item2.setEnable(true);
                    hideVideoActivity.selectedCount++;
                }
                hideVideoActivity.setActionsEnabled(hideVideoActivity.selectedCount > 0);
                hideVideoActivity.adapter.notifyItemChanged(position);
                hideVideoActivity.invalidateOptionsMenu();
                return true;
        }
    }
}
