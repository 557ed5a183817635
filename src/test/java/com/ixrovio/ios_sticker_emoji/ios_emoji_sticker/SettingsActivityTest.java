/*
 * Opens the settings screen from the pack list's settings icon, clicks each row and checks the
 * intent that row starts, then checks that the back icon finishes the screen.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ixrovio.ios_sticker_emoji.R;
import com.ixrovio.ios_sticker_emoji.SettingsActivityUniverse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings as the list's settings icon opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void eachRowStartsItsIntentAndBackFinishes() throws Exception {
        StickerPackageListActivityUniverse list = AppRunner.startList().get();
        list.findViewById(R.id.img_setting).performClick();
        SettingsActivityUniverse settings = AppRunner.follow(list, SettingsActivityUniverse.class).get();
        settings.findViewById(R.id.rShare).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // intent of the row just clicked.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, so the text to share sits in the inner intent under
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.ixrovio.ios.sticker.emoji", share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.rFeedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The first recipient must be the company address from the string resources.
        assertEquals(settings.getString(R.string.company_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("iOS Emoji Sticker Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        settings.findViewById(R.id.rReview).performClick();
        // Review opens the store page through a market-scheme URI rather than a web link.
        assertEquals(Uri.parse("market://details?id=com.ixrovio.ios.sticker.emoji"), shadowOf(settings).getNextStartedActivity().getData());

        settings.findViewById(R.id.rPrivacy_policy).performClick();
        // Privacy policy opens whatever URL the policy_url resource holds.
        assertEquals(Uri.parse(settings.getString(R.string.policy_url)), shadowOf(settings).getNextStartedActivity().getData());

        settings.findViewById(R.id.img_back_setting).performClick();
        assertTrue(settings.isFinishing());
    }
}
