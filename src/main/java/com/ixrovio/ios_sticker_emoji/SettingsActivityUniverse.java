/*
 * Builds the settings screen and ties each row to an outside app: a share chooser with the store
 * link, a feedback mail carrying device details, the store page and the policy page. Each row only
 * starts an intent. The mail row and the store row fall back to a wider target when their first
 * target is missing.
 */
package com.ixrovio.ios_sticker_emoji;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Share the app, send feedback, rate it, read the privacy policy; each row as the list's rating
 * dialog does it.
 */
public class SettingsActivityUniverse extends AppCompatActivity {
    /**
     * Appended to the share text and to both store URIs, so all three point at the same listing.
     */
    private static final String STORE_PACKAGE_ID = "com.ixrovio.ios.sticker.emoji";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.img_back_setting).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rShare).setOnClickListener(v -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The share text is the link string from resources with the store id appended directly
            // after it.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.menu_share_link) + STORE_PACKAGE_ID);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_link_using)));
        });
        findViewById(R.id.rFeedback).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/email");
            // The intent is first aimed at one mail app's package; the catch below clears that
            // package for any mail app.
            intent.setPackage("com.google.android.gm");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.company_email)});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
            // Three blank lines leave room for the user's text above the device details.
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + ConstantUniverse.getDeviceDetails(this));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Without that mail app, any mail app may take the same message.
                startActivity(intent.setPackage(null));
            }
        });
        findViewById(R.id.rReview).setOnClickListener(v -> {
            try {
                // The market scheme opens a store app; when no app handles it, the same id is
                // appended to the web link instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + STORE_PACKAGE_ID)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.menu_share_link) + STORE_PACKAGE_ID)));
            }
        });
        findViewById(R.id.rPrivacy_policy).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_url)))));
    }
}
