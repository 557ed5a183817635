/*
 * Checks what the launcher does at start. With the app's own provider it opens the pack list with
 * both packs parcelled into the intent; with a provider that lists no pack it shows an error toast
 * and opens nothing.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheListWithBothPacks() throws Exception {
        Activity splash = AppRunner.startLauncher();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(StickerPackageListActivityUniverse.class.getName(), intent.getComponent().getClassName());
        // The packs arrive through the Parcelable path, so these checks also cover parcelling,
        // including totalSize rebuilt from the stickers.
        ArrayList<StickerPackageUniverse> packs = intent.getParcelableArrayListExtra(StickerPackageListActivityUniverse.EXTRA_STICKER_PACK_LIST_DATA);
        assertEquals(2, packs.size());
        assertEquals("Emoji Shapes", packs.get(0).name);
        assertEquals(3, packs.get(1).getStickers().size());
        assertTrue(packs.get(1).animatedStickerPack);
        assertTrue(packs.get(0).getTotalSize() > 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoadErrorIsShownAndOpensNothing() throws Exception {
        // Registered under the app's own authority before launch, so the loader reads this
        // provider instead of the real one.
        Robolectric.setupContentProvider(NoPackProvider.class, StickerContentProviderUniverse.CONTENT_PROVIDER_AUTHORITY);
        Activity splash = AppRunner.startLauncher();
        // The toast appears only after the loader has run, so the main looper is driven until it
        // shows.
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("There should be at least one sticker pack in the app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A provider whose contents list no pack. */
    public static class NoPackProvider extends AppRunner.QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Has the identifier column but no rows, which the loader reports as having no pack.
            return new MatrixCursor(new String[]{StickerContentProviderUniverse.STICKER_PACK_IDENTIFIER_IN_QUERY});
        }
    }
}
