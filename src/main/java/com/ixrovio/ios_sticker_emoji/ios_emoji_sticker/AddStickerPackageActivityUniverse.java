/*
 * Gives both subclasses one method that asks WhatsApp to add a pack. It first checks that WhatsApp
 * is installed. It then builds the enable intent with the pack's id, this app's provider authority
 * and the pack name, and starts it for a result under ADD_PACK. Both failure paths show the same
 * prompt to update WhatsApp.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrovio.ios_sticker_emoji.R;

/**
 * The add flow that the list and the details screens share: it hands a pack to WhatsApp, whose
 * answer comes back to onActivityResult with request code 200.
 */
public abstract class AddStickerPackageActivityUniverse extends AppCompatActivity {
    static final int ADD_PACK = 200;
    static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";

    protected void addStickerPackToWhatsApp(String identifier, String stickerPackName) {
        if (!WhitelistCheckUniverse.isWhatsAppInstalled(getPackageManager())) {
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra(EXTRA_STICKER_PACK_ID, identifier);
        // WhatsApp reads the pack back through this authority, so it is the provider's own
        // constant and not a separate string.
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, StickerContentProviderUniverse.CONTENT_PROVIDER_AUTHORITY);
        intent.putExtra(EXTRA_STICKER_PACK_NAME, stickerPackName);
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }
}
