/*
 * Shows one video's header (title, author, avatar, update time and follow button) above a
 * pull-to-refresh list of its comments. Below the list, a comment input bar switches between the
 * keyboard and an emoji panel. Comments are requested through PlayerApi, and replies come to
 * handlers that onCreate registers with EventNotifyCenter and onDestroy removes. commentData is
 * saved along with the VideoInfo, so a re-created view can show the comments without a new
 * request. Keyboard size changes come from the activity's video container: onActivityCreated adds
 * the listener and onDestroyView removes it. The listeners are built with a reference to this
 * fragment, which is why many fields are package-visible.
 */
package com.welvavan.player.ui.play;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.KeyboardUtils;
import com.welvavan.framework.base.utils.ScrollLoadHelper;
import com.welvavan.framework.base.utils.TimeUtils;
import com.welvavan.framework.base.volley.toolbox.NetworkImageView;
import com.welvavan.framework.base.widget.KeyboardResizeLayout;
import com.welvavan.framework.base.widget.KeyboardStateListener;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.login.AccountManager;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.data.PlayerEvents;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.model.CommentListResponse;
import com.welvavan.player.ui.UiEvents;
import com.welvavan.player.widget.emoInput.FacePanelView;
import com.welvavan.player.widget.emoInput.OnFaceClickListener;

/**
 * 视频播放页面中视频的详细信息，包括标题、评论列表等
 */
public class DetailFragment extends Fragment {

    private TextView titleView;

    private NetworkImageView authorIcon;
    private TextView authorName;
    private TextView timeView;
    TextView attentionButton;

    PullToRefreshListView commentList;
    CommentAdapter commentAdapter;

    VideoInfo videoInfo;
    /**
     * Saved under "DATA" and read back in onCreateView. It may be null, in which case the first
     * page is requested again.
     */
    CommentListResponse commentData;
    ScrollLoadHelper scrollListener;

    View emotionContainer;
    RelativeLayout placeholder;
    RelativeLayout placeholderActivity;

    // 底部评论输入相关
    EditText inputEditText;
    TextView inputLimitView;
    View emoticonButton;
    View keyboardButton;
    FacePanelView facePanel;
    Button sendButton;

    boolean nearEnd;
    /**
     * Read by updateAttentionButton to choose between the follow and unfollow text.
     */
    boolean following;
    boolean portrait = true;
    ChoiceDialog loadingDialog;

    public static DetailFragment newInstance(VideoInfo videoInfo) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_info", videoInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*
     * callbacks
     */
    private KeyboardStateListener keyboardListener = new KeyboardResizeListener(this);
    /**
     * Added to EventNotifyCenter in onCreate and removed in onDestroy, like uiCallback.
     */
    private CallbackHandler dataCallback = new CommentCallbackHandler(this);
    private CallbackHandler uiCallback = new VideoChangeCallbackHandler(this);
    public TextWatcher inputWatcher = new CommentTextWatcher(this);
    private OnFaceClickListener faceClickListener = new EmojiItemClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventNotifyCenter.add(PlayerEvents.class, dataCallback);
        EventNotifyCenter.add(UiEvents.class, uiCallback);

        if (savedInstanceState == null) {
            videoInfo = getArguments().getParcelable("video_info");
        } else {
            videoInfo = savedInstanceState.getParcelable("video_info");
        }
        // A missing VideoInfo is replaced by an empty one and logged, so later reads of its
        // fields, such as userid just below, do not throw.
        if (videoInfo == null) {
            videoInfo = new VideoInfo();
            Logger.error(this, "video info is NULL");
        }

        // Asks for the follow status in onCreate, before any view exists.
        PlayerApi.getInstance().checkFollowing(videoInfo.userid);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The container is part of the activity's layout, so it can only be looked up once the
        // activity has its views. When it is absent, keyboard size changes are not followed.
        KeyboardResizeLayout container = (KeyboardResizeLayout) getActivity().findViewById(R.id.vlc_video_container);
        if (container != null) {
            container.addListener(keyboardListener);
        }
        placeholderActivity = (RelativeLayout) getActivity().findViewById(R.id.placeholder_activity);
        // Built here because it needs the activity.
        loadingDialog = new ChoiceDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);

        // header view
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_video_header, null);

        titleView = (TextView) headerView.findViewById(R.id.title);
        authorIcon = (NetworkImageView) headerView.findViewById(R.id.author_icon);
        authorName = (TextView) headerView.findViewById(R.id.author);
        timeView = (TextView) headerView.findViewById(R.id.time);
        attentionButton = (TextView) headerView.findViewById(R.id.attention);
        attentionButton.setOnClickListener(new FollowClickListener(this));

        /*
         * comment list
         */
        commentList = (PullToRefreshListView) view.findViewById(R.id.listview);
        commentAdapter = new CommentAdapter(getActivity());

        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView after an adapter is set. Item positions seen by the click listener count
        // this header.
        commentList.getRefreshableView().addHeaderView(headerView);
        commentList.setAdapter(commentAdapter);
        commentList.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.bg_listview_selector));
        scrollListener = new ScrollLoadHelper(commentList.getRefreshableView());
        scrollListener.setLoadMoreCallback(new CommentLoadMoreCallback(this));
        commentList.setOnRefreshListener(new DetailRefreshListener(this));
        // The list's own scroll listener is the pull-to-refresh view; DetailScrollListener goes
        // through it and hands every scroll on to the load-more helper.
        commentList.setOnScrollListener(new DetailScrollListener(this));
        commentList.getRefreshableView().setOnItemClickListener(new UserItemClickListener(this));

        /*
         * 底部相关初始化
         */
        emotionContainer = view.findViewById(R.id.emotion_container);
        placeholder = (RelativeLayout) view.findViewById(R.id.placeholder);
        inputEditText = (EditText) emotionContainer.findViewById(R.id.et_input);
        inputLimitView = (TextView) emotionContainer.findViewById(R.id.input_limit);
        emoticonButton = emotionContainer.findViewById(R.id.btn_emoticon);
        keyboardButton = emotionContainer.findViewById(R.id.btn_keyboard);
        facePanel = (FacePanelView) emotionContainer.findViewById(R.id.facepanel);
        sendButton = (Button) emotionContainer.findViewById(R.id.btn_send);
        sendButton.setTextColor(getActivity().getResources().getColor(R.color.text_color_2));
        sendButton.setBackgroundResource(R.drawable.bg_chat_btn);
        // Send starts disabled, with the text_color_2 color and the plain background.
        // showEmotionPanel switches it to white on btn_send_selector when the input has non-blank
        // text.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new CommentSubmitClickListener(this));
        inputEditText.addTextChangedListener(inputWatcher);
        inputEditText.setOnTouchListener(new DetailTouchListener(this));
        facePanel.setOnItemFaceClick(faceClickListener);
        emoticonButton.setOnClickListener(new EmoticonButtonClickListener(this));
        keyboardButton.setOnClickListener(new KeyboardButtonClickListener(this));

        // 初始化data
        if (savedInstanceState == null) {
            // First creation asks PlayerApi for this video's comments with the arguments 0 and 20.
            // The same call is made when no saved data exists.
            PlayerApi.getInstance().requestVideoComments(videoInfo.id, 0, 20);
        } else {
            commentData = savedInstanceState.getParcelable("DATA");
            // The saved data is null when no response had arrived before the state was saved; the
            // first page is asked for again.
            if (commentData != null) {
                commentAdapter.setComments(commentData.comments);
            } else {
                PlayerApi.getInstance().requestVideoComments(videoInfo.id, 0, 20);
            }
        }
        // Filled after every view is found, from the videoInfo that onCreate made sure is
        // non-null.
        bindVideoHeader();
        updateAttentionButton();

        return view;
    }

    /**
     * 更新关注按钮的状态
     */
    final void updateAttentionButton() {
        boolean loggedIn = AccountManager.getInstance().isLoggedIn();
        if (!loggedIn) {
            attentionButton.setText("关注");
        } else if (videoInfo.userid == AccountManager.getInstance().getAccount().userID) {
            attentionButton.setVisibility(View.GONE);
        } else {
            attentionButton.setVisibility(View.VISIBLE);
            attentionButton.setText(following ? "取消关注" : "关注");
        }
    }

    /**
     * Shows or hides the comment input bar; it stays while the user is writing.
     */
    final void showInput(boolean show) {
        // For example, showInput(false) while the input has focus leaves the bar visible, and
        // showInput(true) always shows it.
        if (show || !inputEditText.hasFocus()) {
            emotionContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void applyFollowState(boolean following) {

    }

    /**
     * 更新视频信息的view
     */
    final void bindVideoHeader() {
        if (videoInfo != null) {
            titleView.setText(videoInfo.title);
            authorName.setText(videoInfo.nick);
            timeView.setText(TimeUtils.formatTime(videoInfo.updatetime));
            // The default image is set before the URL, so it shows while the avatar loads.
            authorIcon.setDefaultImageResId(R.drawable.default_head);
            authorIcon.setImageUrl(videoInfo.avatar, AppHttpConfig.getInstance().getImageLoader());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onActivityCreated adds the listener again when the view is created again.
        KeyboardResizeLayout container = (KeyboardResizeLayout) getActivity().findViewById(R.id.vlc_video_container);
        if (container != null) {
            container.removeListener(keyboardListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed here, not in onDestroyView, to match the add in onCreate. The handlers therefore
        // stay registered across view re-creation.
        EventNotifyCenter.remove(dataCallback);
        EventNotifyCenter.remove(uiCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("video_info", videoInfo);
        // commentData may be null here; onCreateView then requests the comments again.
        outState.putParcelable("DATA", commentData);
    }

    /**
     * 显示键盘输入
     */
    final void showKeyboardInput() {
        keyboardButton.setVisibility(View.GONE);
        emoticonButton.setVisibility(View.VISIBLE);

        if (facePanel.getVisibility() == View.VISIBLE) {
            facePanel.setVisibility(View.GONE);
        }

        inputEditText.requestFocus();
        KeyboardUtils.showKeyboardDelayed(getActivity(), inputEditText, 200L);
    }

    /**
     * Swaps the buttons so the keyboard button is offered, restyles send when there is text, and
     * opens the panel through a delayed runnable.
     */
    final void showEmotionPanel() {
        keyboardButton.setVisibility(View.VISIBLE);
        emoticonButton.setVisibility(View.GONE);

        // The trim means whitespace-only input keeps the grey style. For example, "  " stays grey
        // while " hi " turns send white on btn_send_selector.
        if (inputEditText != null && !TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
            sendButton.setTextColor(getResources().getColor(R.color.white));
            sendButton.setBackgroundResource(R.drawable.btn_send_selector);
        }

        // Only when the face panel is not visible: focus the input, open the keyboard, and run
        // ShowFacePanelRunnable 100 ms later.
        if (facePanel.getVisibility() != View.VISIBLE) {
            inputEditText.requestFocus();
            KeyboardUtils.showKeyboard(getActivity(), inputEditText);

            AppConfig.getInstance().getMainHandler().postDelayed(new ShowFacePanelRunnable(this), 100L);
        }
    }
}
