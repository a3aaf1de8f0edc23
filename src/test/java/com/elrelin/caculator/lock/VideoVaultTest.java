package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.widget.EditText;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.calculator.lock.R;
import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The video vault, from the vault home's Videos tile. */
@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {

    /** A tiny MP4: just its ftyp box. */
    private static File mp4(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 0x14, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'});
        }
        return file;
    }

    /** The device's media index as a phone's MediaStore keeps it: every video file in shared storage. */
    public static final class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            for (File file : files) {
                String bucket = file.getParentFile().getName();
                if (selection != null && !bucket.equals(args[0])) continue;
                MediaMetadataRetriever metadata = new MediaMetadataRetriever();
                metadata.setDataSource(file.getPath());
                Map<String, Object> row = new HashMap<>();
                row.put("_id", (long) file.getPath().hashCode());
                row.put("bucket_id", (long) file.getParent().hashCode());
                row.put("bucket_display_name", bucket);
                row.put("_data", file.getPath());
                row.put("_display_name", file.getName());
                row.put("title", file.getName());
                row.put("mime_type", "video/mp4");
                row.put("_size", file.length());
                row.put("album", bucket);
                row.put("duration", metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                MatrixCursor.RowBuilder out = cursor.newRow();
                for (String column : projection) out.add(row.get(column));
            }
            return cursor;
        }

        private static void collect(File dir, List<File> files) {
            File[] children = dir.listFiles();
            if (children == null) return;
            for (File child : children) {
                if (child.getName().startsWith(".")) continue;
                if (child.isDirectory()) collect(child, files);
                else if (child.getName().endsWith(".mp4")) files.add(child);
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

    /** A video the user has on the phone, with its length as the media framework reads it. */
    private static File device(String path, long millis) throws IOException {
        File file = mp4(new File(Environment.getExternalStorageDirectory(), path));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return file;
    }

    /** A video already in the vault: its hidden file and its row, in album groupId. */
    private static long hidden(int groupId, String name) throws Exception {
        File vault = new File(Environment.getExternalStorageDirectory(), ".calculator_lock_dont_delete_me/Video");
        File file = mp4(new File(vault, "." + name + ".lock"));
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        String old = new File(movies, name).getPath();
        return Host.background(() -> AppDatabase.getInstance(Host.app()).getHideVideoDao().insert(
                new HideVideo(groupId, name, "Movies", "", old, name, "video/mp4", 65000, file.getPath(), file.length(), System.nanoTime())));
    }

    private static int album(String name) throws Exception {
        return (int) (long) Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupVideoDao().insert(new GroupVideo(0, name, 1)));
    }

    private static VideoAlbumActivity albums(MainActivity home) {
        home.findViewById(R.id.tile_video).performClick();
        return Host.open(shadowOf(home).getNextStartedActivity());
    }

    /** Where the album of that name is in the list, once loaded. */
    private static int index(VideoAlbumActivity list, String name) {
        for (int n = 0; n < 200; n++, Host.idle(0)) {
            for (int i = 0; i < list.videoList.size(); i++) {
                if (((VideoAlbumItem) list.videoList.get(i)).getName().equals(name)) return i;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(name);
    }

    /** The album's row on the list (after the default and download rows). */
    private static View row(VideoAlbumActivity list, String name) {
        int i = index(list, name) + 2;
        list.getBinding().recyclerView.scrollToPosition(i);
        Host.idle(1);
        return list.getBinding().recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Opens the album of that name from the list. */
    private static HideVideoActivity open(VideoAlbumActivity list, String name, int count) {
        row(list, name).performClick();
        HideVideoActivity open = Host.open(shadowOf(list).getNextStartedActivity());
        Host.waitFor(() -> open.videoList.size() == count);
        return open;
    }

    @Test
    public void albumListCountsRenamesAndDeletes() throws Exception {
        MainActivity home = Host.vault();
        int trips = album("Trips");
        hidden(trips, "a.mp4");
        hidden(trips, "b.mp4");
        hidden(-1, "c.mp4");
        VideoAlbumActivity list = albums(home);
        VideoAlbumItem item = (VideoAlbumItem) list.videoList.get(index(list, "Trips"));
        assertEquals(2, item.getVideos().size());
        assertTrue(list.defaultAlbum.getVideos().stream().anyMatch(v -> v.getDisplayName().equals("c.mp4")));

        // Open the album and rename it.
        HideVideoActivity open = open(list, "Trips", 2);
        open.binding.icon.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_rename)).setText("Beach");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> "Beach".equals(open.albumName));
        assertEquals("Beach", Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupVideoDao().getGroupNameById(trips)));

        // Select the album on the list and delete it, its videos going to the recycle bin.
        row(list, "Trips").performLongClick();
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_recycle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> !list.videoList.contains(item));
        assertEquals(2, (int) Host.background(() -> AppDatabase.getInstance(Host.app()).getRecycleFileDao().loadRecycleFileByBeyondGroupId(trips).size()));
        assertTrue(Host.background(() -> AppDatabase.getInstance(Host.app()).getHideVideoDao().loadHideVideoByBeyondGroupId(trips)).isEmpty());
        assertFalse(Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupVideoDao().isExistsGroupName("Beach")));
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
        folders.binding.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = shadowOf(folders).getNextStartedActivity();
        AddVideoHideActivity picker = Host.open(pick);
        Host.waitFor(() -> picker.selectedVideos.size() == 3);
        // A new album to hide into, made from the folder sheet.
        ((View) picker.binding.panel.primary).performClick();
        Host.idle(1);
        picker.folderDialog.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_folder_name)).setText("Holiday");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> picker.albumId >= 0);
        for (int i = 0; i < 3; i++) {
            if (!((VideoModelExt) picker.selectedVideos.get(i)).getPath().equals(c.getPath())) {
                picker.binding.list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        ((View) picker.binding.panel.secondary).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_options_ok).performClick();
        Host.waitFor(picker::isFinishing);
        shadowOf(folders).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        HideVideoActivity open = Host.open(shadowOf(folders).getNextStartedActivity());
        Host.waitFor(() -> open.videoList.size() == 2);
        assertEquals("Holiday", open.albumName);
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        List<String> durations = new ArrayList<>();
        for (Object video : open.videoList) {
            assertTrue(new File(((VideoItem) video).getPathVideo()).exists());
            durations.add(((VideoItem) video).getDurationString());
        }
        assertTrue(durations.containsAll(Arrays.asList("01:05", "1:02:05")));
        // The grid shows each video's frame (Glide), not the placeholder.
        ImageView thumb = open.binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_video);
        int placeholder = ((BitmapDrawable) open.getDrawable(R.drawable.default_picture)).getBitmap().getWidth();
        Host.waitFor(() -> ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() != placeholder);
    }

    /** Selects the album's video of that name in the grid. */
    private static void select(HideVideoActivity open, String name) {
        if (!open.selectMode) shadowOf(open).clickMenuItem(R.id.action_select);
        Host.idle(1);
        for (int i = 0; i < open.videoList.size(); i++) {
            if (((VideoItem) open.videoList.get(i)).getDisplayName().equals(name)) {
                open.binding.list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
    }

    @Test
    public void albumUnhidesMovesAndDeletesSelectedVideos() throws Exception {
        MainActivity home = Host.vault();
        int work = album("Work");
        int other = album("Other");
        hidden(work, "x.mp4");
        long moved = hidden(work, "y.mp4");
        long deleted = hidden(work, "z.mp4");
        HideVideoActivity open = open(albums(home), "Work", 3);

        select(open, "x.mp4");
        open.binding.frameBottom.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> open.videoList.size() == 2);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Movies/x.mp4").exists());

        select(open, "y.mp4");
        open.binding.frameMiddle.performClick();
        Host.idle(1);
        androidx.recyclerview.widget.RecyclerView folders = open.folderDialog.binding.recyclerView;
        for (int i = 1; i < folders.getAdapter().getItemCount(); i++) {
            if (((com.elrelin.caculator.lock.data.GroupVideo) open.folderList.get(i - 1)).getId() == other) {
                folders.scrollToPosition(i);
                Host.idle(1);
                folders.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        Host.waitFor(() -> open.videoList.size() == 1);
        assertEquals(other, Host.background(() -> AppDatabase.getInstance(Host.app()).getHideVideoDao().loadHideVideoById((int) moved)).getBeyondGroupId());

        select(open, "z.mp4");
        open.binding.frameTop.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(() -> open.videoList.isEmpty());
        assertEquals(null, Host.background(() -> AppDatabase.getInstance(Host.app()).getHideVideoDao().loadHideVideoById((int) deleted)));
        assertEquals(1, (int) Host.background(() -> AppDatabase.getInstance(Host.app()).getRecycleFileDao().loadRecycleFileByBeyondGroupId(work).size()));
    }

    /** Taps the album's video of that name in the grid: the player opens on it. */
    private static VideoViewActivity play(HideVideoActivity open, String name) {
        Host.idle(1);
        for (int i = 0; i < open.videoList.size(); i++) {
            if (((VideoItem) open.videoList.get(i)).getDisplayName().equals(name)) {
                open.binding.list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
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
        // Dragging the slider to its middle seeks there.
        Slider slider = player.binding.slider;
        float x = slider.getWidth() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, slider.getHeight() / 2f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, slider.getHeight() / 2f, 0));
        assertTrue(player.currentTime > 20000 && player.currentTime < 45000);
        assertEquals(player.currentTime, video.getCurrentPosition());
        player.binding.imgRotate.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        shadowOf(player).clickMenuItem(R.id.item_info);
        assertEquals("p.mp4", ((TextView) player.infoDialog.findViewById(R.id.tv_photo_name)).getText().toString());
        player.infoDialog.findViewById(R.id.tv_photo_ok).performClick();
        assertFalse(player.infoDialog.isShowing());
        shadowOf(player).clickMenuItem(R.id.item_share);
        Host.waitFor(() -> Intent.ACTION_CHOOSER.equals(shadowOf(player).peekNextStartedActivity().getAction()));
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        shadowOf(player).clickMenuItem(R.id.item_recover);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(player::isFinishing);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Movies/p.mp4").exists());
        shadowOf(open).receiveResult(player.getIntent(), shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        Host.waitFor(() -> open.videoList.size() == 1);
        VideoViewActivity second = play(open, "q.mp4");
        shadowOf(second).clickMenuItem(R.id.item_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.waitFor(second::isFinishing);
        assertEquals(null, Host.background(() -> AppDatabase.getInstance(Host.app()).getHideVideoDao().loadHideVideoById((int) deleted)));
        assertEquals(1, (int) Host.background(() -> AppDatabase.getInstance(Host.app()).getRecycleFileDao().loadRecycleFileByBeyondGroupId(clips).size()));
    }

    // The rules the jobs rest on.

    private static String rename(HideVideoActivity open, String name) {
        open.binding.icon.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_rename)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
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
        ShadowToast.reset();
        assertEquals(open.getString(R.string.folder_has_been_created), rename(open, "Taken"));
        assertEquals("Kept", Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupVideoDao().getGroupNameById(kept)));

        // Deleting the album with its videos unhidden puts them back where they were.
        row(list, "Kept").performLongClick();
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> new File(Environment.getExternalStorageDirectory(), "Movies/k.mp4").exists());
        Host.waitFor(() -> list.videoList.stream().noneMatch(a -> ((VideoAlbumItem) a).getName().equals("Kept")));
        assertTrue(Host.background(() -> AppDatabase.getInstance(Host.app()).getHideVideoDao().loadHideVideoByBeyondGroupId(kept)).isEmpty());
        assertTrue(Host.background(() -> AppDatabase.getInstance(Host.app()).getRecycleFileDao().loadRecycleFileByBeyondGroupId(kept)).isEmpty());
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
        Host.waitFor(() -> !folders.albums.isEmpty());
        Host.idle(1);
        for (int i = 0; i < folders.albums.size(); i++) {
            if (folders.albums.get(i).name.equals("DCIM")) folders.binding.list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        Intent pick = shadowOf(folders).getNextStartedActivity();
        AddVideoHideActivity picker = Host.open(pick);
        Host.waitFor(() -> picker.selectedVideos.size() == 1);
        picker.binding.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((View) picker.binding.panel.secondary).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_options_ok).performClick();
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
        open.folderDialog.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_folder_name)).setText("Shorts");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> open.videoList.size() == 1);
        GroupVideo shorts = Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupVideoDao().getGroupVideoByName("Shorts"));
        assertEquals(1, (int) Host.background(() -> AppDatabase.getInstance(Host.app()).getHideVideoDao().getSizeGroupVideoByGroupId((int) shorts.getId())));
    }
}
