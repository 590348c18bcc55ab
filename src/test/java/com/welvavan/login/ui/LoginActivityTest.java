/*
 * Runs the email login screen against the stub server through three server answers. A 108 reply
 * leads through a confirm dialog to QQ sign-in, binding and a second login. A 109 reply fetches
 * the missing openid the same way and retries. A wrong password is refused. Each test types
 * credentials and clicks login through type(), confirms a dialog through confirmDialog() where one
 * appears, then polls with TestEnv.waitUntil until the activity finishes or the toast shows.
 * Tencent.openid is set before typing, so the openid the server ends up storing is known in
 * advance.
 */
package com.welvavan.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.tencent.tauth.Tencent;
import com.welvavan.login.Account;
import com.welvavan.login.AccountManager;
import com.welvavan.login.LoginIds;
import com.welvavan.player.R;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // let the start-up auto-login event pass before the login screen listens
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting after the idle starts every test from the same seeded users, and
        // Tencent.openid goes back to a default because a test may change it.
        StubServer.data().reset();
        Tencent.openid = "qq-openid-demo";
    }

    private static void type(LoginActivity activity, String email, String password) {
        ((EditText) activity.findViewById(LoginIds.uin_edit_text)).setText(email);
        ((EditText) activity.findViewById(LoginIds.blackberry_edit_text)).setText(password);
        activity.findViewById(LoginIds.tv_login).performClick();
    }

    private static void confirmDialog() {
        // The dialog only appears after the server has replied, so this polls until it is showing
        // and has its OK button; clicking earlier would hit a null dialog or view.
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void accountWithoutQqIsBoundThroughQqSignInThenLoggedInAndStored() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        Tencent.openid = "qq-openid-1005";
        type(activity, "user1005@welvavan.test", "pass1005");

        // the server answers 108: confirming the dialog signs in with QQ, binds it and logs in again
        confirmDialog();

        TestEnv.waitUntil(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Logged-in state is checked on both sides: the local account's key must map to user 1005
        // on the server, and the openid set above must now be stored for that user.
        Account account = AccountManager.getInstance().getAccount();
        assertEquals(1005, account.userID);
        assertEquals(1005L, (long) StubServer.data().userIdOfKey(account.key));
        assertEquals("qq-openid-1005", StubServer.data().user(1005).get("openid"));
        controller.destroy();
    }

    @Test
    public void missingOpenidIsFetchedThroughQqSignInAndTheLoginRetried() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        Tencent.openid = "qq-openid-other";
        type(activity, "other@welvavan.test", "other1234");

        // the server answers 109 while no openid is stored for the account
        confirmDialog();
        TestEnv.waitUntil(activity::isFinishing);
        assertEquals(1003, AccountManager.getInstance().getAccount().userID);
        assertEquals("qq-openid-other", AccountManager.getInstance().getAccount().openid);
        controller.destroy();
    }

    @Test
    public void wrongPasswordToastsTheServerMessageAndClearsThePassword() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        type(activity, "demo@welvavan.test", "wrong-password");

        // A failed login is recognised by its toast; the password field must then be empty and the
        // screen must stay open for another try.
        TestEnv.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((EditText) activity.findViewById(LoginIds.blackberry_edit_text)).getText().toString().isEmpty());
        assertFalse(activity.isFinishing());
        controller.destroy();
    }
}
