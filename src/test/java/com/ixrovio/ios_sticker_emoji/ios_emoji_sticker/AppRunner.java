package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does and follows the intents its screens send. */
final class AppRunner {
    private AppRunner() {}

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, frames included, until the condition holds or about 5 s pass. */
    static void waitFor(BooleanSupplier condition) {
        run(500, condition);
    }

    /** Lets background tasks of the moment finish and their results reach the screen. */
    static void settle() {
        run(30, () -> false);
    }

    private static void run(int rounds, BooleanSupplier condition) {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The manifest's launcher activity, started and left to load the packs. */
    static Activity startLauncher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        List<ResolveInfo> launchers = context().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, main).setup().get();
        waitFor(() -> splash.isFinishing() || shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    /** Starts the screen that the activity's last sent intent names, as the system would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        shadowOf(from).clearNextStartedActivities();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The pack list, opened by the launcher. */
    static ActivityController<StickerPackageListActivityUniverse> startList() throws ClassNotFoundException {
        ActivityController<StickerPackageListActivityUniverse> list = follow(startLauncher(), StickerPackageListActivityUniverse.class);
        settle();
        return list;
    }

    static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = WhitelistCheckUniverse.CONSUMER_WHATSAPP_PACKAGE_NAME;
        shadowOf(context().getPackageManager()).installPackage(whatsApp);
    }

    /** A provider that a test stands in for another app's, or the app's own: it only answers queries. */
    abstract static class QueryOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
