/*
 * Opens the followed-users list for user 1001 the way the app does, through ActivityLauncher. It
 * then checks the first page of 20, loading more, opening a user, and the reload after an
 * unfollow. The launch intent is captured from a plain host activity and used to build
 * AttentionActivity.
 */
package com.welvavan.player.ui.attention;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welvavan.player.R;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.ui.ActivityLauncher;
import com.welvavan.player.ui.profile.UserCenterActivity;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class AttentionActivityTest {

    @Test
    public void listsFollowedUsersLoadsMoreAndOpensOne() {
        StubServer.data().reset();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.startAttention(host, 1001);
        AttentionActivity activity = Robolectric.buildActivity(AttentionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TestEnv.waitUntil(() -> activity.adapter.getCount() == 20);
        assertEquals("我的关注", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());

        ListView list = activity.listView.getRefreshableView();
        // First visible 15 plus 7 visible reaches the 22 total rows the list reports, which counts
        // as the end and loads the next page, taking the adapter from 20 to 24 entries.
        activity.scrollListener.onScroll(list, 15, 7, 22);
        TestEnv.waitUntil(() -> activity.adapter.getCount() == 24);

        long firstId = activity.adapter.getItemAt(0).user.userID;
        // row 0 is the pull-to-refresh header
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(firstId, next.getLongExtra("user_id", 0));

        // an unfollow anywhere reloads the first page
        StubServer.data().unfollow(1001, firstId);
        // The stub data is changed first so that the reload sees one fewer followed user; the API
        // call is what prompts the screen to reload its first page.
        PlayerApi.getInstance().unfollowUser(firstId);
        TestEnv.waitUntil(() -> activity.adapter.getCount() == 20 && activity.adapter.getItemAt(0).user.userID != firstId);
    }
}
