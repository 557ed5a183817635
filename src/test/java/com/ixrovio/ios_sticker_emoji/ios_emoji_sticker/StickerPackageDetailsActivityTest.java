/*
 * Walks the screens in the order a user reaches them: the pack list, a pack's details, then the
 * pack's info screen. Each test starts from the launcher through openDetails, so every screen gets
 * its data from the intents the previous one sent, never from values built by the test. The checks
 * cover the details header and grid, the large preview of a tapped sticker, the add button against
 * the already-added text, where the add button sits, and which info rows show and what each opens.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovio.ios_sticker_emoji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** List -> details -> info, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class StickerPackageDetailsActivityTest {

    /**
     * Clicks the row container at the given list position (0 for the first pack, 1 for the
     * animated one), follows the intent it sends, and settles so the grid's images are loaded.
     */
    private static StickerPackageDetailsActivityUniverse openDetails(int position) throws Exception {
        StickerPackageListActivityUniverse list = AppRunner.startList().get();
        RecyclerView packs = list.findViewById(R.id.sticker_pack_list);
        packs.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sticker_store_row_container).performClick();
        StickerPackageDetailsActivityUniverse details = AppRunner.follow(list, StickerPackageDetailsActivityUniverse.class).get();
        AppRunner.settle();
        return details;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowThePackAndATappedStickerLarge() throws Exception {
        StickerPackageDetailsActivityUniverse details = openDetails(1);
        View screen = details.getWindow().getDecorView();
        assertEquals("Animated Emoji Shapes", text(screen, R.id.pack_name));
        assertEquals("iOS Emoji Sticker", text(screen, R.id.author));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_back).getVisibility());
        RecyclerView grid = screen.findViewById(R.id.sticker_list);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Three children means every sticker is laid out at once, not only counted by the adapter.
        assertEquals(3, grid.getChildCount());
        View expanded = screen.findViewById(R.id.sticker_details_expanded_sticker);
        assertEquals(View.GONE, expanded.getVisibility());
        // Tapping the third cell opens the large view, and tapping the large view closes it again.
        grid.getChildAt(2).findViewById(R.id.sticker_preview).performClick();
        assertEquals(View.VISIBLE, expanded.getVisibility());
        expanded.performClick();
        assertEquals(View.GONE, expanded.getVisibility());
        // Without WhatsApp the pack is not added: the add button shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_to_whatsapp_button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.already_added_text).getVisibility());
        // With no ad the button still sits at the bottom, below a grid that has room.
        assertTrue(grid.getHeight() > 0);
        assertTrue(screen.findViewById(R.id.add_to_whatsapp_button).getTop() >= grid.getBottom());
    }

    @Test
    public void anAddedPackShowsTheAlreadyAddedText() throws Exception {
        StickerPackageListActivityTest.installWhatsAppWithPackOneAdded();
        View screen = openDetails(0).getWindow().getDecorView();
        // Polls for the text, since it may appear only some time after the screen has been set up.
        AppRunner.waitFor(() -> screen.findViewById(R.id.already_added_text).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.already_added_text).getVisibility());
        // The two views are exclusive: when the text shows, the button is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.add_to_whatsapp_button).getVisibility());
    }

    @Test
    public void infoRowsOpenTheirLinksAndHideMissingOnes() throws Exception {
        StickerPackageDetailsActivityUniverse details = openDetails(0);
        details.findViewById(R.id.img_info).performClick();
        StickerPackageInfoActivityUniverse info = AppRunner.follow(details, StickerPackageInfoActivityUniverse.class).get();
        info.findViewById(R.id.view_webpage).performClick();
        // Each row click is checked right away, because getNextStartedActivity removes the intent
        // it returns.
        assertEquals(Uri.parse("https://example.com/stickers"), shadowOf(info).getNextStartedActivity().getData());
        info.findViewById(R.id.send_email).performClick();
        Intent mail = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:stickers@example.com"), mail.getData());
        info.findViewById(R.id.privacy_policy).performClick();
        assertEquals(Uri.parse("https://example.com/privacy"), shadowOf(info).getNextStartedActivity().getData());
        info.findViewById(R.id.license_agreement).performClick();
        assertEquals(Uri.parse("https://example.com/license"), shadowOf(info).getNextStartedActivity().getData());
        TextView tray = info.findViewById(R.id.tray_icon);
        // The tray text view must be at least as tall as its left drawable, so the icon is not cut
        // off.
        assertTrue(tray.getHeight() >= tray.getCompoundDrawables()[0].getBounds().height());

        // A second walk from the launcher opens the animated pack, whose empty links must hide
        // their rows while its privacy link keeps its row.
        StickerPackageDetailsActivityUniverse animated = openDetails(1);
        animated.findViewById(R.id.img_info).performClick();
        StickerPackageInfoActivityUniverse lacking = AppRunner.follow(animated, StickerPackageInfoActivityUniverse.class).get();
        assertEquals(View.GONE, lacking.findViewById(R.id.view_webpage).getVisibility());
        assertEquals(View.GONE, lacking.findViewById(R.id.license_agreement).getVisibility());
        assertEquals(View.VISIBLE, lacking.findViewById(R.id.privacy_policy).getVisibility());
    }
}
