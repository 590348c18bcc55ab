package com.welvavan.player.ui.profile;

import android.content.Intent;
import android.widget.TextView;

import com.welvavan.login.AccountManager;
import com.welvavan.player.R;
import com.welvavan.stubserver.StubData;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

@RunWith(AppTestRunner.class)
public class ScratchCTest {
    @Test
    public void scratch() {
        ShadowLog.stream = System.out;
        StubServer.data().reset();
        AccountManager.getInstance().login("demo@welvavan.test", StubData.hash("demo1234"), "qq-openid-demo");
        TestEnv.waitUntil(() -> AccountManager.getInstance().isLoggedIn());
        System.out.println("ACCOUNT " + AccountManager.getInstance().getAccount().userID + " key " + AccountManager.getInstance().getAccount().key);
        UserCenterActivity a = Robolectric.buildActivity(UserCenterActivity.class, new Intent().putExtra("user_id", 1001L)).setup().get();
        TextView name = (TextView) a.headerView.findViewById(R.id.name);
        try { TestEnv.waitUntil(() -> "演示用户".equals(name.getText().toString()) && a.adapter.getCount() == 20); } catch (Throwable t) { System.out.println("NO BOTH"); }
        System.out.println("NAME=" + name.getText() + " count=" + a.adapter.getCount() + " userInfo=" + a.userInfo);
        System.out.println("LOG " + StubServer.data().requestLog());
    }
}
