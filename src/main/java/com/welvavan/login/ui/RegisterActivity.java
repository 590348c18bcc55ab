/*
 * Hosts the registration flow under a title bar. It builds the bar, styles it from theme
 * attributes, and places a RegisterFragment into the content container. The fragment's pager calls
 * setStepButtons to swap the bar's texts and the left-side click listener as pages change. Picture
 * results arrive in onActivityResult and are sent out as message 1 under LoginUiStub, where crop
 * handlers receive them.
 */
package com.welvavan.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.ui.CropImageActivity;
import com.welvavan.framework.base.utils.UtilsPicture;
import com.welvavan.framework.base.widget.title.TitleBar;
import com.welvavan.login.LoginIds;
import com.welvavan.login.LoginLayouts;
import com.welvavan.login.LoginStyleables;

public class RegisterActivity extends FragmentActivity {
    private TitleBar titleBar;
    private View splitTop;
    private TextView headerTitle;
    private TextView rightTitle;
    private ImageView backButton;
    RegisterFragment registerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LoginLayouts.activity_title_bar);
        titleBar = (TitleBar) findViewById(LoginIds.title_bar);
        titleBar.setLeftLayout(LoginLayouts.layout_title_left_icon_and_text);
        splitTop = findViewById(LoginIds.split_top);
        titleBar.setRightLayout(LoginLayouts.layout_title_right_icon_and_text);
        rightTitle = (TextView) titleBar.findViewById(LoginIds.right_title);
        // The right-side text starts as the next-step label. setStepButtons rewrites it on each
        // page change.
        rightTitle.setOnClickListener(new ConfirmClickListener(this));
        rightTitle.setText("下一步");

        backButton = (ImageView) titleBar.findViewById(LoginIds.sys_header_back);
        headerTitle = (TextView) titleBar.findViewById(LoginIds.header_title);
        headerTitle.setText("注册");
        ((View)headerTitle.getParent()).setOnClickListener(new CloseClickListener(this));
        // Styling touches backButton, splitTop and titleBar, so it must run after those views are
        // looked up above.
        applyTitleBarStyle();
        registerFragment = RegisterFragment.newInstance();
        // commitAllowingStateLoss lets the replace go through even after state has been saved. The
        // cost is that the transaction can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(LoginIds.content, registerFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Reads two styleable sets from the theme. A resource id of -1 (the default passed when the
     * attribute is absent) or 0 leaves that view as the layout made it. Each TypedArray is
     * recycled before the variable is reused.
     */
    private void applyTitleBarStyle() {
        TypedArray a = obtainStyledAttributes(LoginStyleables.login_style);
        int closeIcon = a.getResourceId(LoginStyleables.login_style_login_title_back, -1);
        if (closeIcon > 0) {
            backButton.setImageDrawable(getResources().getDrawable(closeIcon));
        }
        int splitRes = a.getResourceId(LoginStyleables.login_style_login_title_split, -1);
        if (splitRes > 0) {
            splitTop.setBackgroundResource(splitRes);
        }
        a.recycle();

        a = obtainStyledAttributes(LoginStyleables.title_bar_style);
        int titleBarBg = a.getResourceId(LoginStyleables.title_bar_style_bg, -1);
        if (titleBarBg > 0) {
            titleBar.setBackgroundResource(titleBarBg);
        }
        a.recycle();
    }

    /**
     * 设置标题栏
     */
    public void setStepButtons(int position, View.OnClickListener listener) {
        // Position 0 shows the first-step texts and puts a CancelClickListener on the title's
        // parent. Any other value shows the previous-step and submit texts and installs the
        // caller's listener there instead.
        if (position == 0) {
            rightTitle.setText("下一步");
            headerTitle.setText("注册");
            ((View)headerTitle.getParent()).setOnClickListener(new CancelClickListener(this));
        } else {
            headerTitle.setText("上一步");
            rightTitle.setText("提交");
            ((View)headerTitle.getParent()).setOnClickListener(listener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded. The value UtilsPicture.handleResult returns is
        // posted on the UI thread as message 1 under LoginUiStub, where CropImageEventHandler and
        // the second page's crop handler are registered.
        if (resultCode == Activity.RESULT_OK) {
            EventNotifyCenter.notifyEventUiThread(LoginUiStub.class, 1,
                    UtilsPicture.handleResult(resultCode, requestCode, data, this, CropImageActivity.class, null, true));
        }
    }

    public void pickAvatar() {
        UtilsPicture.pickPicture(this);
    }
}
