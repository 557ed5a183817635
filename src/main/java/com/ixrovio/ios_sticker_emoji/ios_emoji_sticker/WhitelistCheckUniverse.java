/*
 * Decides whether WhatsApp already holds a sticker pack by asking each installed WhatsApp app's
 * whitelist content provider. isWhitelisted first checks which of the two apps are installed and
 * enabled, then queries only those and combines their answers with AND. Each query names the pack
 * by its identifier and this app by its own provider authority, and reads a single result column.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks each installed WhatsApp, through its whitelist provider, whether it already holds a pack.
 */
public class WhitelistCheckUniverse {
    static final String CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    static final String SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b";
    private static final String CONTENT_PROVIDER = ".provider.sticker_whitelist_check";
    private static final String QUERY_PATH = "is_whitelisted";
    private static final String AUTHORITY_QUERY_PARAM = "authority";
    private static final String IDENTIFIER_QUERY_PARAM = "identifier";
    private static final String QUERY_RESULT_COLUMN_NAME = "result";

    /** True only when every installed WhatsApp holds the pack; with none installed, false. */
    static boolean isWhitelisted(Context context, String identifier) {
        final PackageManager packageManager = context.getPackageManager();
        final boolean consumerInstalled = isPackageInstalled(CONSUMER_WHATSAPP_PACKAGE_NAME, packageManager);
        final boolean smbInstalled = isPackageInstalled(SMB_WHATSAPP_PACKAGE_NAME, packageManager);
        // With neither app present there is nothing that could hold the pack, so the answer is
        // false rather than a vacuous true.
        if (!consumerInstalled && !smbInstalled) {
            return false;
        }
        // An absent app counts as satisfied and is never queried; e.g. with the consumer app
        // installed and holding the pack and the business app absent, true && true gives true.
        return (!consumerInstalled || isWhitelistedInApp(context, identifier, CONSUMER_WHATSAPP_PACKAGE_NAME))
                && (!smbInstalled || isWhitelistedInApp(context, identifier, SMB_WHATSAPP_PACKAGE_NAME));
    }

    private static boolean isWhitelistedInApp(Context context, String identifier, String whatsappPackageName) {
        final Uri queryUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(whatsappPackageName + CONTENT_PROVIDER).appendPath(QUERY_PATH)
                .appendQueryParameter(AUTHORITY_QUERY_PARAM, StickerContentProviderUniverse.CONTENT_PROVIDER_AUTHORITY)
                .appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier).build();
        try (Cursor cursor = context.getContentResolver().query(queryUri, null, null, null, null)) {
            // A null cursor or one with no rows means not held, and only a first-row result of
            // exactly 1 counts; a cursor without the result column makes getColumnIndexOrThrow
            // throw.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1;
        }
    }

    static boolean isWhatsAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(CONSUMER_WHATSAPP_PACKAGE_NAME, packageManager) || isPackageInstalled(SMB_WHATSAPP_PACKAGE_NAME, packageManager);
    }

    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // An installed but disabled app counts as not installed.
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
