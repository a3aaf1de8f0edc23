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
import com.elrelin.calculator.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        String old = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name).getPath();
        HideImage row = new HideImage(group, name, name, "image/png", old, file.getPath(), file.length(), System.currentTimeMillis());
        row.setId(Host.background(() -> AppDatabase.getInstance(Host.app()).getHideImageDao().insert(row)));
        return row;
    }

    private static int album(String name) throws Exception {
        return (int) (long) Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupImageDao().insert(new GroupImage(0, name, 1L)));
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
        MainActivity home = Host.vault();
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
        PhotoAlbumActivity albums = albums(Host.vault());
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
        MainActivity home = Host.vault();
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
}
