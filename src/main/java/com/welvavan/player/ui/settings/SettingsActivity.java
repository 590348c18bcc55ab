/*
 * Settings screen with a back button, a login or logout row, an update check and the current
 * version. UpdateMessageHandler is registered with EventNotifyCenter in onCreate and removed in
 * onDestroy. While registered, it receives update-check results and opens updateDialog. Confirming
 * that dialog starts a download through UpdateDialogCallback. Its listeners post runnables to the
 * UI thread that update, install from or close the same dialog. Login text is refreshed on create,
 * on resume and after logout.
 */
package com.welvavan.player.ui.settings;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.framework.base.widget.title.TitleBar;
import com.welvavan.login.AccountManager;
import com.welvavan.login.LoginIds;
import com.welvavan.player.R;
import com.welvavan.player.data.PlayerEvents;

public class SettingsActivity extends FragmentActivity {

    private TitleBar titleBar;
    private ImageView backIcon;
    private TextView logoutText;

    /**
     * Shared by the handler and the download runnables; it stays null until the first check that
     * finds an applicable update creates it.
     */
    ChoiceDialog updateDialog;
    private CallbackHandler updateHandler = new UpdateMessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens before the layout is set, so results that arrive any time during
        // the activity's life reach the handler.
        EventNotifyCenter.add(PlayerEvents.class, updateHandler);

        setContentView(R.layout.activity_setting);

        initTitleBar();

        // logoutText must be assigned before refreshLoginState runs, because that method writes to
        // it without a null check.
        logoutText = (TextView) findViewById(R.id.logout);
        refreshLoginState();
        findViewById(R.id.logout_container).setOnClickListener(new LogoutClickListener(this));

        // Clicking check_update sends the tagged request; the reply comes back through
        // updateHandler, not through a return value.
        findViewById(R.id.check_update).setOnClickListener(new CheckUpdateClickListener(this));
        ((TextView) findViewById(R.id.current_version)).setText("当前版本：" + AppConfig.getInstance()
                .getVersionName());
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftLayout(R.layout.layout_title_left_icon_and_text);
        backIcon = (ImageView) titleBar.findViewById(R.id.sys_header_back);
        backIcon.setImageResource(R.drawable.channel_back_selector);
        titleBar.findViewById(R.id.rl_header_back).setOnClickListener(new BackClickListener(this));

        TextView headerText = (TextView) titleBar.findViewById(LoginIds.header_title);
        headerText.setText(getText(R.string.settings));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume picks up a login finished on the screen opened by
        // LogoutClickListener.
        refreshLoginState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later update events from reaching a destroyed activity and its
        // dialog.
        EventNotifyCenter.remove(updateHandler);
    }

    /**
     * Picks the row text from the current login state, so it can be called any number of times.
     */
    final void refreshLoginState() {
        if (AccountManager.getInstance().isLoggedIn()) {
            logoutText.setText("退出登录");
        } else {
            logoutText.setText("登录");
        }
    }

    final void showLatestVersionToast() {
        Toast.makeText(this, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
    }
}
