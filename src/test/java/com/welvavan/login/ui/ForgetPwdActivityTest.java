/*
 * Drives the forgotten-password screen against the stub server. An unregistered email must leave
 * the screen open and show the refusal toast. A registered email must close the screen, show the
 * success toast and make the server record a reset mail for that address. Both submits use the
 * same activity and email field, so the second case also shows that a refusal leaves the screen
 * usable.
 */
package com.welvavan.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.welvavan.login.LoginIds;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void resetIsRequestedForAKnownEmailAndRefusedForAnUnknownOne() {
        StubServer.data().reset();
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        EditText email = (EditText) activity.findViewById(LoginIds.uin_edit_text);

        email.setText("nobody@welvavan.test");
        activity.findViewById(LoginIds.rly_submit).performClick();
        TestEnv.waitUntil(() -> "该邮箱未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        email.setText("demo@welvavan.test");
        activity.findViewById(LoginIds.rly_submit).performClick();
        TestEnv.waitUntil(activity::isFinishing);
        assertEquals("成功,请登陆邮箱找回密码", ShadowToast.getTextOfLatestToast());
        assertEquals("demo@welvavan.test", StubServer.data().resetMails().get(0));
    }
}
