/*
 * Checks the settings screen for a signed-in user: title, version and logout label, then a logout
 * that only happens after the confirm dialog's OK. Once logged out, the same row reads as a login
 * entry and starts LoginActivity, and the header's back button finishes the screen.
 */
package com.welvavan.player.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.welvavan.login.AccountManager;
import com.welvavan.login.ui.LoginActivity;
import com.welvavan.player.R;
import com.welvavan.stubserver.StubData;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class SettingsActivityTest {

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void versionAndLogoutWithConfirmation() {
        // Resets the stub data before logging in so the demo account is in its initial state.
        StubServer.data().reset();
        AccountManager.getInstance().login("demo@welvavan.test", StubData.hash("demo1234"), "qq-openid-demo");
        TestEnv.waitUntil(() -> AccountManager.getInstance().isLoggedIn());

        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        assertEquals("设置", text((TextView) settings.findViewById(R.id.header_title)));
        assertEquals("当前版本：1.0", text((TextView) settings.findViewById(R.id.current_version)));
        TextView logout = (TextView) settings.findViewById(R.id.logout);
        assertEquals("退出登录", text(logout));

        settings.findViewById(R.id.logout_container).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", text((TextView) confirm.findViewById(R.id.message)));
        // Opening the dialog alone must not log out; only OK does.
        assertTrue(AccountManager.getInstance().isLoggedIn());
        confirm.findViewById(R.id.btn_ok).performClick();
        // Logout is checked right after the click, so it takes effect synchronously and the label
        // switches at once.
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("登录", text(logout));

        // With no session the same row starts LoginActivity instead of asking for confirmation.
        settings.findViewById(R.id.logout_container).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rl_header_back).performClick();
        assertTrue(settings.isFinishing());
        // Closes the activity here since the class has no teardown.
        controller.pause().stop().destroy();
    }
}
