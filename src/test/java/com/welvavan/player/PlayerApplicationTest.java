/*
 * Checks that application start-up has already run when a test begins. The channel must read demo
 * in both AppConfig and the preference store, and a logs.txt file must exist in the configured log
 * directory. The home screen must then build with its menu toggle and content holder in place.
 */
package com.welvavan.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welvavan.framework.AppConfig;
import com.welvavan.player.data.PrefsStore;
import com.welvavan.player.ui.home.HomeActivity;
import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;

@RunWith(AppTestRunner.class)
public class PlayerApplicationTest {

    @Test
    public void setUpRunsAndHomeOpens() {
        assertEquals("demo", AppConfig.getInstance().getChannel());
        assertEquals("demo", PrefsStore.getInstance().getString("channel"));
        assertTrue(new File(AppConfig.getInstance().getLogDir(), "logs.txt").exists());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(home.findViewById(R.id.menu_toggle));
        assertNotNull(home.findViewById(R.id.holder_container));
    }
}
