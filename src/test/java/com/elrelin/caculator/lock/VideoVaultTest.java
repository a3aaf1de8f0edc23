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
import android.view.View;
import android.widget.ImageView;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.calculator.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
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
        String old = new File(Environment.getExternalStorageDirectory(), "Movies/" + name).getPath();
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

    @Test
    public void albumListCountsRenamesAndDeletes() throws Exception {
        MainActivity home = Host.vault();
        int trips = album("Trips");
        hidden(trips, "a.mp4");
        hidden(trips, "b.mp4");
        hidden(-1, "c.mp4");
        VideoAlbumActivity list = albums(home);
        Host.waitFor(() -> list.videoList.size() == 1 && list.defaultAlbum.getVideos().size() == 1);
        VideoAlbumItem item = (VideoAlbumItem) list.videoList.get(0);
        assertEquals("Trips", item.getName());
        assertEquals(2, item.getVideos().size());

        // Open the album and rename it.
        list.videoAlbumAdapter.onItemTap.invoke(item, 2);
        HideVideoActivity open = Host.open(shadowOf(list).getNextStartedActivity());
        Host.waitFor(() -> open.videoList.size() == 2);
        open.binding.icon.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_rename)).setText("Beach");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> "Beach".equals(open.albumName));
        assertEquals("Beach", Host.background(() -> AppDatabase.getInstance(Host.app()).getGroupVideoDao().getGroupNameById(trips)));

        // Select the album on the list and delete it, its videos going to the recycle bin.
        list.videoAlbumAdapter.onItemLongPress.invoke(item, 2);
        list.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_recycle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOke).performClick();
        Host.waitFor(() -> list.videoList.isEmpty());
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
}
