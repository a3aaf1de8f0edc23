package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideAudio;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.ui.activity.AddAudioHideActivity;
import com.elrelin.caculator.lock.ui.activity.AddFileHideActivity;
import com.elrelin.caculator.lock.ui.activity.FolderAudioSelectActivity;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.calculator.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The audio and file vaults, from the vault home's tiles, on files the test puts in shared storage. */
@RunWith(RobolectricTestRunner.class)
public class AudioFileVaultTest {
    /** The device's media index: the .mp3 files found in shared storage. */
    public static final class MediaIndex extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] all = {"_id", "title", "album", "artist", "_data", "_display_name", "mime_type", "duration", "size"};
            MatrixCursor cursor = new MatrixCursor(projection == null ? all : projection);
            File[] dirs = Environment.getExternalStorageDirectory().listFiles(File::isDirectory);
            int id = 0;
            for (File dir : dirs) {
                for (File f : dir.listFiles((d, n) -> n.endsWith(".mp3"))) {
                    Object[] row = {++id, f.getName(), "", "", f.getPath(), f.getName(), "audio/mpeg", 3000, f.length()};
                    MatrixCursor.RowBuilder out = cursor.newRow();
                    for (String column : cursor.getColumnNames()) out.add(row[List.of(all).indexOf(column)]);
                }
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static File file(String path) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[2048]);
        return f;
    }

    /** The vault home, with the vault's tables empty (the database outlives a test). */
    private static MainActivity vault() throws Exception {
        MainActivity home = Host.vault();
        Host.background(() -> {
            db().clearAllTables();
            return null;
        });
        return home;
    }

    private static AppDatabase db() {
        return AppDatabase.getInstance(Host.app());
    }

    private static <T extends Activity> T tile(MainActivity home, int tile) {
        home.findViewById(tile).performClick();
        return Host.open(shadowOf(home).getNextStartedActivity());
    }

    private static View row(RecyclerView list, int position) {
        Host.idle(1);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A row of the file picker, by name: a folder opens, a file is picked. */
    private static void tap(AddFileHideActivity pick, String name) {
        int at = 0;
        while (!pick.files.get(at).getName().equals(name)) at++;
        View row = row(pick.binding.rvFiles, at);
        View box = row.findViewById(R.id.layout_container);
        (box != null ? box : row).performClick();
    }

    /** The recycle bin's row of a vault file. */
    private static RecycleFile binned(File file) throws Exception {
        return Host.background(() -> db().getRecycleFileDao().loadAllRecycleFiles()).stream()
                .filter(r -> r.getNewPathUrl().equals(file.getPath())).findFirst().get();
    }

    private static void confirm(int button) {
        Host.idle(1);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void audioVaultPlaysDeletesToTheBinAndRestores() throws Exception {
        MainActivity home = vault();
        File kept = file(".calculator_lock_dont_delete_me/Audio/.a.mp3.lock");
        File other = file(".calculator_lock_dont_delete_me/Audio/.b.mp3.lock");
        File old = new File(Environment.getExternalStorageDirectory(), "Music/b.mp3");
        old.getParentFile().mkdirs();
        // d cannot go back: a folder now stands where it was
        File third = file(".calculator_lock_dont_delete_me/Audio/.d.mp3.lock");
        File blocked = file("Music/d.mp3/x");
        Host.background(() -> {
            db().getHideAudioDao().insert(new HideAudio(-1, "a", "", "", "/x/a.mp3", "a.mp3", "audio/mpeg", "3000", kept.getPath(), 2048, 2));
            db().getHideAudioDao().insert(new HideAudio(-1, "b", "", "", old.getPath(), "b.mp3", "audio/mpeg", "3000", other.getPath(), 2048, 1));
            db().getHideAudioDao().insert(new HideAudio(-1, "d", "", "", blocked.getParent(), "d.mp3", "audio/mpeg", "3000", third.getPath(), 2048, 0));
            return db().getHideAudioDao().insert(new HideAudio(-1, "gone", "", "", "/x/c.mp3", "c.mp3", "audio/mpeg", "3000", "/x/.c.lock", 1, 3));
        });
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kept.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        HideAudioActivity audio = tile(home, R.id.tile_audio);
        Host.waitFor(() -> audio.audioList.size() == 3);

        row(audio.binding.rvAudio, 0).performClick();
        Host.idle(1);
        assertEquals(3000, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek_audio)).getMax());
        assertTrue(audio.playerController.isPlaying);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_audio_play_pause).performClick();
        assertFalse(audio.playerController.isPlaying);
        ShadowDialog.getLatestDialog().dismiss();

        row(audio.binding.rvAudio, 0).performLongClick();
        audio.binding.deleteButton.performClick();
        confirm(R.id.tvRightAction);
        Host.waitFor(() -> audio.audioList.size() == 2 && !audio.audioAdapter.editMode);
        assertEquals(5, binned(kept).getTypeFile());

        row(audio.binding.rvAudio, 0).performLongClick();
        audio.binding.recoveryButton.performClick();
        confirm(R.id.tvRightAction);
        Host.waitFor(() -> audio.audioList.size() == 1);
        assertTrue(old.exists());
        assertEquals(1, (int) Host.background(() -> db().getHideAudioDao().loadAllHideAudios().size()));

        // d stays hidden, so it stays on the list
        row(audio.binding.rvAudio, 0).performLongClick();
        audio.binding.recoveryButton.performClick();
        confirm(R.id.tvRightAction);
        Host.waitFor(() -> !audio.getProgressDialog().isProgressVisible);
        assertTrue(third.exists());
        assertEquals(1, audio.audioList.size());
    }

    @Test
    public void hideAudioMovesThePickedFileIntoTheVault() throws Exception {
        MainActivity home = vault();
        File song = file("Music/song.mp3");
        Robolectric.buildContentProvider(MediaIndex.class).create("media");
        HideAudioActivity audio = tile(home, R.id.tile_audio);
        audio.binding.addButton.performClick();
        Intent toFolders = shadowOf(audio).getNextStartedActivity();
        FolderAudioSelectActivity folders = Host.open(toFolders);
        Host.waitFor(() -> folders.adapter.getItemCount() == 1);
        row(folders.binding.rvFolders, 0).performClick();
        Intent toAudio = shadowOf(folders).getNextStartedActivity();
        AddAudioHideActivity pick = Host.open(toAudio);
        Host.waitFor(() -> pick.adapter.getItemCount() == 1);
        row(pick.binding.rvAudio, 0).performClick();
        assertEquals("Hide (1)", pick.binding.tvHide.getText().toString());
        pick.binding.tvHide.performClick();
        confirm(R.id.tv_options_ok);
        Host.waitFor(pick::isFinishing);

        shadowOf(folders).receiveResult(toAudio, Activity.RESULT_OK, new Intent());
        assertTrue(folders.isFinishing());
        shadowOf(audio).receiveResult(toFolders, Activity.RESULT_OK, new Intent());
        Host.waitFor(() -> audio.audioList.size() == 1);
        assertFalse(song.exists());
        assertTrue(new File(audio.audioList.get(0).getNewPathUrl()).exists());
        assertEquals(song.getPath(), audio.audioList.get(0).getOldPathUrl());
    }

    @Test
    public void fileVaultOpensByTypeDeletesToTheBinAndRestores() throws Exception {
        MainActivity home = vault();
        File pdf = file(".calculator_lock_dont_delete_me/File/.report.pdf.lock");
        File txt = file(".calculator_lock_dont_delete_me/File/.notes.txt.lock");
        File memo = file(".calculator_lock_dont_delete_me/File/.voice memo.mp3.lock");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(memo.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        File old = new File(Environment.getExternalStorageDirectory(), "Documents/notes.txt");
        old.getParentFile().mkdirs();
        Host.background(() -> {
            db().getHideFileDao().insert(new HideFile(-1, "report.pdf", new File(old.getParent(), "report.pdf").getPath(), pdf.getPath(), 2));
            db().getHideFileDao().insert(new HideFile(-1, "notes.txt", old.getPath(), txt.getPath(), 1));
            return db().getHideFileDao().insert(new HideFile(-1, "voice memo.mp3", new File(old.getParent(), "voice memo.mp3").getPath(), memo.getPath(), 1));
        });
        ComponentName viewer = new ComponentName("com.example.reader", "Reader");
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        HideFileActivity files = tile(home, R.id.tile_file);
        Host.waitFor(() -> files.hideFiles.size() == 3);

        row(files.binding.rvFiles, 0).findViewById(R.id.layout_container).performClick();
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Audio plays in the player, under the file's own name.
        row(files.binding.rvFiles, 2).findViewById(R.id.layout_container).performClick();
        assertEquals("voice memo.mp3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_audio_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        row(files.binding.rvFiles, 0).findViewById(R.id.layout_container).performLongClick();
        files.binding.deleteButton.performClick();
        confirm(R.id.tvRightAction);
        // The list is refilled off the main thread; edit mode ends where the adapter hears of it.
        Host.waitFor(() -> files.hideFiles.size() == 2 && !files.fileAdapter.editMode);
        assertEquals(1, binned(pdf).getTypeFile());

        row(files.binding.rvFiles, 0).findViewById(R.id.layout_container).performLongClick();
        files.binding.recoveryButton.performClick();
        confirm(R.id.tvRightAction);
        Host.waitFor(() -> files.hideFiles.size() == 1);
        assertTrue(old.exists());
        assertFalse(txt.exists());

        // A file that cannot go back (a folder now stands where it was) stays hidden and listed
        file("Documents/voice memo.mp3/x");
        row(files.binding.rvFiles, 0).findViewById(R.id.layout_container).performLongClick();
        files.binding.recoveryButton.performClick();
        confirm(R.id.tvRightAction);
        Host.waitFor(() -> !files.getProgressDialog().isProgressVisible);
        assertTrue(memo.exists());
        assertEquals(1, files.hideFiles.size());
    }

    @Test
    public void hideFilesBrowsesToAFolderAndMovesThePickedFile() throws Exception {
        MainActivity home = vault();
        File report = file("Documents/report.pdf");
        HideFileActivity files = tile(home, R.id.tile_file);
        files.binding.addButton.performClick();
        Intent toPicker = shadowOf(files).getNextStartedActivity();
        AddFileHideActivity pick = Host.open(toPicker);
        tap(pick, "Documents");
        assertEquals(1, pick.files.size());
        tap(pick, "report.pdf");
        assertEquals("Hide (1)", pick.binding.hideButton.getText().toString());
        pick.binding.hideButton.performClick();
        confirm(R.id.tv_options_ok);
        Host.waitFor(pick::isFinishing);

        shadowOf(files).receiveResult(toPicker, Activity.RESULT_OK, new Intent());
        Host.waitFor(() -> files.hideFiles.size() == 1);
        assertFalse(report.exists());
        assertTrue(new File(files.hideFiles.get(0).getNewPathUrl()).getName().equals(".report.pdf.lock"));
    }

    @Test
    public void pickerStepsBackCopiesWhenOriginalsStayAndReportsAVanishedFile() throws Exception {
        vault();
        File report = file("Documents/report.pdf");
        File gone = file("Documents/gone.txt");
        AddFileHideActivity pick = Host.open(new Intent(Host.app(), AddFileHideActivity.class));
        tap(pick, "Documents");
        pick.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Environment.getExternalStorageDirectory().getPath(), pick.currentPath);
        tap(pick, "Documents");
        tap(pick, "report.pdf");
        tap(pick, "gone.txt");
        assertTrue(gone.delete());
        pick.binding.hideButton.performClick();
        confirm(R.id.cb_delete_originals);
        confirm(R.id.tv_options_ok);
        Host.waitFor(pick::isFinishing);
        assertTrue(report.exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".calculator_lock_dont_delete_me/File/.report.pdf.lock").exists());
        assertEquals("Could not hide the file", ShadowToast.getTextOfLatestToast());
    }
}
