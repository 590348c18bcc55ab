/*
 * Checks analytics wiring. Start-up configures the channel and logs an app_start event.
 * StatisticsApp.logHomeVideoClick records a home_video_click event whose menu and video attributes
 * arrive as strings.
 */
package com.welvavan.player.statis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppTestRunner.class)
public class StatisticsAppTest {

    @Test
    public void eventsReachTheAnalyticsStandIn() {
        // set up by PlayerApplication with the manifest channel
        assertEquals("demo", AnalyticsConfig.channel);
        assertTrue(MobclickAgent.getEvents().contains("app_start"));

        StatisticsApp.logHomeVideoClick(-1, 65);
        List<String> events = MobclickAgent.getEvents();
        // Events are appended in order, so the newest sits at size - 1, and its attributes are
        // read by that same index.
        int last = events.size() - 1;
        assertEquals("home_video_click", events.get(last));
        assertEquals("-1", MobclickAgent.getAttributes(last).get("menu"));
        assertEquals("65", MobclickAgent.getAttributes(last).get("video"));
    }
}
