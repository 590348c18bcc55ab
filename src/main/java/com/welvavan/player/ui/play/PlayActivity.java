/*
 * Plays one video with LibVLC in a player frame, with the detail page below it in portrait and the
 * frame filling the screen in landscape. onCreate binds the views to listener objects, each given
 * this activity, which call back into its package-private fields and methods. onNewIntent swaps in
 * another video without a new activity. startPlayback checks the URL and mobile data, sets the
 * loading state and hands the URL to the player, falling back to a retry dialog on failure. A
 * self-rescheduling tick and Handler messages keep the overlay's time, seek bar and auto-hide in
 * step, and a selected live-video route gets a presentation on its display built with the same
 * player.
 */
package com.welvavan.player.ui.play;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.MediaRouter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.KeyboardUtils;
import com.welvavan.framework.base.widget.KeyboardResizeLayout;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.statis.StatisticsApp;
import com.welvavan.player.ui.UiEvents;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.util.Strings;

/**
 * 视频播放页面：上方播放器，竖屏时下方是详情和播放列表
 */
public class PlayActivity extends AppCompatActivity {

    /**
     * Milliseconds the overlay stays up after being shown, used as the delay of message 1 in
     * showOverlayWithTimeout.
     */
    private static final int OVERLAY_TIMEOUT = 4000;
    // overlay states
    static final int STATE_LOADING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_ERROR = 3;
    /**
     * Setting STATE_CLOSED also stops the player and finishes the activity; STATE_LOADING is the
     * only state that shows the loading view.
     */
    static final int STATE_CLOSED = 4;

    /**
     * Null only after onDestroy has released it, which is why onTick and exitPlayback test it.
     */
    LibVLC player;
    Handler handler;

    VideoInfo currentVideo;
    /**
     * Together with isFinishing, decides in onPause whether the paused player is also stopped.
     */
    boolean closedByUser;
    /**
     * Cleared each time the error dialog opens; continuePlayback restarts playback only when it
     * has become true again.
     */
    boolean userConfirmed;
    boolean keyboardShowing;
    boolean manualOrientation;
    boolean orientationLocked;
    /**
     * Starts at -1, the same value convertOrientation gives for an unknown sensor angle.
     */
    int lastOrientation = -1;
    /**
     * INVALID_DISPLAY whenever the selected live-video route has no presentation display.
     */
    int presentationDisplayId = Display.INVALID_DISPLAY;
    SecondaryDisplayPresentation presentation;
    int uiVisibility;
    boolean overlayShowing;
    boolean seeking;
    boolean seekable;
    boolean screenLocked;
    ChoiceDialog wifiDialog;
    /**
     * Once true, startPlayback no longer stops for the mobile-data prompt.
     */
    boolean wifiContinued;

    ImageView cacheIcon;
    TextView timeText;
    ImageView infoImage;

    private View playerFrame;
    private SurfaceView surfaceView;
    private View overlay;
    private View controls;
    private View loadingView;
    private View infoView;
    private TextView infoText;
    private TextView titleText;
    private TextView playButton;
    private TextView lockButton;
    private TextView fullScreenButton;
    private TextView lengthText;
    private SeekBar seekBar;
    private View detailContainer;

    /**
     * Last value passed to setOverlayState; updateProgress leaves the loading view alone while it
     * is STATE_ERROR.
     */
    private int overlayState;
    /**
     * Read by checkVideoRatio, where 2 fills the frame and any other value keeps the surface at
     * 16:9.
     */
    private int displayMode;
    private AlertDialog errorDialog;
    private OrientationEventListener orientationListener;
    private MediaRouter mediaRouter;
    private MediaRouter.Callback routeCallback;
    private Runnable tickRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        // May be null or have no URL; startPlayback then goes straight to the error dialog.
        currentVideo = getIntent().getParcelableExtra("video_info");
        handler = new Handler(new PlayMessageHandler(this));
        player = new LibVLC(this);
        tickRunnable = new PlayActivityTickRunnable(this);

        playerFrame = findViewById(R.id.player_frame);
        surfaceView = (SurfaceView) findViewById(R.id.player_surface);
        overlay = findViewById(R.id.player_overlay);
        controls = findViewById(R.id.player_controls);
        loadingView = findViewById(R.id.player_loading);
        infoView = findViewById(R.id.player_info);
        infoText = (TextView) findViewById(R.id.player_info_text);
        infoImage = (ImageView) findViewById(R.id.player_info_image);
        titleText = (TextView) findViewById(R.id.player_title);
        playButton = (TextView) findViewById(R.id.player_play);
        lockButton = (TextView) findViewById(R.id.player_lock);
        fullScreenButton = (TextView) findViewById(R.id.player_fullscreen);
        timeText = (TextView) findViewById(R.id.player_time);
        lengthText = (TextView) findViewById(R.id.player_length);
        seekBar = (SeekBar) findViewById(R.id.player_seekbar);
        cacheIcon = (ImageView) findViewById(R.id.player_cache_icon);
        detailContainer = findViewById(R.id.detail_container);

        surfaceView.setOnTouchListener(new PlayTouchListener(this));
        seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
        playButton.setOnClickListener(new PlayViewClickListener(this));
        findViewById(R.id.player_back).setOnClickListener(new PlayBackClickListener(this));
        fullScreenButton.setOnClickListener(new PlayOrientationClickListener(this));
        lockButton.setOnClickListener(new ScreenLockClickListener(this));
        findViewById(R.id.player_cache).setOnClickListener(new PlayCacheClickListener(this));
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new PlayUiVisibilityListener(this));
        ((KeyboardResizeLayout) findViewById(R.id.vlc_video_container)).addListener(new PlayKeyboardVisibilityListener(this));

        orientationListener = new PlayOrientationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
        mediaRouter = (MediaRouter) getSystemService(Context.MEDIA_ROUTER_SERVICE);
        routeCallback = new PlayRouteCallback(this);

        // After recreation the fragment manager restores the detail fragment by itself, so it is
        // added only on first creation to avoid a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.detail_container, DetailContainerFragment.newInstance(currentVideo)).commit();
        }
        // Sizes the frame for the current orientation before the first layout pass.
        applyOrientation();
        handler.sendEmptyMessage(4);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        VideoInfo video = intent.getParcelableExtra("video_info");
        if (video == null) {
            return;
        }
        currentVideo = video;
        // The current stream is stopped before the new URL goes to the player, and the cache icon
        // goes back to its default image for the new video.
        player.stop();
        cacheIcon.setImageResource(R.drawable.player_cache);
        startPlayback();
        // From the play list the picker tells the detail page itself; from elsewhere the player does.
        if (intent.getBooleanExtra("video_next", false)) {
            EventNotifyCenter.notifyEvent(UiEvents.class, 256, currentVideo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation listener, route callback and tick run only between onResume and onPause,
        // each registered here and removed there.
        orientationListener.enable();
        mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, routeCallback);
        // Picks up a route display that appeared or went away while the activity was paused.
        onPresentationDisplayChanged();
        handler.post(tickRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
        mediaRouter.removeCallback(routeCallback);
        handler.removeCallbacks(tickRunnable);
        // Pause only when playing; stop as well when closed by the user or finishing, so an
        // ordinary pause can resume later.
        if (player.isPlaying()) {
            player.pause();
        }
        if (closedByUser || isFinishing()) {
            player.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks and messages are dropped first so none of them reaches the released
        // player.
        handler.removeCallbacksAndMessages(null);
        if (presentation != null) {
            presentation.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // Nulling after release makes onTick stop re-posting and exitPlayback skip stop.
        player.release();
        player = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // applyOrientation reads the orientation back from the resources' configuration, which
        // reflects newConfig once super has run.
        applyOrientation();
    }

    /**
     * Landscape gives the whole screen to the video; portrait shows the detail below it.
     */
    private void applyOrientation() {
        boolean portrait = isPortrait();
        ViewGroup.LayoutParams lp = playerFrame.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Portrait height is 9/16 of the screen width in integer pixels: a 1080 px wide screen
        // gives 1080*9/16 = 607.
        lp.height = portrait ? width * 9 / 16 : ViewGroup.LayoutParams.MATCH_PARENT;
        playerFrame.setLayoutParams(lp);
        detailContainer.setVisibility(portrait ? View.VISIBLE : View.GONE);
        fullScreenButton.setText(portrait ? "全屏" : "退出全屏");
        if (portrait) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Broadcasts the new orientation to UiEvents listeners, with true meaning portrait.
        EventNotifyCenter.notifyEvent(UiEvents.class, 257, portrait);
        handler.sendEmptyMessage(1000);
    }

    boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Sensor degrees to a quarter turn 0..3, or -1 when unknown.
     */
    int convertOrientation(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return -1;
        }
        // Adding 45 rounds to the nearest quarter turn and %4 folds the top range back to 0: 100
        // gives 145/90 = 1, 44 gives 0, and 350 gives 395/90 = 4, which becomes 0.
        return ((degrees + 45) / 90) % 4;
    }

    void startPlayback() {
        if (currentVideo == null || currentVideo.defaulturl == null || currentVideo.defaulturl.length() == 0) {
            onPlaybackError();
            return;
        }
        String url = currentVideo.defaulturl;
        // URLs starting with "file:" count as local: they skip the mobile-data check and hide the
        // cache button.
        boolean localFile = url.startsWith("file:");
        // a video played from its downloaded file is not offered for caching again
        findViewById(R.id.player_cache).setVisibility(localFile ? View.GONE : View.VISIBLE);
        // On mobile data the prompt is posted and this call ends before the title or state change;
        // nothing plays until startPlayback is called again.
        if (!localFile && !wifiContinued && isOnMobileData()) {
            handler.post(new WifiPromptRunnable(this));
            return;
        }
        titleText.setText(currentVideo.title);
        // The loading state is set before playMRL so the loading view shows during the call.
        setOverlayState(STATE_LOADING);
        player.playMRL(url);
        // Success is judged by isPlaying right after playMRL; any other result takes the error
        // path.
        if (player.isPlaying()) {
            setOverlayState(STATE_PLAYING);
            showOverlay(true);
            handler.sendEmptyMessage(3);
        } else {
            onPlaybackError();
        }
    }

    private boolean isOnMobileData() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Null when there is no active network, which counts as not on mobile data.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private void onPlaybackError() {
        StatisticsApp.logPlayerError();
        setOverlayState(STATE_ERROR);
        // Reset here so that closing the dialog without a retry never restarts playback through
        // continuePlayback.
        userConfirmed = false;
        // Kept in errorDialog so onDestroy can dismiss it if the activity ends while it shows.
        errorDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("视频播放失败，是否重试？")
                .setPositiveButton("重试", new PlayConfirmClickListener(this))
                .setNegativeButton("退出", new PlayDialogClickListener(this))
                .setOnCancelListener(new PlayCancelListener(this)).show();
    }

    /**
     * After the error dialog's retry.
     */
    void continuePlayback() {
        // Cleared whether or not playback restarts, since the dialog has closed by the time this
        // runs.
        errorDialog = null;
        if (userConfirmed) {
            startPlayback();
        }
    }

    void setOverlayState(int state) {
        overlayState = state;
        // Every state other than STATE_LOADING hides the loading view, STATE_ERROR included.
        loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_CLOSED) {
            exitPlayback();
        }
    }

    void exitPlayback() {
        if (player != null) {
            player.stop();
        }
        finish();
    }

    /**
     * Buffering: the loading sign shows until the player has buffered.
     */
    void updateProgress() {
        if (overlayState != STATE_ERROR) {
            // Skipped in the error state so the buffering sign does not come back over the error.
            loadingView.setVisibility(player.getBufferPercent() < 1 ? View.VISIBLE : View.GONE);
        }
    }

    void onTick() {
        if (player != null) {
            // Refreshed only while the overlay shows, and not during a seek so the user's drag is
            // not overwritten.
            if (overlayShowing && !seeking) {
                updateOverlayProgress();
            }
            // Re-posting after 1000 ms keeps a single tick chain alive from onResume until onPause
            // removes it.
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    int getCurrentPosition() {
        return (int) player.getTime();
    }

    boolean isPlaying() {
        return player.isPlaying();
    }

    void onPlayViewClick() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
        showOverlay(true);
    }

    void seek(int ms) {
        player.setTime(ms);
    }

    void updateOverlayProgress() {
        int length = (int) player.getDuration();
        // A zero or unknown length makes the video unseekable, whatever the player reports.
        seekable = player.isSeekable() && length > 0;
        int time = getCurrentPosition();
        // Max and progress are both in milliseconds, so the thumb sits at time over length.
        seekBar.setMax(length);
        seekBar.setProgress(time);
        timeText.setText(Strings.millisToString(time));
        lengthText.setText(Strings.millisToString(length));
        playButton.setText(player.isPlaying() ? "暂停" : "播放");
    }

    void showInfo(String text) {
        infoView.setVisibility(View.VISIBLE);
        infoText.setText(text);
    }

    void showOverlay() {
        showOverlay(false);
    }

    /**
     * Shows the overlay for the usual time; when it already shows, only a restart asks again.
     */
    void showOverlay(boolean restartTimeout) {
        // With restartTimeout false and the overlay already up, the running countdown is kept as
        // it is.
        if (restartTimeout || !overlayShowing) {
            showOverlayWithTimeout(OVERLAY_TIMEOUT);
        }
    }

    /**
     * -1 keeps the overlay until it is hidden.
     */
    void showOverlayWithTimeout(int timeout) {
        setOverlayVisible(true);
        updateOverlayProgress();
        // one progress chain at a time: message 2 re-posts itself while playing
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
        // Removing message 1 before sending it again restarts the hide countdown instead of
        // queuing a second one.
        handler.removeMessages(1);
        if (timeout != -1) {
            handler.sendEmptyMessageDelayed(1, timeout);
        }
    }

    void setOverlayVisible(boolean visible) {
        overlayShowing = visible;
        overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        // While locked the controls stay hidden even when the overlay shows.
        controls.setVisibility(screenLocked ? View.GONE : View.VISIBLE);
        if (!visible) {
            infoView.setVisibility(View.GONE);
        }
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        // Only a hidden overlay in landscape dims the status bar and hides navigation; every other
        // case restores the full system UI.
        if (!visible && !isPortrait()) {
            flags = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    boolean handleTouch() {
        // An open keyboard is closed first, otherwise a showing overlay is hidden, and only then
        // is it shown; the touch is consumed in all three cases.
        if (keyboardShowing) {
            hideSoftKeyboard();
        } else if (overlayShowing) {
            // The pending auto-hide is cancelled so it cannot fire after the overlay has been
            // hidden by hand.
            handler.removeMessages(1);
            setOverlayVisible(false);
        } else {
            showOverlay(true);
        }
        return true;
    }

    /**
     * Locked: only the lock button answers and the screen keeps its orientation.
     */
    void lockScreen() {
        orientationLocked = true;
        // Pins the requested orientation to the current one so sensor rotation cannot change it
        // while locked.
        setRequestedOrientation(isPortrait() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        lockButton.setText("解锁");
        showOverlay(true);
    }

    void unlockScreen() {
        orientationLocked = false;
        lockButton.setText("锁定");
        showOverlay(true);
    }

    void setDisplayMode(int mode) {
        displayMode = mode;
        checkVideoRatio();
    }

    /**
     * Fits a 16:9 surface in the player frame (display mode 2 fills the frame).
     */
    void checkVideoRatio() {
        int frameWidth = playerFrame.getWidth();
        int frameHeight = playerFrame.getHeight();
        // Before the first layout the frame measures 0 and any size computed from it would be 0,
        // so the surface is left as it is.
        if (frameWidth == 0 || frameHeight == 0) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        if (displayMode == 2) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (frameWidth * 9 > frameHeight * 16) {
            lp.height = frameHeight;
            lp.width = frameHeight * 16 / 9;
        } else {
            lp.width = frameWidth;
            lp.height = frameWidth * 9 / 16;
        }
        surfaceView.setLayoutParams(lp);
    }

    /**
     * Shows the video on the display of the selected live-video route, if it has one.
     */
    void onPresentationDisplayChanged() {
        MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        Display display = route != null ? route.getPresentationDisplay() : null;
        // A presentation on a display that is no longer the route's is dismissed before any new
        // one is made.
        if (presentation != null && presentation.getDisplay() != display) {
            presentation.dismiss();
            presentation = null;
        }
        presentationDisplayId = display != null ? display.getDisplayId() : Display.INVALID_DISPLAY;
        // A new presentation is created only when none is left and the route has a display, and it
        // uses the same player.
        if (presentation == null && display != null) {
            presentation = new SecondaryDisplayPresentation(this, player, display);
            presentation.setOnDismissListener(new PresentationDismissListener(this));
            try {
                presentation.show();
            } catch (WindowManager.InvalidDisplayException e) {
                Logger.error(this, "presentation display gone: " + e);
                presentation = null;
            }
        }
    }

    void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }
}
