package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;
import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/** The video vault, from the vault home's Videos tile. */
@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {

    /** The phone's media index (MediaStore): every .mp4 in shared storage outside hidden folders. */
    public static final class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            add(cursor, Environment.getExternalStorageDirectory(), selection == null ? null : args[0]);
            return cursor;
        }

        private static void add(MatrixCursor cursor, File dir, String bucket) {
            for (File file : dir.listFiles()) {
                String folder = dir.getName();
                if (file.getName().startsWith(".")) continue;
                if (file.isDirectory()) add(cursor, file, bucket);
                if (!file.getName().endsWith(".mp4") || bucket != null && !bucket.equals(folder)) continue;
                MediaMetadataRetriever metadata = new MediaMetadataRetriever();
                metadata.setDataSource(file.getPath());
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : cursor.getColumnNames()) {
                    switch (column) {
                        case "_id": row.add(file.getPath().hashCode()); break;
                        case "bucket_id": row.add(dir.getPath().hashCode()); break;
                        case "bucket_display_name": case "album": row.add(folder); break;
                        case "_data": row.add(file.getPath()); break;
                        case "_display_name": case "title": row.add(file.getName()); break;
                        case "mime_type": row.add("video/mp4"); break;
                        case "_size": row.add(file.length()); break;
                        case "duration": row.add(metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)); break;
                        default: row.add(null);
                    }
                }
            }
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static File sdcard(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** A tiny MP4 (its ftyp box). */
    private static File mp4(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 0x14, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'});
        }
        return file;
    }

    /** A video the user has on the phone, with its length as the media framework reads it. */
    private static File device(String path, long millis) throws IOException {
        File file = mp4(sdcard(path));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return file;
    }

    private static <T> T db(Function<AppDatabase, T> query) throws Exception {
        return Host.background(() -> query.apply(AppDatabase.getInstance(Host.app())));
    }

    /** A video already in the vault (65 s, from Movies): its hidden file and its row. */
    private static long hidden(int groupId, String name) throws Exception {
        File file = mp4(sdcard(".calculator_lock_dont_delete_me/Video/." + name + ".lock"));
        sdcard("Movies").mkdirs();
        return db(d -> d.getHideVideoDao().insert(new HideVideo(groupId, name, "Movies", "", sdcard("Movies/" + name).getPath(),
                name, "video/mp4", 65000, file.getPath(), file.length(), System.nanoTime())));
    }

    private static int album(String name) throws Exception {
        return (int) (long) db(d -> d.getGroupVideoDao().insert(new GroupVideo(0, name, 1)));
    }

    private static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Types a name into the latest dialog's field and presses OK. */
    private static void name(int field, String name) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(field)).setText(name);
        tap(R.id.tvOke);
    }

    /** The first index of items that matches, waiting for it to load. */
    private static <T> int index(List<?> items, Predicate<T> match) {
        int[] found = {-1};
        Host.waitFor(() -> {
            for (int i = 0; i < items.size(); i++) {
                @SuppressWarnings("unchecked") T item = (T) items.get(i);
                if (match.test(item)) return (found[0] = i) >= 0;
            }
            return false;
        });
        return found[0];
    }

    private static View cell(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.idle(1);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static VideoAlbumActivity albums(MainActivity home) {
        home.findViewById(R.id.tile_video).performClick();
        return Host.open(shadowOf(home).getNextStartedActivity());
    }

    /** The album's row on the list (after the default and download rows). */
    private static View row(VideoAlbumActivity list, String name) {
        return cell(list.getBinding().recyclerView, 2 + index(list.videoList, (VideoAlbumItem a) -> a.getName().equals(name)));
    }

    private static HideVideoActivity open(VideoAlbumActivity list, String name, int count) {
        row(list, name).performClick();
        HideVideoActivity open = Host.open(shadowOf(list).getNextStartedActivity());
        Host.waitFor(() -> open.videoList.size() == count);
        return open;
    }

    /** The grid cell of the album's video of that name. */
    private static View video(HideVideoActivity open, String name) {
        return cell(open.binding.list, index(open.videoList, (VideoItem v) -> v.getDisplayName().equals(name)));
    }

    private static void select(HideVideoActivity open, String name) {
        if (!open.selectMode) shadowOf(open).clickMenuItem(R.id.action_select);
        Host.idle(1);
        video(open, name).performClick();
    }

    @Test
    public void albumListCountsRenamesAndDeletes() throws Exception {
        MainActivity home = Host.vault();
        int trips = album("Trips");
        hidden(trips, "a.mp4");
        hidden(trips, "b.mp4");
        hidden(-1, "c.mp4");
        VideoAlbumActivity list = albums(home);
        View row = row(list, "Trips");
        VideoAlbumItem item = (VideoAlbumItem) list.videoList.get(index(list.videoList, (VideoAlbumItem a) -> a.getName().equals("Trips")));
        assertEquals(2, item.getVideos().size());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rcl_image)).getAdapter().getItemCount());
        assertTrue(list.defaultAlbum.getVideos().stream().anyMatch(v -> v.getDisplayName().equals("c.mp4")));

        HideVideoActivity open = open(list, "Trips", 2);
        open.binding.icon.performClick();
        name(R.id.edt_rename, "Beach");
        Host.waitFor(() -> "Beach".equals(open.albumName));
        assertEquals("Beach", db(d -> d.getGroupVideoDao().getGroupNameById(trips)));

        // Deleted from the list with its videos moved to the recycle bin.
        row(list, "Trips").performLongClick();
        shadowOf(list).clickMenuItem(R.id.action_delete);
        tap(R.id.rb_recycle);
        tap(R.id.tvOke);
        Host.waitFor(() -> !list.videoList.contains(item));
        assertEquals(2, (int) db(d -> d.getRecycleFileDao().loadRecycleFileByBeyondGroupId(trips).size()));
        assertTrue(db(d -> d.getHideVideoDao().loadHideVideoByBeyondGroupId(trips)).isEmpty());
        assertFalse(db(d -> d.getGroupVideoDao().isExistsGroupName("Beach")));
    }

    @Test
    public void hidesPickedVideosIntoTheVault() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        MainActivity home = Host.vault();
        File a = device("Movies/a.mp4", 65000);
        File b = device("Movies/b.mp4", 3725000);
        File c = device("Movies/c.mp4", 1000);
        VideoAlbumActivity list = albums(home);
        list.getBinding().addButton.performClick();
        AlbumVideoActivity folders = Host.open(shadowOf(list).getNextStartedActivity());
        Host.waitFor(() -> folders.albums.size() == 1);
        cell(folders.binding.list, 0).performClick();
        Intent pick = shadowOf(folders).getNextStartedActivity();
        AddVideoHideActivity picker = Host.open(pick);
        Host.waitFor(() -> picker.selectedVideos.size() == 3);
        // Hide with nothing picked asks for a pick first.
        ((View) picker.binding.panel.secondary).performClick();
        assertEquals("Select the videos to hide first", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // A new album to hide into, made from the folder sheet.
        ((View) picker.binding.panel.primary).performClick();
        Host.idle(1);
        cell(picker.folderDialog.binding.recyclerView, 0).performClick();
        name(R.id.edt_folder_name, "Holiday");
        Host.waitFor(() -> picker.albumId >= 0);
        for (int i = 0; i < 3; i++) {
            if (!((VideoModelExt) picker.selectedVideos.get(i)).getPath().equals(c.getPath())) cell(picker.binding.list, i).performClick();
        }
        ((View) picker.binding.panel.secondary).performClick();
        tap(R.id.tv_options_ok);
        Host.waitFor(picker::isFinishing);
        shadowOf(folders).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        HideVideoActivity open = Host.open(shadowOf(folders).getNextStartedActivity());
        Host.waitFor(() -> open.videoList.size() == 2);
        assertEquals("Holiday", open.albumName);
        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists());
        assertEquals("1:02:05", ((VideoItem) open.videoList.get(index(open.videoList, (VideoItem v) -> v.getDisplayName().equals("b.mp4")))).getDurationString());
        assertTrue(new File(((VideoItem) open.videoList.get(0)).getPathVideo()).exists());
        // Each cell shows the video's frame (Glide), not the placeholder.
        ImageView thumb = cell(open.binding.list, 0).findViewById(R.id.img_video);
        int placeholder = ((BitmapDrawable) open.getDrawable(R.drawable.default_picture)).getBitmap().getWidth();
        Host.waitFor(() -> ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() != placeholder);
    }

    @Test
    public void albumUnhidesMovesAndDeletesSelectedVideos() throws Exception {
        MainActivity home = Host.vault();
        int work = album("Work");
        int other = album("Other");
        hidden(work, "x.mp4");
        long moved = hidden(work, "y.mp4");
        long deleted = hidden(work, "z.mp4");
        // w cannot go back: a folder now stands where it was
        hidden(work, "w.mp4");
        mp4(sdcard("Movies/w.mp4/x"));
        HideVideoActivity open = open(albums(home), "Work", 4);

        select(open, "x.mp4");
        open.binding.frameBottom.performClick();
        tap(R.id.tvRightAction);
        // The list is refilled off the main thread; the progress goes where the adapter hears of it.
        Host.waitFor(() -> open.videoList.size() == 3 && !open.getProgressDialog().isProgressVisible);
        assertTrue(sdcard("Movies/x.mp4").exists());

        select(open, "y.mp4");
        open.binding.frameMiddle.performClick();
        Host.idle(1);
        cell(open.folderDialog.binding.recyclerView, 1 + index(open.folderList, (GroupVideo g) -> g.getId() == other)).performClick();
        Host.waitFor(() -> open.videoList.size() == 2);
        assertEquals(other, db(d -> d.getHideVideoDao().loadHideVideoById((int) moved)).getBeyondGroupId());

        select(open, "z.mp4");
        open.binding.frameTop.performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> open.videoList.size() == 1);
        assertNull(db(d -> d.getHideVideoDao().loadHideVideoById((int) deleted)));
        assertEquals(1, (int) db(d -> d.getRecycleFileDao().loadRecycleFileByBeyondGroupId(work).size()));

        // w stays hidden, so it stays on the list
        select(open, "w.mp4");
        open.binding.frameBottom.performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> !open.getProgressDialog().isProgressVisible);
        assertTrue(sdcard(".calculator_lock_dont_delete_me/Video/.w.mp4.lock").exists());
        assertEquals(1, open.videoList.size());
    }

    private static VideoViewActivity play(HideVideoActivity open, String name) {
        video(open, name).performClick();
        return Host.open(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void playerPlaysSeeksRotatesSharesUnhidesAndDeletes() throws Exception {
        MainActivity home = Host.vault();
        int clips = album("Clips");
        hidden(clips, "p.mp4");
        long deleted = hidden(clips, "q.mp4");
        HideVideoActivity open = open(albums(home), "Clips", 2);

        VideoViewActivity player = play(open, "p.mp4");
        VideoView video = player.binding.videoView;
        assertTrue(shadowOf(video).getVideoPath().endsWith(".p.mp4.lock"));
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        assertEquals("01:05", player.binding.tvDuration.getText().toString());
        player.binding.imgPlay.performClick();
        assertFalse(video.isPlaying());
        // A tap on the slider's middle seeks there.
        Slider slider = player.binding.slider;
        float x = slider.getWidth() / 2f, y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(player.currentTime > 20000 && player.currentTime < 45000);
        assertEquals(player.currentTime, video.getCurrentPosition());
        player.binding.imgRotate.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        shadowOf(player).clickMenuItem(R.id.item_info);
        assertEquals("p.mp4", ((TextView) player.infoDialog.findViewById(R.id.tv_photo_name)).getText().toString());
        shadowOf(player).clickMenuItem(R.id.item_share);
        Host.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("video/*", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(player).clickMenuItem(R.id.item_recover);
        tap(R.id.tvRightAction);
        Host.waitFor(player::isFinishing);
        assertTrue(sdcard("Movies/p.mp4").exists());

        shadowOf(open).receiveResult(player.getIntent(), shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        Host.waitFor(() -> open.videoList.size() == 1);
        VideoViewActivity second = play(open, "q.mp4");
        shadowOf(second).clickMenuItem(R.id.item_delete);
        tap(R.id.tvRightAction);
        Host.waitFor(second::isFinishing);
        assertNull(db(d -> d.getHideVideoDao().loadHideVideoById((int) deleted)));
        assertEquals(1, (int) db(d -> d.getRecycleFileDao().loadRecycleFileByBeyondGroupId(clips).size()));
    }

    // The rules the jobs rest on.

    private static String rename(HideVideoActivity open, String name) {
        ShadowToast.reset();
        open.binding.icon.performClick();
        name(R.id.edt_rename, name);
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void renameKeepsNamesUniqueAndDeleteCanRestoreTheVideos() throws Exception {
        MainActivity home = Host.vault();
        int kept = album("Kept");
        album("Taken");
        hidden(kept, "k.mp4");
        VideoAlbumActivity list = albums(home);
        HideVideoActivity open = open(list, "Kept", 1);
        assertEquals(open.getString(R.string.message_same_name), rename(open, "Kept"));
        assertEquals(open.getString(R.string.folder_has_been_created), rename(open, "Taken"));
        assertEquals("Kept", db(d -> d.getGroupVideoDao().getGroupNameById(kept)));

        // Deleted with its videos unhidden: they go back where they were.
        row(list, "Kept").performLongClick();
        shadowOf(list).clickMenuItem(R.id.action_delete);
        tap(R.id.tvOke);
        Host.waitFor(() -> sdcard("Movies/k.mp4").exists());
        Host.waitFor(() -> list.videoList.stream().noneMatch(a -> ((VideoAlbumItem) a).getName().equals("Kept")));
        assertTrue(db(d -> d.getHideVideoDao().loadHideVideoByBeyondGroupId(kept)).isEmpty());
        assertTrue(db(d -> d.getRecycleFileDao().loadRecycleFileByBeyondGroupId(kept)).isEmpty());
    }

    @Test
    public void addingFromAnAlbumHidesIntoItAndMovingCanMakeANewAlbum() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        MainActivity home = Host.vault();
        hidden(album("Films"), "e.mp4");
        File film = device("DCIM/f.mp4", 5000);
        HideVideoActivity open = open(albums(home), "Films", 1);
        open.binding.addButton.performClick();
        Intent choose = shadowOf(open).getNextStartedActivity();
        AlbumVideoActivity folders = Host.open(choose);
        // The loaded folders arrive as a new list, so the wait reads the field each time.
        Host.waitFor(() -> folders.albums.size() == 1);
        cell(folders.binding.list, index(folders.albums, (album.AlbumModel a) -> a.name.equals("DCIM"))).performClick();
        Intent pick = shadowOf(folders).getNextStartedActivity();
        AddVideoHideActivity picker = Host.open(pick);
        Host.waitFor(() -> picker.selectedVideos.size() == 1);
        cell(picker.binding.list, 0).performClick();
        ((View) picker.binding.panel.secondary).performClick();
        tap(R.id.tv_options_ok);
        Host.waitFor(picker::isFinishing);
        shadowOf(folders).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(folders.isFinishing());
        shadowOf(open).receiveResult(choose, shadowOf(folders).getResultCode(), shadowOf(folders).getResultIntent());
        Host.waitFor(() -> open.videoList.size() == 2);
        assertFalse(film.exists());

        // Moved into a folder made on the spot from the move sheet.
        select(open, "f.mp4");
        open.binding.frameMiddle.performClick();
        Host.idle(1);
        cell(open.folderDialog.binding.recyclerView, 0).performClick();
        name(R.id.edt_folder_name, "Shorts");
        Host.waitFor(() -> open.videoList.size() == 1);
        GroupVideo shorts = db(d -> d.getGroupVideoDao().getGroupVideoByName("Shorts"));
        assertEquals(1, (int) db(d -> d.getHideVideoDao().getSizeGroupVideoByGroupId((int) shorts.getId())));
    }
}
