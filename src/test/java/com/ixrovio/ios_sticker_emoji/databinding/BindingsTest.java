/*
 * Smoke test for the generated view bindings: each one inflates its layout through a started
 * activity's inflater, and the test checks that one of its bound views was found.
 */
package com.ixrovio.ios_sticker_emoji.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each binding inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() {
        // A fully set up activity supplies the inflater, so layouts are inflated with an activity
        // context and its theme rather than with the bare application.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        assertNotNull(ActivitySplashScreenUniverseBinding.inflate(inflater).linLay);
        assertNotNull(ActivityStickerPackageDetailsUniverseBinding.inflate(inflater).stickerList);
        assertNotNull(ActivityStickerPackageInfoUniverseBinding.inflate(inflater).trayIcon);
        assertNotNull(ActivityStickerPackageListUniverseBinding.inflate(inflater).stickerPackList);
        DialogExitBinding exit = DialogExitBinding.inflate(inflater);
        // The dialog's root view is itself the view bound as llExit, so the two references must be
        // the same object.
        assertSame(exit.getRoot(), exit.llExit);
        assertNotNull(DialogSettingPermissionUniverseBinding.inflate(inflater).permissionSetting);
        assertNotNull(OnboardingBinding.inflate(inflater).image);
    }
}
