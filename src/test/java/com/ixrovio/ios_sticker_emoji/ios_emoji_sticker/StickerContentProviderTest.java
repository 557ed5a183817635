/*
 * Exercises the app's sticker content provider through the content resolver, the same way outside
 * apps and the loader reach it. It covers the metadata path for all packs and for one pack, the
 * stickers path of a pack, and opening a listed asset file as a stream. It also covers how unknown
 * packs, unknown paths and unlisted files are answered.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;
import java.io.InputStream;

/** The provider as WhatsApp and the loader reach it: through the app's content resolver. */
@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {
    /**
     * Every query and file URI in these tests is this provider's authority followed by a path.
     */
    private static final String BASE = "content://" + StickerContentProviderUniverse.CONTENT_PROVIDER_AUTHORITY + "/";
    private final ContentResolver resolver = AppRunner.context().getContentResolver();

    private Cursor query(String path) {
        // Null projection, selection and sort order ask for every column of every matching row.
        return resolver.query(Uri.parse(BASE + path), null, null, null, null);
    }

    @Test
    public void metadataOfAllPacksAndOfOne() {
        try (Cursor all = query("metadata")) {
            assertEquals(2, all.getCount());
            // Rows follow pack order, so the last row is the pack with identifier 2.
            all.moveToLast();
            assertEquals("2", all.getString(all.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("Animated Emoji Shapes", all.getString(all.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray.png", all.getString(all.getColumnIndexOrThrow("sticker_pack_icon")));
            assertEquals(1, all.getInt(all.getColumnIndexOrThrow("animated_sticker_pack")));
            // A missing license link comes back as an empty string, not null.
            assertEquals("", all.getString(all.getColumnIndexOrThrow("sticker_pack_license_agreement_website")));
        }
        try (Cursor one = query("metadata/1")) {
            assertEquals(1, one.getCount());
            one.moveToFirst();
            assertEquals("Emoji Shapes", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals(0, one.getInt(one.getColumnIndexOrThrow("animated_sticker_pack")));
        }
    }

    @Test
    public void stickersOfAPack() {
        try (Cursor stickers = query("stickers/1")) {
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("01_circle.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            assertEquals("🔴", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
        }
    }

    @Test
    public void anAssetFileGivesItsBytes() throws Exception {
        try (InputStream in = resolver.openInputStream(StickerPackageLoaderUniverse.getStickerAssetUri("2", "01_anim.webp"));
             InputStream asset = AppRunner.context().getAssets().open("2/01_anim.webp")) {
            byte[] bytes = in.readAllBytes();
            assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
            // The stream must match the asset file byte for byte, which shows that files are
            // served from a folder named after the pack identifier.
            assertArrayEquals(asset.readAllBytes(), bytes);
        }
        // Type lookup also works on an asset URI, giving the PNG type for the tray image.
        assertEquals("image/png", resolver.getType(StickerPackageLoaderUniverse.getStickerAssetUri("1", "tray.png")));
    }

    @Test
    public void unknownPacksAreEmptyAndUnknownPathsFail() {
        try (Cursor pack = query("metadata/9"); Cursor stickers = query("stickers/9")) {
            // An unknown identifier yields empty cursors, not an error.
            assertEquals(0, pack.getCount());
            assertEquals(0, stickers.getCount());
        }
        // A path the provider does not match throws rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> query("packs"));
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(StickerPackageLoaderUniverse.getStickerAssetUri("9", "tray.png")));
        // A file that lies in the assets but that the pack does not list.
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(StickerPackageLoaderUniverse.getStickerAssetUri("1", "01_anim.webp")));
        // A metadata URI is not a file, so opening it as a stream fails too.
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(Uri.parse(BASE + "metadata")));
    }
}
