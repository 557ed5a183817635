/*
 * Queries the metadata URI and builds one StickerPackageUniverse per row. It then queries each
 * pack's stickers URI and opens every sticker file to record its length. All URIs are built from
 * the provider's authority and path constants, and columns are read by the provider's names, so
 * the two classes stay in step. Fetching is blocking I/O, which is why the splash screen calls it
 * from a background task.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import static com.ixrovio.ios_sticker_emoji.ios_emoji_sticker.StickerContentProviderUniverse.*;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the packs, their stickers and the stickers' sizes through the app's content provider, the
 * same way WhatsApp reads them.
 */
public class StickerPackageLoaderUniverse {

    /** Throws IllegalStateException when the provider gives no pack or a file cannot be read. */
    static ArrayList<StickerPackageUniverse> fetchStickerPacks(Context context) throws IllegalStateException {
        final ContentResolver contentResolver = context.getContentResolver();
        final ArrayList<StickerPackageUniverse> stickerPackList = new ArrayList<>();
        try (Cursor cursor = contentResolver.query(getAuthorityUri().buildUpon().appendPath(METADATA).build(), null, null, null, null)) {
            if (cursor == null) {
                throw new IllegalStateException("could not fetch from content provider, " + CONTENT_PROVIDER_AUTHORITY);
            }
            while (cursor.moveToNext()) {
                // The animated column holds the integer 1 or 0, so any non-zero value counts as
                // animated.
                stickerPackList.add(new StickerPackageUniverse(
                        getString(cursor, STICKER_PACK_IDENTIFIER_IN_QUERY),
                        getString(cursor, STICKER_PACK_NAME_IN_QUERY),
                        getString(cursor, STICKER_PACK_PUBLISHER_IN_QUERY),
                        getString(cursor, STICKER_PACK_ICON_IN_QUERY),
                        getString(cursor, PUBLISHER_EMAIL),
                        getString(cursor, PUBLISHER_WEBSITE),
                        getString(cursor, PRIVACY_POLICY_WEBSITE),
                        getString(cursor, LICENSE_AGREEMENT_WEBSITE),
                        cursor.getInt(cursor.getColumnIndexOrThrow(ANIMATED_STICKER_PACK)) != 0));
            }
        }
        // An empty pack list is an error, which the splash screen shows instead of opening an
        // empty list.
        if (stickerPackList.isEmpty()) {
            throw new IllegalStateException("There should be at least one sticker pack in the app");
        }
        // Stickers load only after the metadata cursor is closed, with one query per pack.
        for (StickerPackageUniverse stickerPack : stickerPackList) {
            stickerPack.setStickers(fetchStickers(stickerPack.identifier, contentResolver));
        }
        return stickerPackList;
    }

    private static ArrayList<StickerUniverse> fetchStickers(String identifier, ContentResolver contentResolver) {
        final ArrayList<StickerUniverse> stickers = new ArrayList<>();
        try (Cursor cursor = contentResolver.query(getAuthorityUri().buildUpon().appendPath(STICKERS).appendPath(identifier).build(), null, null, null, null)) {
            // A null cursor gives the pack an empty sticker list rather than an error.
            while (cursor != null && cursor.moveToNext()) {
                final String imageFileName = getString(cursor, STICKER_FILE_NAME_IN_QUERY);
                // Each file is opened only to read its length; for example, a 24 KB webp records
                // 24576. A file the provider refuses fails the whole fetch.
                try (AssetFileDescriptor file = contentResolver.openAssetFileDescriptor(getStickerAssetUri(identifier, imageFileName), "r")) {
                    stickers.add(new StickerUniverse(imageFileName, file.getLength()));
                } catch (IOException e) {
                    throw new IllegalStateException("could not read sticker " + imageFileName + " of pack " + identifier, e);
                }
            }
        }
        return stickers;
    }

    private static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the named
        // column.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private static Uri getAuthorityUri() {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(CONTENT_PROVIDER_AUTHORITY).build();
    }

    public static Uri getStickerAssetUri(String identifier, String stickerName) {
        return getAuthorityUri().buildUpon().appendPath(STICKERS_ASSET).appendPath(identifier).appendPath(stickerName).build();
    }
}
