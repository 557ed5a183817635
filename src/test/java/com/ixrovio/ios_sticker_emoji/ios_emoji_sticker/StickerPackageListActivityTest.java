/*
 * Drives the sticker pack list activity under Robolectric and checks what a user sees and
 * triggers. It covers each row's title, publisher, summed asset size, animation marker and preview
 * count, the add button's icon and the intent it sends, and the back-press cycle of rating dialog
 * and exit sheet. Each test starts the activity through AppRunner.startList, then reads rows
 * through the row, text and addIcon helpers. Back presses share the persisted ratingCnt and
 * ratingGiven preferences, so tests reset those values to choose which dialog the next press
 * shows.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovio.ios_sticker_emoji.PreferenceUniverse;
import com.ixrovio.ios_sticker_emoji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pack list as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class StickerPackageListActivityTest {

    /**
     * Returns the item view bound at an adapter position; findViewHolderForAdapterPosition gives
     * null for a position that is not laid out, so asking for a row off screen throws a
     * NullPointerException here.
     */
    private static View row(StickerPackageListActivityUniverse list, int position) {
        RecyclerView recyclerView = list.findViewById(R.id.sticker_pack_list);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reports which drawable resource the add button shows, using Robolectric's record of the
     * resource id the drawable was created from, so tests compare ids rather than images.
     */
    private static int addIcon(View row) {
        ImageView addButton = row.findViewById(R.id.add_button_on_list);
        return shadowOf(addButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowEachPack() throws Exception {
        StickerPackageListActivityUniverse list = AppRunner.startList().get();
        View first = row(list, 0);
        assertEquals("Emoji Shapes", text(first, R.id.sticker_pack_title));
        assertEquals("iOS Emoji Sticker", text(first, R.id.sticker_pack_publisher));
        // The expected size is the sum of these three webp files in asset folder 1, formatted the
        // same way the row formats it, so the row's figure must match exactly this total.
        long size = 0;
        for (String file : new String[]{"01_circle.webp", "02_square.webp", "03_triangle.webp"}) {
            size += AppRunner.context().getAssets().openFd("1/" + file).getLength();
        }
        assertEquals(Formatter.formatShortFileSize(list, size), text(first, R.id.sticker_pack_filesize));
        assertEquals(View.GONE, first.findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        assertEquals("Animated Emoji Shapes", text(row(list, 1), R.id.sticker_pack_title));
        assertTrue(((ViewGroup) first.findViewById(R.id.sticker_packs_list_item_image_list)).getChildCount() > 0);
    }

    @Test
    @Config(qualifiers = "w100dp")
    public void narrowRowsShowOnePreviewEach() throws Exception {
        StickerPackageListActivityUniverse list = AppRunner.startList().get();
        assertEquals(1, ((ViewGroup) row(list, 0).findViewById(R.id.sticker_packs_list_item_image_list)).getChildCount());
    }

    /** WhatsApp's whitelist provider as a test gives it: pack "1" is added, any other is not. */
    public static class WhitelistProvider extends AppRunner.QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Answers with a one-column, one-row cursor holding 1 only when the authority is the
            // app's own provider, the identifier is 1 and the path is /is_whitelisted; every other
            // query gets 0, e.g. identifier 2 on the same path returns 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            boolean ours = StickerContentProviderUniverse.CONTENT_PROVIDER_AUTHORITY.equals(uri.getQueryParameter("authority"));
            cursor.addRow(new Object[]{ours && "1".equals(uri.getQueryParameter("identifier")) && uri.getPath().equals("/is_whitelisted") ? 1 : 0});
            return cursor;
        }
    }

    /**
     * Calls AppRunner.installWhatsApp and then registers WhitelistProvider under the whitelist
     * authority, so later whitelist queries from the activity reach the cursor above.
     */
    static void installWhatsAppWithPackOneAdded() {
        AppRunner.installWhatsApp();
        Robolectric.setupContentProvider(WhitelistProvider.class, "com.whatsapp.provider.sticker_whitelist_check");
    }

    @Test
    public void onResumeAnAddedPackShowsTheAddedIcon() throws Exception {
        ActivityController<StickerPackageListActivityUniverse> controller = AppRunner.startList();
        StickerPackageListActivityUniverse list = controller.get();
        assertEquals(R.drawable.sticker_3rdparty_add_universe, addIcon(row(list, 0)));
        installWhatsAppWithPackOneAdded();
        // The icon is only expected to change after a pause and resume, and the refresh may not
        // have landed when resume returns, so the test polls with waitFor before asserting.
        controller.pause().resume();
        AppRunner.waitFor(() -> addIcon(row(list, 0)) == R.drawable.sticker_3rdparty_added_universe);
        assertEquals(R.drawable.sticker_3rdparty_added_universe, addIcon(row(list, 0)));
        // performClick returns false when no click listener is attached, so the added pack's
        // button no longer reacts; pack 2 keeps the add icon because the provider answers 0 for
        // it.
        assertFalse(row(list, 0).findViewById(R.id.add_button_on_list).performClick());
        assertEquals(R.drawable.sticker_3rdparty_add_universe, addIcon(row(list, 1)));
    }

    @Test
    public void addButtonAsksWhatsAppOrTellsItIsMissing() throws Exception {
        StickerPackageListActivityUniverse list = AppRunner.startList().get();
        // With the host app not yet installed, the click only shows the update prompt toast and
        // starts nothing for result.
        row(list, 1).findViewById(R.id.add_button_on_list).performClick();
        assertEquals(list.getString(R.string.add_pack_fail_prompt_update_whatsapp), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivityForResult());

        AppRunner.installWhatsApp();
        row(list, 1).findViewById(R.id.add_button_on_list).performClick();
        // Once installed, the same click starts the enable-pack intent with request code 200 and
        // pack 2's id, authority and name as extras.
        ShadowActivity.IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(200, sent.requestCode);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        assertEquals("2", sent.intent.getStringExtra("sticker_pack_id"));
        assertEquals(StickerContentProviderUniverse.CONTENT_PROVIDER_AUTHORITY, sent.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Animated Emoji Shapes", sent.intent.getStringExtra("sticker_pack_name"));
    }

    /**
     * Clears the recorded dialogs first, so a press that shows none returns null instead of a
     * dialog from an earlier press; settle lets posted work run before the latest dialog is read.
     */
    private static Dialog backPress(StickerPackageListActivityUniverse list) {
        ShadowDialog.reset();
        list.onBackPressed();
        AppRunner.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backPressesGiveRatingExitExitRatingAndKeepTheCount() throws Exception {
        // Each back press raises ratingCnt by one; presses 1 and 4 show the rating dialog and
        // presses 2 and 3 the exit sheet, and none of them finishes the activity while ratingGiven
        // stays unset.
        StickerPackageListActivityUniverse list = AppRunner.startList().get();
        PreferenceUniverse preferences = new PreferenceUniverse(list);
        assertNotNull(backPress(list).findViewById(R.id.ratingBar));
        assertEquals(1, preferences.getInteger("ratingCnt"));
        assertTrue(backPress(list) instanceof BottomSheetDialog);
        assertTrue(backPress(list) instanceof BottomSheetDialog);
        assertEquals(3, preferences.getInteger("ratingCnt"));
        Dialog rating = backPress(list);
        assertNotNull(rating.findViewById(R.id.ratingBar));
        assertFalse(list.isFinishing());
    }

    /**
     * Opens the rating dialog with a back press, sets stars only when above zero so that 0 leaves
     * the bar untouched, then presses okay.
     */
    private static Dialog ratingDialog(StickerPackageListActivityUniverse list, int stars) {
        Dialog rating = backPress(list);
        if (stars > 0) {
            ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(stars);
        }
        rating.findViewById(R.id.okay).performClick();
        return rating;
    }

    @Test
    public void ratingDialogHintsStoreOrFeedbackByStars() throws Exception {
        StickerPackageListActivityUniverse list = AppRunner.startList().get();
        // With no stars chosen the dialog stays open, a toast asks for 1 to 5, and no activity
        // starts.
        Dialog none = ratingDialog(list, 0);
        assertEquals("Please select star between 1 to 5", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Resetting ratingCnt to 0 makes the next press show the rating dialog again; two stars
        // start a send intent to the company address whose text mentions Android, and the list
        // stays open.
        new PreferenceUniverse(list).setInteger("ratingCnt", 0);
        ratingDialog(list, 2);
        Intent mail = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(list.getString(R.string.company_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Android"));
        assertFalse(list.isFinishing());

        new PreferenceUniverse(list).setInteger("ratingCnt", 0);
        // Five stars open the store details page, store ratingGiven as true and finish the
        // activity.
        ratingDialog(list, 5);
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.ixrovio.ios.sticker.emoji"), store.getData());
        assertTrue(new PreferenceUniverse(list).getBoolean("ratingGiven", false));
        assertTrue(list.isFinishing());
    }

    @Test
    public void exitSheetConfirmFinishesAndOfflineBackFinishesAtOnce() throws Exception {
        StickerPackageListActivityUniverse online = AppRunner.startList().get();
        // With ratingGiven true the press skips the rating dialog and shows the exit sheet, whose
        // confirm row finishes the activity.
        new PreferenceUniverse(online).setBoolean("ratingGiven", true);
        BottomSheetDialog exit = (BottomSheetDialog) backPress(online);
        exit.findViewById(R.id.rlConfirmExit).performClick();
        assertTrue(online.isFinishing());

        StickerPackageListActivityUniverse offline = AppRunner.startList().get();
        ConnectivityManager connectivity = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the back press shows no dialog at all and finishes the activity
        // at once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(backPress(offline));
        assertTrue(offline.isFinishing());
    }
}
