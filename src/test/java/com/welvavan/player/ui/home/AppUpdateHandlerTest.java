/*
 * Checks the update prompt. With the default stub data, opening home shows an update dialog, and
 * its OK button starts an install intent for the downloaded package. With the server's version
 * code set to 1, the settings screen's update check reports that the app is already current. The
 * home controller is kept in a field so the @After method can tear it down and reset the stub data
 * even when a test stops partway.
 */
package com.welvavan.player.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.welvavan.player.R;
import com.welvavan.player.ui.settings.SettingsActivity;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class AppUpdateHandlerTest {

    private ActivityController<HomeActivity> controller;

    @After
    public void closeHome() {
        controller.pause().stop().destroy();
        StubServer.data().reset();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void homeDialogInstallsOnConfirmAndSettingsSaysLatest() {
        StubServer.data().reset();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("应用更新", text(dialog, R.id.text_title));
        assertEquals("发现新版本 1.1", text(dialog, R.id.message));

        dialog.findViewById(R.id.btn_ok).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The install intent is looked for on the application's shadow, not the home activity's,
        // and polled because it only appears after the package download.
        TestEnv.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent must view data of the Android package-archive MIME type, and its URI must end
        // in doubixia-2.
        assertTrue(install.getData().toString().endsWith("doubixia-2"));

        // nothing newer on the server: the settings check says so
        StubServer.data().setUpdateVersionCode(1);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.get().findViewById(R.id.check_update).performClick();
        TestEnv.waitUntil(() -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        settings.pause().stop().destroy();
    }
}
