/*
 * Hosts the login screen. It builds a themed title bar whose back area is handled by a listener
 * given this activity, then places a new LoginFragment in the content container. When a result
 * arrives with request code 3840 and result code 3841 and its "autologin" extra is true, the
 * email, password and openid extras are passed straight to the fragment's login method.
 */
package com.welvavan.login.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavan.framework.base.widget.title.TitleBar;
import com.welvavan.login.LoginIds;
import com.welvavan.login.LoginLayouts;
import com.welvavan.login.LoginStyleables;

public class LoginActivity extends FragmentActivity {

    private TitleBar titleBar;
    private ImageView backButton;
    private View splitTop;
    
    /**
     * Kept so onActivityResult can forward credentials. Every onCreate replaces it with a new
     * instance.
     */
    private LoginFragment loginFragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LoginLayouts.activity_title_bar);
        
        titleBar = (TitleBar) findViewById(LoginIds.title_bar);
        titleBar.setLeftLayout(LoginLayouts.layout_title_left_icon_and_text);
        splitTop = findViewById(LoginIds.split_top);
        backButton = (ImageView) titleBar
                .findViewById(LoginIds.sys_header_back);
        ((TextView) titleBar.findViewById(LoginIds.header_title)).setText("登录");
        titleBar.findViewById(LoginIds.rl_header_back).setOnClickListener(new LoginFinishListener(this));
        
        applyStyle();
        
        loginFragment = LoginFragment.newInstance();
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the risk of the transaction being lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(LoginIds.content, loginFragment).commitAllowingStateLoss();
    }
    
    /**
     * apply style configured through android theme
     */
    private void applyStyle() {
        // custom style
        TypedArray attrs = obtainStyledAttributes(LoginStyleables.login_style);
        
        // An unset theme attribute yields the -1 default, and only positive resource ids are
        // applied.
        int res = attrs.getResourceId(
                LoginStyleables.login_style_login_title_back, -1);
        if (res > 0) {
            backButton.setImageDrawable(getResources().getDrawable(res));
        }
        
        res = attrs.getResourceId(LoginStyleables.login_style_login_title_split, -1);
        if (res > 0) {
            splitTop.setBackgroundResource(res);
        }
        
        attrs.recycle();
        
        // title bar style
        attrs = obtainStyledAttributes(LoginStyleables.title_bar_style);
        res = attrs.getResourceId(LoginStyleables.title_bar_style_bg, -1);
        if (res > 0) {
            titleBar.setBackgroundResource(res);
        }
        
        attrs.recycle();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // result of registration started from the fragment
        if (requestCode == 3840) {
            if (resultCode == 3841) {
                // The password extra goes to login unchanged, while the fragment's doLogin hashes
                // a typed password first. data is used directly here, so a null Intent with these
                // codes would throw.
                if (loginFragment != null && data.getBooleanExtra("autologin", false)) {
                    String email = data.getStringExtra("email");
                    String password = data.getStringExtra("password");
                    String qq = data.getStringExtra("openid");
                    
                    loginFragment.login(email, password, qq);
                }
            }
        }
    }

}
