package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does and follows the intents its screens send. */
final class AppRunner {
    private AppRunner() {}

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The manifest's launcher activity, started and left to load the packs. */
    static Activity startLauncher() throws ClassNotFoundException {
        org.robolectric.shadows.ShadowLog.stream = System.out;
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
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The pack list, opened by the launcher. */
    static StickerPackageListActivityUniverse startList() throws ClassNotFoundException {
        StickerPackageListActivityUniverse list = follow(startLauncher(), StickerPackageListActivityUniverse.class).get();
        waitFor(() -> false);
        return list;
    }

    static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = WhitelistCheckUniverse.CONSUMER_WHATSAPP_PACKAGE_NAME;
        shadowOf(context().getPackageManager()).installPackage(whatsApp);
    }
}
