package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.calculator.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The passcode, the vault home and the ways back into it. */
@RunWith(RobolectricTestRunner.class)
public class VaultHomeTest {

    @Test
    public void photosTileOpensTheAlbums() {
        MainActivity home = Host.vault();
        home.findViewById(R.id.tile_photo).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), next.getComponent().getClassName());
    }
}
