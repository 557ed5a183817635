/*
 * Serves the sticker packs declared in assets/contents.json through content URIs under one
 * authority. A UriMatcher maps four paths to codes. Three of them (all pack metadata, one pack's
 * metadata and a pack's sticker list) are answered by query as MatrixCursors built from the parsed
 * JSON. The fourth, a pack's file, is opened by openAssetFile from the asset folder named after
 * the pack's identifier. The JSON is parsed lazily on first use and cached in a field that all
 * calls share. Inserts, deletes and updates are refused.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

/**
 * Serves the packs listed in assets/contents.json, to WhatsApp and to the app's own loader: all
 * packs' metadata, one pack's metadata, a pack's stickers, and the files in a pack's asset folder.
 */
public class StickerContentProviderUniverse extends ContentProvider {
    /**
     * The loader and the add intent both use this constant, so all three agree on the authority.
     */
    public static final String CONTENT_PROVIDER_AUTHORITY = "com.ixrovio.ios_sticker_emoji.stickercontentprovider";
    /**
     * Path segments that select the kind of request; the loader builds its URIs from these same
     * constants.
     */
    static final String METADATA = "metadata";
    static final String STICKERS = "stickers";
    static final String STICKERS_ASSET = "stickers_asset";

    /**
     * Column names of the cursors; the loader looks up its columns by these same names.
     */
    static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    static final String PUBLISHER_EMAIL = "sticker_pack_publisher_email";
    static final String PUBLISHER_WEBSITE = "sticker_pack_publisher_website";
    static final String PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website";
    static final String LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website";
    static final String IMAGE_DATA_VERSION = "image_data_version";
    static final String ANIMATED_STICKER_PACK = "animated_sticker_pack";
    static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    /**
     * Column order of the metadata cursors; addPackRow fills each position from the key at the
     * same index in PACK_KEYS.
     */
    private static final String[] PACK_COLUMNS = {STICKER_PACK_IDENTIFIER_IN_QUERY, STICKER_PACK_NAME_IN_QUERY, STICKER_PACK_PUBLISHER_IN_QUERY, STICKER_PACK_ICON_IN_QUERY, PUBLISHER_EMAIL, PUBLISHER_WEBSITE, PRIVACY_POLICY_WEBSITE, LICENSE_AGREEMENT_WEBSITE, IMAGE_DATA_VERSION, ANIMATED_STICKER_PACK};
    /** The keys of contents.json that fill PACK_COLUMNS, in the same order. */
    private static final String[] PACK_KEYS = {"identifier", "name", "publisher", "tray_image_file", "publisher_email", "publisher_website", "privacy_policy_website", "license_agreement_website", "image_data_version", "animated_sticker_pack"};

    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // A '*' matches one segment. So "metadata" alone lists all packs, "metadata/id" selects
        // one pack, "stickers/id" lists a pack's stickers and "stickers_asset/id/file" names one
        // file. For example, stickers_asset/p1/tray.png gives code 4.
        MATCHER.addURI(CONTENT_PROVIDER_AUTHORITY, METADATA, METADATA_CODE);
        MATCHER.addURI(CONTENT_PROVIDER_AUTHORITY, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        MATCHER.addURI(CONTENT_PROVIDER_AUTHORITY, STICKERS + "/*", STICKERS_CODE);
        MATCHER.addURI(CONTENT_PROVIDER_AUTHORITY, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
    }

    /**
     * The parsed sticker_packs array; it stays null until getStickerPacks first reads the file.
     */
    private JSONArray stickerPacks;

    @Override
    public boolean onCreate() {
        // Nothing is loaded here; the JSON is read on the first query or file request.
        return true;
    }

    /** Reads contents.json on first use. */
    private synchronized JSONArray getStickerPacks() {
        // The method is synchronized, so concurrent first calls parse the file once and all of
        // them get the same array.
        if (stickerPacks == null) {
            try (InputStream inputStream = getContext().getAssets().open("contents.json")) {
                // The \A delimiter matches only at the start of the input, so next() returns the
                // whole stream as one token.
                String json = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
                stickerPacks = new JSONObject(json).getJSONArray("sticker_packs");
            } catch (IOException | JSONException e) {
                // A missing or malformed file fails this call with an unchecked exception and
                // leaves the cache null, so the next call tries to read the file again.
                throw new IllegalStateException("contents.json could not be read: " + e.getMessage(), e);
            }
        }
        return stickerPacks;
    }

    /** The pack with this identifier, or null when contents.json has none. */
    private JSONObject findStickerPack(String identifier) {
        JSONArray packs = getStickerPacks();
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.optJSONObject(i);
            // A linear scan; if two packs share an identifier, the first one wins.
            if (pack.optString("identifier").equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    /** Unknown packs give empty cursors; a URI outside the four paths is refused. */
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                MatrixCursor allPacks = new MatrixCursor(PACK_COLUMNS);
                JSONArray packs = getStickerPacks();
                for (int i = 0; i < packs.length(); i++) {
                    addPackRow(allPacks, packs.optJSONObject(i));
                }
                return allPacks;
            case METADATA_CODE_FOR_SINGLE_PACK:
                MatrixCursor onePack = new MatrixCursor(PACK_COLUMNS);
                // The last path segment is the pack identifier; an unknown identifier leaves the
                // cursor with no rows.
                JSONObject pack = findStickerPack(uri.getLastPathSegment());
                if (pack != null) {
                    addPackRow(onePack, pack);
                }
                return onePack;
            case STICKERS_CODE:
                MatrixCursor stickers = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
                JSONObject stickerPack = findStickerPack(uri.getLastPathSegment());
                // An unknown pack gives an empty array, so the sticker cursor has no rows.
                JSONArray stickerArray = stickerPack == null ? new JSONArray() : stickerPack.optJSONArray("stickers");
                for (int i = 0; i < stickerArray.length(); i++) {
                    JSONObject sticker = stickerArray.optJSONObject(i);
                    JSONArray emojis = sticker.optJSONArray("emojis");
                    StringBuilder emojiList = new StringBuilder();
                    // The emojis are joined with commas and no spaces, so ["a","b"] becomes "a,b";
                    // a sticker with no emojis array gets an empty string.
                    for (int j = 0; emojis != null && j < emojis.length(); j++) {
                        emojiList.append(j == 0 ? "" : ",").append(emojis.optString(j));
                    }
                    stickers.addRow(new Object[]{sticker.optString("image_file"), emojiList.toString()});
                }
                return stickers;
            default:
                // Any other path throws here, including stickers_asset URIs, which only
                // openAssetFile serves.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private static void addPackRow(MatrixCursor cursor, JSONObject pack) {
        // optString gives an empty string for a missing key, so absent fields reach readers as
        // empty strings, not null.
        Object[] row = new Object[PACK_KEYS.length];
        for (int i = 0; i < PACK_KEYS.length; i++) {
            row[i] = pack.optString(PACK_KEYS[i]);
        }
        // The last column, animated_sticker_pack, is an integer: 1 for an animated pack, else 0.
        row[PACK_KEYS.length - 1] = pack.optBoolean("animated_sticker_pack") ? 1 : 0;
        cursor.addRow(row);
    }

    /** Opens the tray image or a sticker of a known pack; any other file is not found. */
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        List<String> pathSegments = uri.getPathSegments();
        // Only stickers_asset/identifier/file URIs pass this check, so path segments 1 and 2 below
        // are the identifier and the file name.
        if (MATCHER.match(uri) != STICKERS_ASSET_CODE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        String identifier = pathSegments.get(1);
        String fileName = pathSegments.get(2);
        JSONObject pack = findStickerPack(identifier);
        // Only names that the pack's JSON lists can be opened, even if the asset folder holds
        // other files.
        if (pack == null || !packHoldsFile(pack, fileName)) {
            throw new FileNotFoundException("No file " + fileName + " in sticker pack " + identifier);
        }
        try {
            // The assets hold one folder per pack identifier; openFd only works on assets stored
            // uncompressed.
            return getContext().getAssets().openFd(identifier + "/" + fileName);
        } catch (IOException e) {
            throw new FileNotFoundException("Could not open " + uri + ": " + e.getMessage());
        }
    }

    private static boolean packHoldsFile(JSONObject pack, String fileName) {
        JSONArray stickers = pack.optJSONArray("stickers");
        // Sticker files are checked first, then the tray image. For example, with tray image
        // tray.png, the name tray.png passes even when no sticker uses it.
        for (int i = 0; i < stickers.length(); i++) {
            if (fileName.equals(stickers.optJSONObject(i).optString("image_file"))) {
                return true;
            }
        }
        return fileName.equals(pack.optString("tray_image_file"));
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + CONTENT_PROVIDER_AUTHORITY + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + CONTENT_PROVIDER_AUTHORITY + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + CONTENT_PROVIDER_AUTHORITY + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // Only the extension decides the type: a name ending in .png is image/png, and any
                // other name is reported as webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // The provider is read-only: insert, delete and update all throw.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
