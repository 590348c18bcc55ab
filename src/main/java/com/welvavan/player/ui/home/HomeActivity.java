/*
 * Hosts the main screen. It attaches a left-side drawer behind the content, puts HomeFragment in
 * the content area and MenuFragment in the menu holder, and asks PlayerApi for update information
 * on creation. An AppUpdateHandler listens for player events while the activity exists. When a new
 * intent flagged as a notification redirect arrives, the download center opens after a short
 * delay.
 */
package com.welvavan.player.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.ScreenUtils;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.player.R;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.data.PlayerEvents;
import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class HomeActivity extends FragmentActivity {

    MenuDrawer menuDrawer;
    ChoiceDialog updateDialog;

    private CallbackHandler callbackHandler = new AppUpdateHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the handler receives events only while the
        // activity exists.
        EventNotifyCenter.add(PlayerEvents.class, callbackHandler);
        menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.LEFT, 1);
        menuDrawer.setMenuView(R.layout.layout_place_holder);
        // The drawer takes three quarters of the screen width; a 1080-pixel-wide screen gives 1080
        // * 3 / 4 = 810 pixels.
        menuDrawer.setMenuSize(ScreenUtils.getScreenWidth(this) * 3 / 4);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        HomeFragment content = HomeFragment.newInstance();
        transaction.replace(menuDrawer.getContentContainer().getId(), content);
        transaction.replace(R.id.holder_container, MenuFragment.newInstance());
        // Commits even after state was saved, so the transaction may be lost on restore instead of
        // throwing.
        transaction.commitAllowingStateLoss();

        menuDrawer.setDropShadowEnabled(false);
        menuDrawer.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_home));

        PlayerApi.getInstance().requestUpdateInfo(HomeActivity.class.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toggle sits in HomeFragment's title bar, which is inflated only after the
        // transaction runs, so it is looked up on resume rather than in onCreate.
        View menuBtn = menuDrawer.getContentContainer().findViewById(R.id.menu_toggle);
        menuBtn.setOnClickListener(new MenuToggleClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventNotifyCenter.remove(callbackHandler);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Logger.info(this, "onNewIntent happens");
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent.getBooleanExtra("notification_redirect", false)) {
            AppConfig.getInstance().getMainHandler().postDelayed(new OpenDownloadCenterRunnable(this), 500);
        }
    }

}
