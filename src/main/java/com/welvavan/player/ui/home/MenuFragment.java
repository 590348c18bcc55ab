/*
 * Builds the side menu: a settings entry, an avatar with a user-name line, and a list of fixed
 * menu items. The avatar and name are filled from stored user info when it exists; otherwise the
 * default head image stays. A login event handler is registered in onCreate and removed in
 * onDestroy. The click listeners for settings, avatar and list items each receive this fragment.
 */
package com.welvavan.player.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.widget.CircleImageView;
import com.welvavan.login.LoginStub;
import com.welvavan.login.userinfo.UserInfo;
import com.welvavan.login.userinfo.UserInfoManager;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment {

    private View settingsContainer;
    private ListView listView;
    CircleImageView avatarView;
    TextView userTip;

    private CallbackHandler loginHandler = new MenuUserInfoHandler(this);

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventNotifyCenter.add(LoginStub.class, loginHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventNotifyCenter.remove(loginHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_home_menu, null, false);
        settingsContainer = view.findViewById(R.id.settings_container);
        settingsContainer.setOnClickListener(new MenuSettingsClickListener(this));

        userTip = (TextView) view.findViewById(R.id.user_tip);
        listView = (ListView) view.findViewById(R.id.listview);
        avatarView = (CircleImageView) view.findViewById(R.id.icon);
        // This default image stays when no user info exists.
        avatarView.setDefaultImageResId(R.drawable.user_head_big);
        avatarView.setOnClickListener(new MenuLoginClickListener(this));
        // Only reads the stored info; when it is null, userTip keeps its text from the layout.
        UserInfo userInfo = UserInfoManager.getInstance().getMyUserInfo(false);
        if (userInfo != null) {
            avatarView.setImageUrl(userInfo.avatar, AppHttpConfig.getInstance().getImageLoader());
            userTip.setText(userInfo.nick);
        }
        // The adapter and the item listener both get this fragment, and the items are built again
        // on every view creation.
        MenuAdapter adapter = new MenuAdapter(this, buildMenuItems());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MenuItemClickListener(this));
        return view;
    }

    /**
     * Returns two items in a fixed order: type 0 with the heart icon at position 0, and type 1
     * with the download icon at position 1. Titles are fixed strings, not resources.
     */
    final List<MenuItem> buildMenuItems() {
        List<MenuItem> items = new ArrayList<MenuItem>();
        MenuItem follow = new MenuItem();
        follow.type = 0;
        follow.iconRes = R.drawable.ic_menu_heart;
        follow.title = "我的关注";
        items.add(follow);

        MenuItem download = new MenuItem();
        download.type = 1;
        download.iconRes = R.drawable.ic_menu_download;
        download.title = "本地下载";
        items.add(download);

        return items;
    }

}
