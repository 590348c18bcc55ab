/*
 * Runs login, user lookup and logout against the stub server, first resetting its seeded account
 * data, and watches the outcomes through an Events handler registered under LoginStub. Replies
 * come back on other threads, so each step polls with TestEnv.waitUntil, which idles the main
 * looper until the handler has recorded the event. A second test covers device ids and how one
 * registration error code maps.
 */
package com.welvavan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.widget.AppPreferences;
import com.welvavan.framework.base.widget.DeviceIdHelper;
import com.welvavan.login.userinfo.UserInfo;
import com.welvavan.login.userinfo.UserInfoManager;
import com.welvavan.stubserver.StubData;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AccountManagerTest {

    public static class Events extends CallbackHandler {
        UserInfo mine;
        UserInfo other;
        boolean loggedOut;

        @EventNotifyCenter.MessageHandler(message = 1032)
        public void onMyInfo(boolean ok, UserInfo info) {
            mine = info;
        }

        @EventNotifyCenter.MessageHandler(message = 1031)
        public void onUser(boolean ok, long userId, UserInfo info) {
            // Only the reply for user 1003 is kept, whatever else arrives under this id.
            if (userId == 1003) {
                other = info;
            }
        }

        @EventNotifyCenter.MessageHandler(message = 1027)
        public void onLogout() {
            loggedOut = true;
        }
    }

    @Test
    public void loginFetchesOwnInfoOtherUsersInfoArrivesAndLogoutEndsTheSession() {
        StubServer.data().reset();
        Events events = new Events();
        EventNotifyCenter.add(LoginStub.class, events);
        // The password is sent already hashed, with the same function the stub server uses.
        AccountManager.getInstance().login("demo@welvavan.test", StubData.hash("demo1234"), "qq-openid-demo");
        TestEnv.waitUntil(() -> events.mine != null);
        assertEquals("演示用户", events.mine.nick);
        assertEquals(2, events.mine.gender);

        // An uncached user yields null at once; the test then expects the fetched info to arrive
        // as an event and to equal the cached value.
        assertNull(UserInfoManager.getInstance().getUserInfo(1003, true));
        TestEnv.waitUntil(() -> events.other != null);
        assertEquals("其他用户", events.other.nick);
        assertEquals(events.other, UserInfoManager.getInstance().getCachedUserInfo(1003));

        AccountManager.getInstance().logout();
        TestEnv.waitUntil(() -> events.loggedOut);
        assertFalse(AccountManager.getInstance().isLoggedIn());
        EventNotifyCenter.remove(events);
    }

    @Test
    public void deviceCodesDifferPerInstallAndOldClientRegistrationKeepsItsCode() {
        String first = DeviceIdHelper.getDeviceId();
        // Blanking the stored device-uuid preference makes the helper build a new id, as a fresh
        // install would.
        AppPreferences.getInstance().putString("device-uuid", "");
        assertNotEquals(first, DeviceIdHelper.getDeviceId());
        assertEquals(Code.ERR_OLDCLIENT, RegisterResult.fromErrorCode(107, "").getCode());
    }
}
