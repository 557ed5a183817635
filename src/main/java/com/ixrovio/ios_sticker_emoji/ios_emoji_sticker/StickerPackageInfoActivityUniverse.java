/*
 * Reads the pack from the details screen's extra and loads its tray icon through the content
 * provider as a compound drawable. It then sets up four link rows with setUpRow. Each row hides
 * itself when its value is empty. Otherwise a tap opens an intent built from the row's action and
 * its value with a prefix.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrovio.ios_sticker_emoji.databinding.ActivityStickerPackageInfoUniverseBinding;

import java.io.IOException;
import java.io.InputStream;

/**
 * The publisher's links for one pack: each row opens its link or mail, and a row whose field the
 * pack lacks is hidden.
 */
public class StickerPackageInfoActivityUniverse extends AppCompatActivity {
    private static final String TAG = "StickerPackInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityStickerPackageInfoUniverseBinding binding = ActivityStickerPackageInfoUniverseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final StickerPackageUniverse stickerPack = getIntent().getParcelableExtra(StickerPackageDetailsActivityUniverse.EXTRA_STICKER_PACK_DATA);
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        // Opened through the provider, so openAssetFile's check on the file name applies; a
        // failure is only logged, and the row shows no icon.
        try (InputStream inputStream = getContentResolver().openInputStream(StickerPackageLoaderUniverse.getStickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile))) {
            final Drawable trayIcon = Drawable.createFromStream(inputStream, stickerPack.trayImageFile);
            binding.trayIcon.setCompoundDrawablesWithIntrinsicBounds(trayIcon, null, null, null);
        } catch (IOException e) {
            Log.e(TAG, "could not open the tray icon of pack " + stickerPack.identifier, e);
        }
        setUpRow(binding.viewWebpage, Intent.ACTION_VIEW, "", stickerPack.publisherWebsite);
        // The mailto prefix makes ACTION_SENDTO open a mail composer addressed to the publisher;
        // the web rows pass their value unchanged.
        setUpRow(binding.sendEmail, Intent.ACTION_SENDTO, "mailto:", stickerPack.publisherEmail);
        setUpRow(binding.privacyPolicy, Intent.ACTION_VIEW, "", stickerPack.privacyPolicyWebsite);
        setUpRow(binding.licenseAgreement, Intent.ACTION_VIEW, "", stickerPack.licenseAgreementWebsite);
    }

    private void setUpRow(TextView row, String action, String scheme, String value) {
        // The provider sends missing JSON keys as empty strings, and isEmpty treats null and empty
        // alike, so either case hides the row.
        if (TextUtils.isEmpty(value)) {
            row.setVisibility(View.GONE);
        } else {
            // Each row gets its own listener that holds that row's action and full URI string.
            row.setOnClickListener(v -> startActivity(new Intent(action, Uri.parse(scheme + value))));
        }
    }
}
