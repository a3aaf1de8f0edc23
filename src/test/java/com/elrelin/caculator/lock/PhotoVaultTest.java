package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.calculator.lock.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** The photo vault from the home's Photos tile, on image files the test writes to the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {

    /** The device's media store: the PNG files under shared storage, outside hidden folders. */
    public static class Media extends ContentProvider {
        static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "mime_type", "_size", "bucket_id", "bucket_display_name"};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
            scan(Environment.getExternalStorageDirectory(), args, cursor);
            return cursor;
        }

        private static void scan(File dir, String[] bucket, MatrixCursor out) {
            for (File f : dir.listFiles()) {
                if (f.getName().startsWith(".")) continue;
                if (f.isDirectory()) scan(f, bucket, out);
                if (!f.getName().endsWith(".png") || bucket != null && !bucket[0].equals(dir.getName())) continue;
                Object[] values = {(long) f.getPath().hashCode(), f.getPath(), f.getName(), f.getName().replace(".png", ""),
                        "image/png", f.length(), (long) dir.getPath().hashCode(), dir.getName()};
                MatrixCursor.RowBuilder row = out.newRow();
                for (int i = 0; i < COLUMNS.length; i++) row.add(COLUMNS[i], values[i]);
            }
        }

        @Override
        public boolean onCreate() {
            return true;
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

    private static <T> T db(Function<AppDatabase, T> query) throws Exception {
        return Host.background(() -> query.apply(AppDatabase.getInstance(Host.app())));
    }

    /** A photo as the vault holds it, hidden from DCIM: its file in the vault folder and its row, in the album. */
    private static HideImage hidden(int album, String name) throws Exception {
        File file = image(".calculator_lock_dont_delete_me/Photo/." + name + ".lock");
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        String old = new File(dcim, name).getPath();
        HideImage row = new HideImage(album, name, name, "image/png", old, file.getPath(), file.length(), System.currentTimeMillis());
        row.setId(db(d -> d.getHideImageDao().insert(row)));
        return row;
    }

    private static int album(String name) throws Exception {
        return (int) (long) db(d -> d.getGroupImageDao().insert(new GroupImage(0, name, 1L)));
    }

    /** The vault home. The database, the folder cache and the chosen folder outlive a test in this process: they start empty. */
    private static MainActivity vault() throws Exception {
        MainActivity home = Host.vault();
        db(d -> {
            d.clearAllTables();
            return null;
        });
        state.AppStateHelper.saveGroupId(-1);
        ImageGroupManager.getInstance().groups.clear();
        return home;
    }

    /** The album list from the home's Photos tile. */
    private static PhotoAlbumActivity albums(MainActivity home) {
        home.findViewById(R.id.tile_photo).performClick();
        return next(home);
    }

    /**
     * The album list's row at the position, once the load is done and the row can be tapped: a row
     * laid out before the load reached the adapter shows its album empty, with no height and no click.
     */
    private static RecyclerView.ViewHolder loaded(PhotoAlbumActivity albums, BooleanSupplier done, int position) {
        View list = albums.findViewById(R.id.list_album);
        Host.waitFor(() -> done.getAsBoolean() && row(list, position).itemView.hasOnClickListeners());
        return row(list, position);
    }

    /** Opens the screen the activity started last. */
    private static <T extends Activity> T next(Activity from) {
        return Host.open(shadowOf(from).getNextStartedActivity());
    }

    private static RecyclerView.ViewHolder row(View list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position);
    }

    /** Clicks the view the latest dialog holds. */
    private static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static void type(int id, String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** Opens the folder sheet with the button and taps a row (0 is "new folder"). */
    private static void sheet(View button, int position) {
        button.performClick();
        Host.idle(1);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcl_folder), position).itemView.performClick();
    }

    private static void newFolder(View button, String name) {
        sheet(button, 0);
        type(R.id.edt_folder_name, name);
        tap(R.id.tvOke);
    }

    /** Opens the Default album's grid from the album list. */
    private static HidePhotoActivity defaultAlbum(MainActivity home, int photos) {
        PhotoAlbumActivity albums = albums(home);
        loaded(albums, () -> albums.defaultAlbum.getAlbumSize() == photos, 0).itemView.performClick();
        HidePhotoActivity grid = next(albums);
        Host.waitFor(() -> grid.photoList.size() == photos);
        return grid;
    }

    /** Enters the grid's selection mode and selects the photos at the positions. */
    private static void select(HidePhotoActivity grid, int... positions) {
        shadowOf(grid).clickMenuItem(R.id.action_select);
        for (int p : positions) row(grid.findViewById(R.id.hide_view_list), p).itemView.performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void albumListShowsDefaultDownloadAndMadeAlbumsWithCountAndPreview() throws Exception {
        MainActivity home = vault();
        for (int i = 0; i < 7; i++) hidden(-1, i + ".png");
        File web = image(".calculator_lock_dont_delete_me/Download/web.png");
        db(d -> d.getUrlDao().insert(new UrlDownload("http://127.0.0.1/web.png", web.getPath())));
        hidden(album("Trips"), "t.png");

        PhotoAlbumActivity albums = albums(home);
        loaded(albums, () -> albums.items.size() == 1, 1);
        assertEquals(7, albums.defaultAlbum.getAlbumSize());
        assertEquals(1, albums.downloadAlbum.getAlbumSize());
        View list = albums.findViewById(R.id.list_album);
        RecyclerView preview = row(list, 0).itemView.findViewById(R.id.rcl_image);
        // The default album's preview loads off the main thread.
        Host.waitFor(() -> preview.getAdapter() != null && preview.getAdapter().getItemCount() == 5);
        assertEquals("2 +", text(row(preview, 4).itemView.findViewById(R.id.tv_count_photo)));
        assertTrue(row(list, 1).itemView.getLayoutParams().height != 0);
        assertEquals("Trips", text(row(list, 2).itemView.findViewById(R.id.text_view_album_name)));

        // A reload reads on its own thread (here the caller's) and leaves the albums the list shows
        // to the main thread, where the adapter hears of them.
        hidden(album("Walks"), "w.png");
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            Host.background(() -> {
                albums.refreshAlbums();
                return null;
            });
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        assertEquals(1, albums.items.size());
        loaded(albums, () -> albums.items.size() == 2, 3);
    }

    @Test
    public void albumsAreMadeRenamedAndDeletedIntoTheRecycleBin() throws Exception {
        MainActivity home = vault();
        hidden(-1, "one.png");
        hidden(-1, "two.png");
        HidePhotoActivity grid = defaultAlbum(home, 2);
        select(grid, 0);
        newFolder(grid.findViewById(R.id.frMove), "Trips");
        Host.waitFor(() -> grid.photoList.size() == 1);
        long trips = db(d -> d.getGroupImageDao().getGroupImageByName("Trips")).getId();
        assertEquals(1, (int) db(d -> d.getHideImageDao().getAllCountGroupId((int) trips)));

        PhotoAlbumActivity albums = albums(home);
        loaded(albums, () -> albums.items.size() == 1, 2).itemView.performClick();
        HidePhotoActivity tripsGrid = next(albums);
        tripsGrid.findViewById(R.id.img_rename).performClick();
        type(R.id.edt_rename, "Holidays");
        tap(R.id.tvOke);
        Host.waitFor(() -> "Holidays".equals(text(tripsGrid.findViewById(R.id.file_hide_txt_title))));
        assertEquals("Holidays", db(d -> d.getGroupImageDao().getGroupNameById(trips)));

        PhotoAlbumActivity last = albums(home);
        Host.waitFor(() -> last.items.size() == 1);
        shadowOf(last).clickMenuItem(R.id.action_edit);
        row(last.findViewById(R.id.list_album), 2).itemView.performClick();
        shadowOf(last).clickMenuItem(R.id.action_delete);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_recycle)).setChecked(true);
        tap(R.id.tvOke);
        Host.waitFor(() -> last.items.isEmpty());
        assertNull(db(d -> d.getGroupImageDao().getGroupImageByName("Holidays")));
        List<RecycleFile> bin = db(d -> d.getRecycleFileDao().loadAllRecycleFiles());
        assertEquals(1, bin.size());
        assertTrue(new File(bin.get(0).getNewPathUrl()).exists());
        assertEquals(1, db(d -> d.getHideImageDao().loadAllHideImages()).size());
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
        AlbumSelectActivity folders = next(albums);
        Host.waitFor(() -> folders.albums.size() == 2);
        int camera = "Camera".equals(text(row(folders.findViewById(R.id.rcl_album), 0).itemView.findViewById(R.id.text_view_album_name))) ? 0 : 1;
        row(folders.findViewById(R.id.rcl_album), camera).itemView.performClick();
        Intent pick = shadowOf(folders).getNextStartedActivity();
        AddPhotoHideActivity picker = Host.open(pick);
        Host.waitFor(() -> picker.photos.size() == 3);
        picker.findViewById(R.id.fl_hide).performClick();
        assertEquals(picker.getString(R.string.media_notice_hide_photo), text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)));

        for (int i = 0; i < 3; i++) {
            if (!((ImageModelExt) picker.photos.get(i)).getPath().equals(c.getPath())) row(picker.findViewById(R.id.rcl_image), i).itemView.performClick();
        }
        picker.findViewById(R.id.fl_hide).performClick();
        tap(R.id.tv_options_ok);
        Host.waitFor(picker::isFinishing);
        shadowOf(folders).receiveResult(pick, Activity.RESULT_OK, null);
        List<HideImage> rows = db(d -> d.getHideImageDao().loadHideImageByBeyondGroupId(-1));
        assertEquals(2, rows.size());
        for (HideImage row : rows) {
            assertTrue(row.getOldPathUrl().equals(a.getPath()) || row.getOldPathUrl().equals(b.getPath()));
            assertFalse(new File(row.getOldPathUrl()).exists());
            assertTrue(new File(row.getNewPathUrl()).exists());
        }
        assertTrue(c.exists());
        HidePhotoActivity album = next(folders);
        Host.waitFor(() -> album.photoList.size() == 2);
    }

    @Test
    public void anAlbumsPhotosAreUnhiddenMovedAndDeleted() throws Exception {
        MainActivity home = vault();
        List<HideImage> rows = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png", "c.png", "d.png"}) rows.add(hidden(-1, name));
        int trips = album("Trips");
        hidden(trips, "t.png");
        HidePhotoActivity grid = defaultAlbum(home, 4);

        select(grid, 0, 1);
        grid.findViewById(R.id.frRecovery).performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> grid.photoList.size() == 2);
        int back = 0;
        for (HideImage row : rows) {
            if (!new File(row.getOldPathUrl()).exists()) continue;
            back++;
            assertFalse(new File(row.getNewPathUrl()).exists());
            assertNull(db(d -> d.getHideImageDao().loadHideImageById((int) row.getId())));
        }
        assertEquals(2, back);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf((Application) Host.app()).getBroadcastIntents().get(0).getAction());

        select(grid, 0);
        Host.waitFor(() -> grid.photoItems.size() == 1);
        sheet(grid.findViewById(R.id.frMove), 1);
        Host.waitFor(() -> grid.photoList.size() == 1);
        assertEquals(2, (int) db(d -> d.getHideImageDao().getAllCountGroupId(trips)));

        select(grid, 0);
        grid.findViewById(R.id.frDelete).performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> grid.photoList.isEmpty());
        List<RecycleFile> bin = db(d -> d.getRecycleFileDao().loadAllRecycleFiles());
        assertEquals(1, bin.size());
        assertTrue(new File(bin.get(0).getNewPathUrl()).exists());
        assertEquals(0, (int) db(d -> d.getHideImageDao().getAllCountGroupId(-1)));
    }

    @Test
    public void theViewerSwipesSharesInformsUnhidesMovesAndDeletes() throws Exception {
        MainActivity home = vault();
        for (String name : new String[]{"a.png", "b.png", "c.png", "d.png"}) hidden(-1, name);
        int trips = album("Trips");
        hidden(trips, "t.png");
        HidePhotoActivity grid = defaultAlbum(home, 4);
        row(grid.findViewById(R.id.hide_view_list), 0).itemView.performClick();
        PhotoViewActivity viewer = next(grid);
        Host.waitFor(() -> viewer.photos.size() == 4);

        ((ViewPager) viewer.findViewById(R.id.vp_photo)).setCurrentItem(1);
        PhotoItem second = (PhotoItem) viewer.photos.get(1);
        assertEquals(second.getDisplayName(), text(viewer.findViewById(R.id.file_hide_txt_title)));
        shadowOf(viewer).clickMenuItem(R.id.info);
        assertEquals(second.getOldPathPhoto(), text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_original)));
        ShadowDialog.getLatestDialog().dismiss();
        viewer.findViewById(R.id.frShare).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        viewer.findViewById(R.id.frRecovery).performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> viewer.photos.size() == 3);
        assertTrue(new File(second.getOldPathPhoto()).exists());
        PhotoItem moved = (PhotoItem) viewer.photos.get(viewer.position);
        Host.waitFor(() -> viewer.folders.size() == 1);
        sheet(viewer.findViewById(R.id.frMove), 1);
        Host.waitFor(() -> viewer.photos.size() == 2);
        assertEquals(trips, db(d -> d.getHideImageDao().loadHideImageById((int) moved.getId())).getBeyondGroupId());
        newFolder(viewer.findViewById(R.id.frMove), "Pets");
        Host.waitFor(() -> viewer.photos.size() == 1);
        assertEquals(1, (int) db(d -> d.getHideImageDao().getAllCountGroupId((int) d.getGroupImageDao().getGroupImageByName("Pets").getId())));
        viewer.findViewById(R.id.frDelete).performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(viewer::isFinishing);
        assertEquals(1, db(d -> d.getRecycleFileDao().loadAllRecycleFiles()).size());
        assertEquals(0, (int) db(d -> d.getHideImageDao().getAllCountGroupId(-1)));
    }

    @Test
    public void theViewerShowsNoInformationBeforeItsPhotosLoadAndOpensOnAnEmptyAlbum() throws Exception {
        vault();
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        PhotoViewActivity viewer;
        Object shown = ShadowDialog.getLatestDialog();
        try {
            viewer = Host.open(new Intent(Host.app(), PhotoViewActivity.class).putExtra("hide_image_style", -1));
            shadowOf(viewer).clickMenuItem(R.id.info);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        assertSame(shown, ShadowDialog.getLatestDialog());
        // The album is empty when its load ends; an error that no observer takes ends the app
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Host.background(() -> {
                held.forEach(Runnable::run);
                return null;
            });
            Host.idle(1);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(List.of(), crashes);
        assertTrue(viewer.photos.isEmpty());
    }

    @Test
    public void pickersMakeNewFoldersRefuseTakenNamesAndHideWhatWasPickedInEachAlbum() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        File a = image("DCIM/Camera/a.png");
        File p = image("Pictures/p.png");
        MainActivity home = vault();
        hidden(-1, "d.png");
        HidePhotoActivity grid = defaultAlbum(home, 1);
        grid.findViewById(R.id.hide_btn_add).performClick();
        Intent add = shadowOf(grid).getNextStartedActivity();
        AlbumSelectActivity folders = Host.open(add);
        Host.waitFor(() -> folders.albums.size() == 2);
        newFolder(folders.findViewById(R.id.fl_folder), "Pets");
        Host.waitFor(() -> folders.getHideToFolderMessage("Pets").equals(text(folders.findViewById(R.id.txt_title_folder))));
        GroupImage pets = db(d -> d.getGroupImageDao().getGroupImageByName("Pets"));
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
        assertEquals(folders.getString(R.string.hide) + " (2)", text(folders.findViewById(R.id.txt_countHide)));
        folders.findViewById(R.id.fl_hide).performClick();
        tap(R.id.tv_options_ok);
        Host.waitFor(folders::isFinishing);
        assertEquals(2, (int) db(d -> d.getHideImageDao().getAllCountGroupId((int) pets.getId())));
        assertFalse(a.exists() || p.exists());
        assertEquals(1, db(d -> d.getGroupImageDao().loadAllGroupImage()).size());
        shadowOf(grid).receiveResult(add, Activity.RESULT_OK, shadowOf(folders).getResultIntent());
        Host.waitFor(() -> grid.photoList.size() == 2);
        assertEquals(pets.getId(), grid.groupId);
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
            tap(R.id.tvOke);
            Host.waitFor(() -> albums.items.size() == (restore ? 0 : 1));
        }
        assertEquals(2, db(d -> d.getRecycleFileDao().loadAllRecycleFiles()).size());
        assertTrue(db(d -> d.getHideImageDao().loadAllHideImages()).isEmpty());
        assertTrue(db(d -> d.getGroupImageDao().loadAllGroupImage()).isEmpty());
        for (HideImage row : rows) assertTrue(new File(row.getOldPathUrl()).exists());
    }

    @Test
    public void downloadsOnlyGoToTheRecycleBinAndTakenAlbumNamesAreRefused() throws Exception {
        MainActivity home = vault();
        File web = image(".calculator_lock_dont_delete_me/Download/web.png");
        db(d -> d.getUrlDao().insert(new UrlDownload("http://127.0.0.1/web.png", web.getPath())));
        hidden(album("Trips"), "t.png");
        hidden(album("Pets"), "p.png");
        PhotoAlbumActivity albums = albums(home);
        loaded(albums, () -> albums.items.size() == 2, 1).itemView.performClick();
        HidePhotoActivity downloads = next(albums);
        Host.waitFor(() -> downloads.photoList.size() == 1);
        assertEquals(View.INVISIBLE, downloads.findViewById(R.id.frMove).getVisibility());
        assertEquals(View.INVISIBLE, downloads.findViewById(R.id.frRecovery).getVisibility());
        assertEquals(View.GONE, downloads.findViewById(R.id.hide_btn_add).getVisibility());
        select(downloads, 0);
        downloads.findViewById(R.id.frDelete).performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> downloads.photoList.isEmpty());
        assertTrue(db(d -> d.getUrlDao().getListUrl()).isEmpty());
        assertEquals(2, db(d -> d.getRecycleFileDao().loadAllRecycleFiles()).get(0).getTypeFile());

        row(albums.findViewById(R.id.list_album), 2).itemView.performClick();
        HidePhotoActivity grid = next(albums);
        Host.waitFor(() -> !grid.pendingText.isEmpty());
        String name = grid.pendingText;
        for (String taken : new String[]{name, name.equals("Trips") ? "Pets" : "Trips"}) {
            grid.findViewById(R.id.img_rename).performClick();
            type(R.id.edt_rename, taken);
            tap(R.id.tvOke);
            Host.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(grid.getString(taken.equals(name) ? R.string.message_same_name : R.string.folder_has_been_created), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        assertEquals(name, text(grid.findViewById(R.id.file_hide_txt_title)));
        assertEquals(2, db(d -> d.getGroupImageDao().loadAllGroupImage()).size());
    }
}
