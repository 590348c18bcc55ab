/*
 * Shows a screen where the user types an email address to reset a forgotten password. onCreate
 * sets up the title bar and hands this activity to listener objects for the back area and the
 * submit area, then applies theme overrides. The submit listener is expected to call submitEmail.
 * submitEmail checks the trimmed address and posts it to the reset-password endpoint, with
 * separate response and error listeners for the outcome.
 */
package com.welvavan.login.ui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavan.framework.base.utils.EmailUtil;
import com.welvavan.framework.base.widget.title.TitleBar;
import com.welvavan.login.LoginHttpConfig;
import com.welvavan.login.ApiUrls;
import com.welvavan.login.LoginIds;
import com.welvavan.login.LoginLayouts;
import com.welvavan.login.LoginStyleables;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends FragmentActivity {

    private TitleBar titleBar;
    private View splitTop;
    private ImageView backButton;
    
    /**
     * Read only by submitEmail and assigned as the last step of onCreate.
     */
    private EditText emailEdit;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LoginLayouts.activity_forget_pwd);
        
        titleBar = (TitleBar) findViewById(LoginIds.title_bar);
        titleBar.setLeftLayout(LoginLayouts.layout_title_left_icon_and_text);
        splitTop = findViewById(LoginIds.split_top);
        backButton = (ImageView) titleBar
                .findViewById(LoginIds.sys_header_back);
        ((TextView) titleBar.findViewById(LoginIds.header_title)).setText("找回密码");
        titleBar.findViewById(LoginIds.rl_header_back).setOnClickListener(new ForgetPwdFinishListener(this));
        
        // applyStyle uses backButton, splitTop and titleBar, so it must come after the lookups
        // above.
        applyStyle();
        
        findViewById(LoginIds.rly_submit).setOnClickListener(new ForgetPwdSubmitListener(this));
        
        emailEdit = (EditText) findViewById(LoginIds.uin_edit_text);
    }
    
    /**
     * apply style configured through android theme
     */
    private void applyStyle() {
        // custom style
        TypedArray attrs = obtainStyledAttributes(LoginStyleables.login_style);
        
        // getResourceId returns the -1 default when the theme leaves the attribute unset, and the
        // res > 0 test then keeps the layout's own drawable.
        int res = attrs.getResourceId(
                LoginStyleables.login_style_login_title_back, -1);
        if (res > 0) {
            backButton.setImageDrawable(getResources().getDrawable(res));
        }
        
        res = attrs.getResourceId(LoginStyleables.login_style_login_title_split, -1);
        if (res > 0) {
            splitTop.setBackgroundResource(res);
        }
        
        // The first TypedArray is recycled before the variable is reused for the title-bar
        // styleable set.
        attrs.recycle();
        
        // title bar style
        attrs = obtainStyledAttributes(LoginStyleables.title_bar_style);
        res = attrs.getResourceId(LoginStyleables.title_bar_style_bg, -1);
        if (res > 0) {
            titleBar.setBackgroundResource(res);
        }
        
        attrs.recycle();
    }

    /**
     * make request to server
     */
    final boolean submitEmail() {
        String mail = emailEdit.getText().toString().trim();

        if (!EmailUtil.isEmail(mail)) {
            Toast.makeText(this, "邮箱不合法",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("email", mail);
            // The trailing false is passed as-is to the shared HTTP helper. Returning true only
            // means the post was issued; success or failure arrives later in the two listeners.
            LoginHttpConfig.getInstance().post(ApiUrls.resetPasswordUrl, map,
                    new ForgetPwdResponseListener(this), new ForgetPwdErrorListener(this), false);
            return true;
        }
    }
    
}
