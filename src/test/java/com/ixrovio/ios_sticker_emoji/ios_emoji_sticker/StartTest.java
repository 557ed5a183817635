package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        ArrayList<StickerPackageUniverseUniverse> packs = intent.getParcelableArrayListExtra(StickerPackageListActivityUniverse.EXTRA_STICKER_PACK_LIST_DATA);
        assertEquals(2, packs.size());
        assertEquals("Emoji Shapes", packs.get(0).name);
        assertEquals(3, packs.get(1).getStickers().size());
        assertTrue(packs.get(1).animatedStickerPack);
        assertTrue(packs.get(0).getTotalSize() > 0);
        assertTrue(splash.isFinishing());
    }
}
