/*
 * Starts the app from its launcher under Robolectric and prints every visible text or content
 * description in view-tree order, first for the splash screen and then for the pack list it opens.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Starts the manifest's launcher under Robolectric, lets
 * it open the pack list, and prints the texts that each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = AppRunner.startLauncher();
        print(splash);
        print(AppRunner.follow(splash, StickerPackageListActivityUniverse.class).get());
    }

    private static void print(Activity screen) {
        // Settles first so that text filled in by background work is on screen before printing.
        AppRunner.settle();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to its content description, if it has one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
