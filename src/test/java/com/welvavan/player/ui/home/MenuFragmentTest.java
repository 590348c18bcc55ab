/*
 * Drives the home screen's menu drawer against the stub server, first logged out and then logged
 * in, and checks which activity each menu entry starts. The test resets stub data and logs out
 * before building HomeActivity, so the menu starts with the logged-out tip. Each click is checked
 * by taking the next started intent off the activity's queue, in click order. After login it waits
 * for the nick to reach the menu, then checks that the first entry opens the user centre with the
 * demo account's id. The teardown destroys the activity and logs out again so the next test starts
 * signed out.
 */
package com.welvavan.player.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.welvavan.login.AccountManager;
import com.welvavan.login.ui.LoginActivity;
import com.welvavan.player.R;
import com.welvavan.player.ui.download.DownloadCenterActivity;
import com.welvavan.player.ui.profile.UserCenterActivity;
import com.welvavan.player.ui.settings.SettingsActivity;
import com.welvavan.stubserver.StubData;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class MenuFragmentTest {

    private ActivityController<HomeActivity> controller;

    @After
    public void closeHome() {
        // Runs the lifecycle down in the order Robolectric expects, so the fragment and drawer are
        // released before the next test builds a new activity.
        controller.pause().stop().destroy();
        // Logs out only when a session exists, so a login made by the test does not carry over
        // into later tests that share the account singleton.
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().logout();
        }
    }

    private String started() {
        // getNextStartedActivity removes the intent from the queue, so consecutive calls check
        // consecutive clicks; a click that started nothing gives null and fails here with an
        // exception.
        return shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toggleLoginTipAndItems() {
        StubServer.data().reset();
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().logout();
        }
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The menu is the fragment placed in holder_container; its userTip and avatarView fields
        // are read directly below.
        MenuFragment menu = (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.holder_container);
        assertEquals("登录后，体验更多功能", menu.userTip.getText().toString());

        home.findViewById(R.id.menu_toggle).performClick();
        // Advances the main looper two seconds so the drawer's open animation completes before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(home.menuDrawer.isMenuVisible());

        ListView items = (ListView) menu.getView().findViewById(R.id.listview);
        // Position 0 while logged out does not navigate but asks for login through a dialog, whose
        // confirm button then starts LoginActivity.
        items.performItemClick(null, 0, 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("当前还没有登录，是否前往登录？", ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        prompt.findViewById(R.id.btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), started());

        menu.avatarView.performClick();
        assertEquals(LoginActivity.class.getName(), started());
        // Position 1 reaches the download centre even without a session, unlike position 0.
        items.performItemClick(null, 1, 0);
        assertEquals(DownloadCenterActivity.class.getName(), started());
        menu.getView().findViewById(R.id.settings_container).performClick();
        assertEquals(SettingsActivity.class.getName(), started());

        // signed in: nick in the menu, 我的关注 opens the own user centre
        AccountManager.getInstance().login("demo@welvavan.test", StubData.hash("demo1234"), "qq-openid-demo");
        // The login reply arrives off the main thread, so the test polls until the menu shows the
        // account's nick.
        TestEnv.waitUntil(() -> "演示用户".equals(menu.userTip.getText().toString()));
        items.performItemClick(null, 0, 0);
        // peek leaves the intent queued so the next line can take the same intent and check its
        // user_id extra, 1001 being the demo account.
        assertEquals(UserCenterActivity.class.getName(),
                shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(1001L, shadowOf(home).getNextStartedActivity().getLongExtra("user_id", 0));
    }
}
