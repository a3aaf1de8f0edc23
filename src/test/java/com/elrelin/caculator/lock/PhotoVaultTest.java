package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.UrlDownload;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import album.AlbumModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The photo vault from the home's Photos tile, on image files the test writes to the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {

    /** The device's media store: the image files under shared storage, outside hidden folders. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String[] all = {"_id", "_data", "_display_name", "title", "mime_type", "_size", "bucket_id", "bucket_display_name"};
            MatrixCursor cursor = new MatrixCursor(projection == null ? all : projection);
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            for (File f : files) {
                String bucket = f.getParentFile().getName();
                if (args != null && !args[0].equals(bucket)) continue;
                Object[] values = {(long) f.getPath().hashCode(), f.getPath(), f.getName(), f.getName().replaceAll("\\..*", ""),
                        "image/png", f.length(), (long) f.getParent().hashCode(), bucket};
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (int i = 0; i < all.length; i++) row.add(all[i], values[i]);
            }
            return cursor;
        }

        private static void collect(File dir, List<File> out) {
            File[] children = dir.listFiles();
            if (children == null) return;
            for (File f : children) {
                if (f.getName().startsWith(".")) continue;
                if (f.isDirectory()) collect(f, out);
                else if (f.getName().endsWith(".png")) out.add(f);
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A small PNG written into shared storage, e.g. "DCIM/Camera/a.png". */
    private static File image(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A photo as the vault holds it: its file in the vault folder and its row, in the given album. */
    private static HideImage hidden(int group, String name) throws Exception {
        File file = image(".calculator_lock_dont_delete_me/Photo/." + name + ".lock");
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        String old = new File(dcim, name).getPath();
        HideImage row = new HideImage(group, name, name, "image/png", old, file.getPath(), file.length(), System.currentTimeMillis());
        row.setId(Host.background(() -> AppDatabase.getInstance(Host.app()).getHideImageDao().insert(row)));
        return row;
    }

    private static int album(String name) throws Exception {
        return (int) (long) Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupImageDao().insert(new GroupImage(0, name, 1L)));
    }

    /** The vault home. The database, the folder cache and the chosen folder outlive a test in this process: they start empty. */
    private static MainActivity vault() throws Exception {
        MainActivity home = Host.vault();
        Host.background(() -> {
            AppDatabase.getInstance(home).clearAllTables();
            return null;
        });
        state.AppStateHelper.saveGroupId(-1);
        ImageGroupManager.getInstance().groups.clear();
        return home;
    }

    /** The album list from the home's Photos tile, once its albums are loaded. */
    private static PhotoAlbumActivity albums(MainActivity home) {
        home.findViewById(R.id.tile_photo).performClick();
        PhotoAlbumActivity albums = Host.open(shadowOf(home).getNextStartedActivity());
        Host.waitFor(() -> albums.findViewById(R.id.list_album).getVisibility() == View.VISIBLE
                || albums.findViewById(R.id.ll_no_item).getVisibility() == View.VISIBLE);
        return albums;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void albumListShowsDefaultDownloadAndMadeAlbumsWithCountAndPreview() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        MainActivity home = vault();
        for (int i = 0; i < 7; i++) hidden(-1, "d" + i + ".png");
        File download = image(".calculator_lock_dont_delete_me/Download/web.png");
        Host.background(() -> AppDatabase.getInstance(Host.app()).getUrlDao().insert(new UrlDownload("http://127.0.0.1/web.png", download.getPath())));
        int trips = album("Trips");
        hidden(trips, "t.png");

        PhotoAlbumActivity albums = albums(home);
        Host.waitFor(() -> albums.defaultAlbum.getAlbumSize() > 0);
        assertEquals(7, albums.defaultAlbum.getAlbumSize());
        assertEquals(1, albums.downloadAlbum.getAlbumSize());
        assertEquals(1, albums.items.size());
        RecyclerView list = albums.findViewById(R.id.list_album);
        RecyclerView preview = row(list, 0).itemView.findViewById(R.id.rcl_image);
        assertEquals(5, preview.getAdapter().getItemCount());
        assertEquals("2 +", ((TextView) row(preview, 4).itemView.findViewById(R.id.tv_count_photo)).getText().toString());
        assertEquals("Trips", ((TextView) row(list, 2).itemView.findViewById(R.id.text_view_album_name)).getText().toString());
        assertTrue(row(list, 1).itemView.getLayoutParams().height != 0);
    }

    @Test
    public void hidingMovesPickedPhotosIntoTheVault() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        File a = image("DCIM/Camera/a.png");
        File b = image("DCIM/Camera/b.png");
        File c = image("DCIM/Camera/c.png");
        image("Pictures/p.png");
        PhotoAlbumActivity albums = albums(vault());
        albums.findViewById(R.id.hide_btn_add).performClick();
        AlbumSelectActivity folders = Host.open(shadowOf(albums).getNextStartedActivity());
        Host.waitFor(() -> folders.albums.size() == 2);
        RecyclerView folderList = folders.findViewById(R.id.rcl_album);
        int camera = ((AlbumModel) folders.albums.get(0)).name.equals("Camera") ? 0 : 1;
        row(folderList, camera).itemView.performClick();

        Intent pick = shadowOf(folders).getNextStartedActivity();
        AddPhotoHideActivity picker = Host.open(pick);
        Host.waitFor(() -> picker.photos.size() == 3);
        picker.findViewById(R.id.fl_hide).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView photos = picker.findViewById(R.id.rcl_image);
        for (int i = 0; i < 3; i++) {
            if (!((ImageModelExt) picker.photos.get(i)).getPath().equals(c.getPath())) row(photos, i).itemView.performClick();
        }
        picker.findViewById(R.id.fl_hide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_options_ok).performClick();
        Host.waitFor(picker::isFinishing);
        shadowOf(folders).receiveResult(pick, Activity.RESULT_OK, null);

        List<HideImage> rows = Host.background(() -> AppDatabase.getInstance(Host.app()).getHideImageDao().loadHideImageByBeyondGroupId(-1));
        assertEquals(2, rows.size());
        for (HideImage row : rows) {
            assertTrue(row.getOldPathUrl().equals(a.getPath()) || row.getOldPathUrl().equals(b.getPath()));
            assertFalse(new File(row.getOldPathUrl()).exists());
            assertTrue(new File(row.getNewPathUrl()).exists());
        }
        assertTrue(c.exists());
        HidePhotoActivity album = Host.open(shadowOf(folders).getNextStartedActivity());
        Host.waitFor(() -> album.photoList.size() == 2);
    }

    @Test
    public void albumsAreMadeRenamedAndDeletedIntoTheRecycleBin() throws Exception {
        MainActivity home = vault();
        hidden(-1, "one.png");
        hidden(-1, "two.png");
        PhotoAlbumActivity albums = albums(home);
        row(albums.findViewById(R.id.list_album), 0).itemView.performClick();
        HidePhotoActivity grid = Host.open(shadowOf(albums).getNextStartedActivity());
        Host.waitFor(() -> grid.photoList.size() == 2);
        shadowOf(grid).clickMenuItem(R.id.action_select);
        row(grid.findViewById(R.id.hide_view_list), 0).itemView.performClick();
        grid.findViewById(R.id.frMove).performClick();
        Host.idle(1);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcl_folder), 0).itemView.performClick();
        Host.idle(1);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_folder_name)).setText("Trips");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> grid.photoList.size() == 1);
        GroupImage trips = Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupImageDao().getGroupImageByName("Trips"));
        assertEquals(1, Host.background(() -> AppDatabase.getInstance(Host.app()).getHideImageDao().getAllCountGroupId((int) trips.getId())).intValue());

        PhotoAlbumActivity again = albums(home);
        Host.waitFor(() -> again.items.size() == 1);
        row(again.findViewById(R.id.list_album), 2).itemView.performClick();
        HidePhotoActivity tripsGrid = Host.open(shadowOf(again).getNextStartedActivity());
        tripsGrid.findViewById(R.id.img_rename).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_rename)).setText("Holidays");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> "Holidays".equals(((TextView) tripsGrid.findViewById(R.id.file_hide_txt_title)).getText().toString()));
        assertEquals("Holidays", Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupImageDao().getGroupNameById(trips.getId())));

        PhotoAlbumActivity last = albums(home);
        Host.waitFor(() -> last.items.size() == 1);
        shadowOf(last).clickMenuItem(R.id.action_edit);
        row(last.findViewById(R.id.list_album), 2).itemView.performClick();
        shadowOf(last).clickMenuItem(R.id.action_delete);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_recycle)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> last.items.isEmpty());
        AppDatabase db = AppDatabase.getInstance(Host.app());
        assertEquals(null, Host.background(() -> db.getGroupImageDao().getGroupImageByName("Holidays")));
        List<RecycleFile> bin = Host.background(() -> db.getRecycleFileDao().loadAllRecycleFiles());
        assertEquals(1, bin.size());
        assertTrue(new File(bin.get(0).getNewPathUrl()).exists());
        assertEquals(1, Host.background(() -> db.getHideImageDao().loadAllHideImages()).size());
    }

    /** Selects the grid's photos at the given positions. */
    private static void select(HidePhotoActivity grid, int... positions) {
        shadowOf(grid).clickMenuItem(R.id.action_select);
        for (int p : positions) row(grid.findViewById(R.id.hide_view_list), p).itemView.performClick();
    }

    @Test
    public void anAlbumsPhotosAreUnhiddenMovedAndDeleted() throws Exception {
        MainActivity home = vault();
        List<HideImage> rows = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png", "c.png", "d.png"}) rows.add(hidden(-1, name));
        int trips = album("Trips");
        hidden(trips, "t.png");
        PhotoAlbumActivity albums = albums(home);
        row(albums.findViewById(R.id.list_album), 0).itemView.performClick();
        HidePhotoActivity grid = Host.open(shadowOf(albums).getNextStartedActivity());
        Host.waitFor(() -> grid.photoList.size() == 4);

        select(grid, 0, 1);
        grid.findViewById(R.id.frRecovery).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> grid.photoList.size() == 2);
        AppDatabase db = AppDatabase.getInstance(Host.app());
        int back = 0;
        for (HideImage row : rows) {
            if (new File(row.getOldPathUrl()).exists()) {
                back++;
                assertFalse(new File(row.getNewPathUrl()).exists());
                assertEquals(null, Host.background(() -> db.getHideImageDao().loadHideImageById((int) row.getId())));
            }
        }
        assertEquals(2, back);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf((android.app.Application) Host.app()).getBroadcastIntents().get(0).getAction());

        select(grid, 0);
        Host.waitFor(() -> grid.photoItems.size() == 1);
        grid.findViewById(R.id.frMove).performClick();
        Host.idle(1);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcl_folder), 1).itemView.performClick();
        Host.waitFor(() -> grid.photoList.size() == 1);
        assertEquals(2, Host.background(() -> db.getHideImageDao().getAllCountGroupId(trips)).intValue());

        select(grid, 0);
        grid.findViewById(R.id.frDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> grid.photoList.isEmpty());
        List<RecycleFile> bin = Host.background(() -> db.getRecycleFileDao().loadAllRecycleFiles());
        assertEquals(1, bin.size());
        assertTrue(new File(bin.get(0).getNewPathUrl()).exists());
        assertEquals(0, Host.background(() -> db.getHideImageDao().getAllCountGroupId(-1)).intValue());
    }

    @Test
    public void theViewerSwipesSharesInformsUnhidesMovesAndDeletes() throws Exception {
        MainActivity home = vault();
        List<HideImage> rows = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png", "c.png", "d.png"}) rows.add(hidden(-1, name));
        int trips = album("Trips");
        hidden(trips, "t.png");
        PhotoAlbumActivity albums = albums(home);
        row(albums.findViewById(R.id.list_album), 0).itemView.performClick();
        HidePhotoActivity grid = Host.open(shadowOf(albums).getNextStartedActivity());
        Host.waitFor(() -> grid.photoList.size() == 4);
        row(grid.findViewById(R.id.hide_view_list), 0).itemView.performClick();
        PhotoViewActivity viewer = Host.open(shadowOf(grid).getNextStartedActivity());
        Host.waitFor(() -> viewer.photos.size() == 4);

        ((ViewPager) viewer.findViewById(R.id.vp_photo)).setCurrentItem(1);
        PhotoItem second = (PhotoItem) viewer.photos.get(1);
        assertEquals(second.getDisplayName(), ((TextView) viewer.findViewById(R.id.file_hide_txt_title)).getText().toString());
        shadowOf(viewer).clickMenuItem(R.id.info);
        assertEquals(second.getOldPathPhoto(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_original)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        viewer.findViewById(R.id.frShare).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        viewer.findViewById(R.id.frRecovery).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> viewer.photos.size() == 3);
        assertTrue(new File(second.getOldPathPhoto()).exists());
        PhotoItem moved = (PhotoItem) viewer.photos.get(viewer.position);
        Host.waitFor(() -> viewer.folders.size() == 1);
        viewer.findViewById(R.id.frMove).performClick();
        Host.idle(1);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcl_folder), 1).itemView.performClick();
        Host.waitFor(() -> viewer.photos.size() == 2);
        AppDatabase db = AppDatabase.getInstance(Host.app());
        assertEquals(trips, Host.background(() -> db.getHideImageDao().loadHideImageById((int) moved.getId())).getBeyondGroupId());
        viewer.findViewById(R.id.frDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> viewer.photos.size() == 1);
        assertEquals(1, Host.background(() -> db.getRecycleFileDao().loadAllRecycleFiles()).size());
        assertEquals(1, Host.background(() -> db.getHideImageDao().getAllCountGroupId(-1)).intValue());
    }

    /** Types a new folder's name into the folder sheet the view opens. */
    private static void newFolder(View folderButton, String name) {
        folderButton.performClick();
        Host.idle(1);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcl_folder), 0).itemView.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_folder_name)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
    }

    @Test
    public void pickersMakeNewFoldersRefuseTakenNamesAndHideWhatWasPickedInEachAlbum() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        File a = image("DCIM/Camera/a.png");
        File p = image("Pictures/p.png");
        MainActivity home = vault();
        hidden(-1, "d.png");
        PhotoAlbumActivity albums = albums(home);
        row(albums.findViewById(R.id.list_album), 0).itemView.performClick();
        HidePhotoActivity grid = Host.open(shadowOf(albums).getNextStartedActivity());
        grid.findViewById(R.id.hide_btn_add).performClick();
        Intent add = shadowOf(grid).getNextStartedActivity();
        AlbumSelectActivity folders = Host.open(add);
        Host.waitFor(() -> folders.albums.size() == 2);
        newFolder(folders.findViewById(R.id.fl_folder), "Pets");
        Host.waitFor(() -> folders.getHideToFolderMessage("Pets").equals(((TextView) folders.findViewById(R.id.txt_title_folder)).getText().toString()));
        GroupImage pets = Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupImageDao().getGroupImageByName("Pets"));
        assertEquals(pets.getId(), folders.selectedGroupId);

        for (int i = 0; i < 2; i++) {
            row(folders.findViewById(R.id.rcl_album), i).itemView.performClick();
            Intent pick = shadowOf(folders).getNextStartedActivity();
            AddPhotoHideActivity picker = Host.open(pick);
            Host.waitFor(() -> picker.photos.size() == 1);
            if (i == 0) {
                newFolder(picker.findViewById(R.id.fl_folder), "Pets");
                Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
                assertEquals(picker.getString(R.string.group_is_exists), ShadowToast.getTextOfLatestToast());
            }
            row(picker.findViewById(R.id.rcl_image), 0).itemView.performClick();
            picker.finish();
            shadowOf(folders).receiveResult(pick, Activity.RESULT_CANCELED, null);
        }
        assertEquals(folders.getString(R.string.hide) + " (2)", ((TextView) folders.findViewById(R.id.txt_countHide)).getText().toString());
        folders.findViewById(R.id.fl_hide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_options_ok).performClick();
        Host.waitFor(folders::isFinishing);
        assertEquals(2, Host.background(() -> AppDatabase.getInstance(Host.app()).getHideImageDao().getAllCountGroupId((int) pets.getId())).intValue());
        assertFalse(a.exists() || p.exists());
        shadowOf(grid).receiveResult(add, Activity.RESULT_OK, shadowOf(folders).getResultIntent());
        Host.waitFor(() -> grid.photoList.size() == 2);
        assertEquals(pets.getId(), grid.groupId);
        assertEquals(1, Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupImageDao().loadAllGroupImage()).size());
    }

    @Test
    public void deletingAlbumsRestoresOrRecyclesEachPhotoOnce() throws Exception {
        MainActivity home = vault();
        int kept = album("Kept");
        int binned = album("Binned");
        List<HideImage> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            rows.add(hidden(kept, "k" + i + ".png"));
            hidden(binned, "b" + i + ".png");
        }
        for (boolean restore : new boolean[]{false, true}) {
            PhotoAlbumActivity albums = albums(home);
            Host.waitFor(() -> albums.items.size() == (restore ? 1 : 2));
            shadowOf(albums).clickMenuItem(R.id.action_edit);
            row(albums.findViewById(R.id.list_album), restore ? 2 : 3).itemView.performClick();
            shadowOf(albums).clickMenuItem(R.id.action_delete);
            ((RadioButton) ShadowDialog.getLatestDialog().findViewById(restore ? R.id.rb_unhide : R.id.rb_recycle)).setChecked(true);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
            Host.waitFor(() -> albums.items.size() == (restore ? 0 : 1));
        }
        AppDatabase db = AppDatabase.getInstance(Host.app());
        assertEquals(2, Host.background(() -> db.getRecycleFileDao().loadAllRecycleFiles()).size());
        assertTrue(Host.background(() -> db.getHideImageDao().loadAllHideImages()).isEmpty());
        assertTrue(Host.background(() -> db.getGroupImageDao().loadAllGroupImage()).isEmpty());
        for (HideImage row : rows) assertTrue(new File(row.getOldPathUrl()).exists());
    }

    @Test
    public void downloadsOnlyGoToTheRecycleBinAndTakenAlbumNamesAreRefused() throws Exception {
        MainActivity home = vault();
        File download = image(".calculator_lock_dont_delete_me/Download/web.png");
        AppDatabase db = AppDatabase.getInstance(Host.app());
        Host.background(() -> db.getUrlDao().insert(new UrlDownload("http://127.0.0.1/web.png", download.getPath())));
        hidden(album("Trips"), "t.png");
        hidden(album("Pets"), "p.png");
        PhotoAlbumActivity albums = albums(home);
        Host.waitFor(() -> albums.items.size() == 2);
        row(albums.findViewById(R.id.list_album), 1).itemView.performClick();
        HidePhotoActivity downloads = Host.open(shadowOf(albums).getNextStartedActivity());
        Host.waitFor(() -> downloads.photoList.size() == 1);
        assertEquals(View.INVISIBLE, downloads.findViewById(R.id.frMove).getVisibility());
        assertEquals(View.INVISIBLE, downloads.findViewById(R.id.frRecovery).getVisibility());
        assertEquals(View.GONE, downloads.findViewById(R.id.hide_btn_add).getVisibility());
        select(downloads, 0);
        downloads.findViewById(R.id.frDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> downloads.photoList.isEmpty());
        assertTrue(Host.background(() -> db.getUrlDao().getListUrl()).isEmpty());
        assertEquals(2, Host.background(() -> db.getRecycleFileDao().loadAllRecycleFiles()).get(0).getTypeFile());

        row(albums.findViewById(R.id.list_album), 2).itemView.performClick();
        HidePhotoActivity grid = Host.open(shadowOf(albums).getNextStartedActivity());
        String name = ((TextView) grid.findViewById(R.id.file_hide_txt_title)).getText().toString();
        String other = name.equals("Trips") ? "Pets" : "Trips";
        for (String taken : new String[]{name, other}) {
            grid.findViewById(R.id.img_rename).performClick();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_rename)).setText(taken);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
            Host.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(grid.getString(taken.equals(name) ? R.string.message_same_name : R.string.folder_has_been_created), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        assertEquals(name, ((TextView) grid.findViewById(R.id.file_hide_txt_title)).getText().toString());
        assertEquals(2, Host.background(() -> db.getGroupImageDao().loadAllGroupImage()).size());
    }
}
