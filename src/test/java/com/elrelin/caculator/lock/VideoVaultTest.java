package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.calculator.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
}
