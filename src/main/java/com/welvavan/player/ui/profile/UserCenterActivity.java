/*
 * Shows a user's profile header above a staggered grid of that user's videos. onCreate registers
 * two event handlers first and then builds the views. On a fresh start it requests data for the
 * user id taken from the intent; after recreation it restores the saved page, id and profile
 * instead. Replies come back as events: VideosCallbackHandler fills videoData and the follow
 * state, UserCallbackHandler the profile, and both call bindUserInfo or updateFollowButton here.
 * onDestroy removes both handlers.
 */
package com.welvavan.player.ui.profile;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.ScrollLoadHelper;
import com.welvavan.framework.base.widget.CircleImageView;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.framework.base.widget.stagger.AnimatedHeaderStaggeredGridView;
import com.welvavan.login.AccountManager;
import com.welvavan.login.LoginStub;
import com.welvavan.login.userinfo.UserInfo;
import com.welvavan.login.userinfo.UserInfoManager;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.data.PlayerEvents;
import com.welvavan.player.model.VideoPackage;

public class UserCenterActivity extends FragmentActivity {

    private CircleImageView avatarView;
    private TextView nameView;
    private ImageView sexView;
    private TextView attentionCountView;
    private TextView fansView;
    private AnimatedHeaderStaggeredGridView listView;

    /**
     * The loaded page of this user's videos; its start and more fields drive paging. It stays null
     * until the first successful reply or a restore that saved one.
     */
    VideoPackage videoData;
    VideoListAdapter adapter;
    UserInfo userInfo;
    /**
     * Id of the profile being shown; every reply handler compares incoming ids with it and drops
     * events for other users. It is read from the intent extra user_id, which defaults to 0.
     */
    long userId;

    ScrollLoadHelper scrollHelper;
    View headerView;
    ImageView headBgView;
    /**
     * Whether the logged-in user follows this profile; it changes only through follow check,
     * follow and unfollow replies.
     */
    boolean isFollowing = false;

    TextView attentionButton;

    ProgressBar progressBar;

    private CallbackHandler videosCallback = new VideosCallbackHandler(this);
    private CallbackHandler userCallback = new UserCallbackHandler(this);

    ChoiceDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both handlers are registered here, before any request below is sent.
        EventNotifyCenter.add(PlayerEvents.class, videosCallback);
        EventNotifyCenter.add(LoginStub.class, userCallback);
        setContentView(R.layout.activity_user_center);
        listView = (AnimatedHeaderStaggeredGridView) findViewById(R.id.listview);

        // The header is inflated without a parent and joins the grid through addHeaderView, so it
        // scrolls with the items.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_user_header, null,
                false);
        avatarView = (CircleImageView) headerView.findViewById(R.id.icon);
        nameView = (TextView) headerView.findViewById(R.id.name);
        sexView = (ImageView) headerView.findViewById(R.id.sex);
        attentionCountView = (TextView) headerView.findViewById(R.id.attention_count);
        fansView = (TextView) headerView.findViewById(R.id.fans);
        headBgView = (ImageView) headerView.findViewById(R.id.head_bg);
        attentionButton = (TextView) headerView.findViewById(R.id.attention);
        listView.addHeaderView(headerView);

        adapter = new VideoListAdapter(this);
        listView.setAdapter(adapter);
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));

        progressBar = (ProgressBar) findViewById(R.id.progress);

        // The helper serves as the grid's scroll listener and tracks the load-more state;
        // LoadMoreListener and the video reply handler end a load by calling onLoadFinished.
        scrollHelper = new ScrollLoadHelper(listView);
        scrollHelper.setLoadMoreCallback(new LoadMoreListener(this));
        listView.setOnScrollListener(scrollHelper);
        listView.setPullListener(new PullRefreshListener(this));

        if (savedInstanceState == null) {
            userId = getIntent().getLongExtra("user_id", 0);
            PlayerApi.getInstance().requestUserVideos(userId, 0, 20);

            // A cached profile is shown at once. A later 1031 event (1032 for one's own profile)
            // rebinds the header when it matches this userId.
            userInfo = UserInfoManager.getInstance().getUserInfo(userId, true);
        } else {
            // After a restore no video request is sent; the saved page is shown directly, and
            // paging continues from its start.
            videoData = savedInstanceState.getParcelable("DATA");
            userId = savedInstanceState.getLong("user_id");
            userInfo = savedInstanceState.getParcelable("user_info");
            if (videoData != null) {
                adapter.setVideos(videoData.videoinfolist);
            }
        }
        // Runs on both paths; when neither the cache nor the saved state held a profile, the
        // header views are left unchanged.
        bindUserInfo();

        // Follow state is only queried when logged in and viewing someone else, so isFollowing
        // otherwise stays false. A restore asks again.
        if (AccountManager.getInstance().isLoggedIn() && userId != AccountManager.getInstance().getAccount().userID) {
            PlayerApi.getInstance().checkFollowing(userId);
        }

        // This dialog is shared by follow and unfollow taps and dismissed by their reply handlers.
        loadingDialog = new ChoiceDialog(this);
        updateFollowButton();

        attentionButton.setOnClickListener(new FollowClickListener(this));
    }

    /**
     * Copies the profile into the header views; a null profile changes nothing. Gender 1 selects
     * the male icon and any other value the female one.
     */
    final void bindUserInfo() {
        if (userInfo != null) {
            avatarView.setImageUrl(userInfo.avatar, AppHttpConfig.getInstance().getImageLoader());
            nameView.setText(userInfo.nick);
            sexView.setImageResource(userInfo.gender == 1 ? R.drawable.male : R.drawable.female);
            attentionCountView.setText(String.valueOf(userInfo.followingCount));
            fansView.setText(String.valueOf(userInfo.followerCount));
        }
    }

    /**
     * There are three states. When logged out, the button keeps its visibility and shows the
     * follow label, and tapping it leads to the login prompt. On one's own profile it is hidden.
     * Otherwise it is shown with a label taken from isFollowing.
     */
    final void updateFollowButton() {
        if (!AccountManager.getInstance().isLoggedIn()) {
            attentionButton.setText("关注");
        } else if (userId == AccountManager.getInstance().getAccount().userID) {
            attentionButton.setVisibility(View.GONE);
        } else {
            attentionButton.setVisibility(View.VISIBLE);
            if (isFollowing) {
                attentionButton.setText("取消关注");
            } else {
                attentionButton.setText("关注");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the handlers keeps later replies from reaching the views of this destroyed
        // activity.
        EventNotifyCenter.remove(videosCallback);
        EventNotifyCenter.remove(userCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes under the same keys that the restore path in onCreate reads back: user_id, DATA
        // and user_info.
        outState.putLong("user_id", userId);
        outState.putParcelable("DATA", videoData);
        outState.putParcelable("user_info", userInfo);
    }
}
