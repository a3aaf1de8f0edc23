package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.HideAudio;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.files.entity.RecycleFileExt;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.calculator.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Function;

/** The recycle bin from the vault home's tile, on a photo, a video, an audio and a file its vaults deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    private static final long DAY = 86400000L;

    private static File sdcard(String path) throws Exception {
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

    private static void tap(int id) {
        Host.idle(1);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        Host.idle(1);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T tile(MainActivity home, int tile) {
        home.findViewById(tile).performClick();
        return Host.open(shadowOf(home).getNextStartedActivity());
    }

    /**
     * The vault home after the vaults deleted into the bin: the photo album "Trips" (p.png) and the video album
     * "Clips" (v.mp4) from the album lists, the audio a.mp3 and the file f.pdf from their lists.
     */
    private static MainActivity binned() throws Exception {
        MainActivity home = Host.vault();
        db(d -> {
            d.clearAllTables();
            return null;
        });
        File p = sdcard(".calculator_lock_dont_delete_me/Photo/.p.png.lock");
        File v = sdcard(".calculator_lock_dont_delete_me/Video/.v.mp4.lock");
        File a = sdcard(".calculator_lock_dont_delete_me/Audio/.a.mp3.lock");
        File f = sdcard(".calculator_lock_dont_delete_me/File/.f.pdf.lock");
        String old = Environment.getExternalStorageDirectory() + "/Download/";
        db(d -> {
            int trips = (int) d.getGroupImageDao().insert(new GroupImage(0, "Trips", 1L));
            d.getHideImageDao().insert(new HideImage(trips, "p", "p.png", "image/png", old + "p.png", p.getPath(), p.length(), 1L));
            int clips = (int) d.getGroupVideoDao().insert(new GroupVideo(0, "Clips", 1L));
            d.getHideVideoDao().insert(new HideVideo(clips, "v", "", "", old + "v.mp4", "v.mp4", "video/mp4", 1000, v.getPath(), v.length(), 1L));
            d.getHideAudioDao().insert(new HideAudio(-1, "a", "", "", old + "a.mp3", "a.mp3", "audio/mpeg", "1000", a.getPath(), a.length(), 1L));
            return d.getHideFileDao().insert(new HideFile(-1, "f.pdf", old + "f.pdf", f.getPath(), 1L));
        });

        PhotoAlbumActivity photos = tile(home, R.id.tile_photo);
        Host.waitFor(() -> photos.items.size() == 1);
        shadowOf(photos).clickMenuItem(R.id.action_edit);
        row(photos.findViewById(R.id.list_album), 2).performClick();
        shadowOf(photos).clickMenuItem(R.id.action_delete);
        Host.idle(1);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_recycle)).setChecked(true);
        tap(R.id.tvOke);
        Host.waitFor(() -> photos.items.isEmpty());

        VideoAlbumActivity videos = tile(home, R.id.tile_video);
        Host.waitFor(() -> videos.videoList.size() == 1);
        row(videos.getBinding().recyclerView, 2).performLongClick();
        shadowOf(videos).clickMenuItem(R.id.action_delete);
        tap(R.id.rb_recycle);
        tap(R.id.tvOke);
        Host.waitFor(() -> videos.videoList.isEmpty());

        HideAudioActivity audio = tile(home, R.id.tile_audio);
        Host.waitFor(() -> audio.audioList.size() == 1);
        row(audio.binding.rvAudio, 0).performLongClick();
        audio.binding.deleteButton.performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> audio.audioList.isEmpty());

        HideFileActivity files = tile(home, R.id.tile_file);
        Host.waitFor(() -> files.hideFiles.size() == 1);
        row(files.binding.rvFiles, 0).findViewById(R.id.layout_container).performLongClick();
        files.binding.deleteButton.performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> files.hideFiles.isEmpty());
        Host.waitFor(() -> bin().size() == 4);
        return home;
    }

    private static List<RecycleFile> bin() {
        try {
            return db(d -> d.getRecycleFileDao().loadAllRecycleFiles());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The bin's screen from the home's tile, once it has listed the entries. */
    private static RecycleBinActivity open(MainActivity home, int entries) {
        RecycleBinActivity bin = tile(home, R.id.tile_recycle_bin);
        Host.waitFor(() -> bin.fileList.size() == entries);
        return bin;
    }

    /** The grid position of the entry with that name. */
    private static int at(RecycleBinActivity bin, String name) {
        for (int i = 0; i < bin.fileList.size(); i++) {
            if (((RecycleFileExt) bin.fileList.get(i)).getName().equals(name)) return i;
        }
        throw new AssertionError(name);
    }

    private static void select(RecycleBinActivity bin, String... names) {
        for (String name : names) row(bin.getBinding().rvFiles, at(bin, name)).performLongClick();
    }

    /** Moves an entry's removal back in time, as if it had been deleted that long ago. */
    private static RecycleFile age(String name, long millis) throws Exception {
        RecycleFile row = bin().stream().filter(r -> r.getName().equals(name)).findFirst().get();
        row.setRemoveDate(System.currentTimeMillis() - millis);
        return db(d -> {
            d.getRecycleFileDao().update(row);
            return row;
        });
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listsEachDeletedItemWithItsTypeAndDaysLeftDroppingGoneAndExpiredEntries() throws Exception {
        MainActivity home = binned();
        File gone = new File(bin().stream().filter(r -> r.getName().equals("a.mp3")).findFirst().get().getNewPathUrl());
        assertTrue(gone.delete());
        File expired = new File(age("p.png", 11 * DAY).getNewPathUrl());

        RecycleBinActivity bin = open(home, 2);
        assertEquals("Items in the recycle bin are deleted for good after 10 days.", text(bin.getBinding().tvMessage));
        View video = row(bin.getBinding().rvFiles, at(bin, "v.mp4"));
        assertEquals("10 days", text(video.findViewById(R.id.tv_date)));
        assertEquals(View.VISIBLE, video.findViewById(R.id.img_avatar).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.imgIsVideo).getVisibility());
        View file = row(bin.getBinding().rvFiles, at(bin, "f.pdf"));
        assertEquals(View.VISIBLE, file.findViewById(R.id.img_file).getVisibility());
        assertEquals(View.GONE, file.findViewById(R.id.img_avatar).getVisibility());
        Host.waitFor(() -> bin().size() == 2 && !expired.exists());
    }

    @Test
    public void restoresSelectedItemsToTheirVaultAndAlbumMadeAgainByName() throws Exception {
        MainActivity home = binned();
        RecycleBinActivity bin = open(home, 4);
        select(bin, "p.png", "v.mp4");
        bin.getBinding().btnRecovery.performClick();
        // the background pass leaves the list the grid shows to the UI thread
        for (int i = 0; i < 200 && bin().size() != 2; i++) Thread.sleep(25);
        Thread.sleep(200);
        assertEquals(4, bin.fileList.size());
        Host.waitFor(() -> !bin.inSelectionMode);
        assertEquals(2, bin.fileList.size());
        assertEquals(2, bin().size());
        GroupImage trips = db(d -> d.getGroupImageDao().getGroupImageByName("Trips"));
        assertEquals(1, (int) db(d -> d.getHideImageDao().getAllCountGroupId((int) trips.getId())));
        GroupVideo clips = db(d -> d.getGroupVideoDao().getGroupVideoByName("Clips"));
        assertEquals(1, db(d -> d.getHideVideoDao().loadHideVideoByBeyondGroupId((int) clips.getId())).size());
    }

    @Test
    public void deletesSelectedItemsForGoodAndEmptiesTheBin() throws Exception {
        MainActivity home = binned();
        List<RecycleFile> rows = bin();
        RecycleBinActivity bin = open(home, 4);
        select(bin, "a.mp3");
        bin.getBinding().btnDelete.performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> !bin.inSelectionMode && bin().size() == 3);
        assertEquals(3, bin.fileList.size());

        shadowOf(bin).clickMenuItem(R.id.action_select);
        shadowOf(bin).clickMenuItem(R.id.action_choose);
        bin.getBinding().btnDelete.performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(() -> !bin.inSelectionMode && bin().isEmpty());
        assertTrue(bin.fileList.isEmpty());
        for (RecycleFile row : rows) assertFalse(new File(row.getNewPathUrl()).exists());
        assertEquals(View.VISIBLE, bin.getBinding().layoutEmpty.getVisibility());
    }

    @Test
    public void opensEachItemByItsType() throws Exception {
        MainActivity home = binned();
        RecycleBinActivity bin = open(home, 4);

        row(bin.getBinding().rvFiles, at(bin, "v.mp4")).performClick();
        Intent video = shadowOf(bin).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getBooleanExtra("recycle_bin_open_file_key", false));
        VideoViewActivity player = Host.open(video);
        assertEquals(player.getString(R.string.permanent_deletion), ((Toolbar) player.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_delete).getTitle().toString());

        File audio = new File(((RecycleFileExt) bin.fileList.get(at(bin, "a.mp3"))).getNewPathUrl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(bin.getBinding().rvFiles, at(bin, "a.mp3")).performClick();
        Host.idle(1);
        assertTrue(bin.confirmDialogHolder.isPlaying);
        ShadowDialog.getLatestDialog().dismiss();

        ComponentName reader = new ComponentName("com.example.reader", "Reader");
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(reader);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(reader, pdf);
        row(bin.getBinding().rvFiles, at(bin, "f.pdf")).performClick();
        Intent file = shadowOf(bin).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals("application/pdf", file.getType());

        row(bin.getBinding().rvFiles, at(bin, "p.png")).performClick();
        Intent photo = shadowOf(bin).getNextStartedActivity();
        PhotoViewRecycleBinActivity viewer = Host.open(photo);
        Host.waitFor(() -> viewer.photoItems.size() == 1);
        viewer.findViewById(R.id.frRecovery).performClick();
        Host.waitFor(viewer::isFinishing);
        shadowOf(bin).receiveResult(photo, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        Host.waitFor(() -> bin.fileList.size() == 3);
        assertEquals(1, db(d -> d.getHideImageDao().loadAllHideImages()).size());
    }

    // The rules the jobs rest on.

    @Test
    public void anEntryInItsLastDayCountsHoursInTheWarningColour() throws Exception {
        MainActivity home = binned();
        age("f.pdf", 9 * DAY + DAY / 2);
        RecycleBinActivity bin = open(home, 4);
        TextView left = row(bin.getBinding().rvFiles, at(bin, "f.pdf")).findViewById(R.id.tv_date);
        assertEquals("12 hours", text(left));
        assertEquals(bin.getColor(R.color.color_warning), left.getCurrentTextColor());
    }

    @Test
    public void thePhotoViewerSharesAndDeletesThePhotoForGood() throws Exception {
        MainActivity home = binned();
        RecycleBinActivity bin = open(home, 4);
        File photo = new File(((RecycleFileExt) bin.fileList.get(at(bin, "p.png"))).getNewPathUrl());
        row(bin.getBinding().rvFiles, at(bin, "p.png")).performClick();
        PhotoViewRecycleBinActivity viewer = Host.open(shadowOf(bin).getNextStartedActivity());
        Host.waitFor(() -> viewer.photoItems.size() == 1);
        viewer.findViewById(R.id.frShare).performClick();
        assertEquals(Intent.ACTION_SEND, ((Intent) shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        viewer.findViewById(R.id.frDelete).performClick();
        tap(R.id.tvRightAction);
        Host.waitFor(viewer::isFinishing);
        assertFalse(photo.exists());
        assertEquals(3, bin().size());
        assertTrue(db(d -> d.getHideImageDao().loadAllHideImages()).isEmpty());
    }
}
