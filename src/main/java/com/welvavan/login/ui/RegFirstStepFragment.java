/*
 * First page of the registration pager. It inflates the email, password and confirm-password
 * fields. Whenever the pager reports a page change, it copies their current text into the
 * RegHelper singleton and hides the soft keyboard. A RegInvalidHandler is registered with the
 * event center for the fragment's lifetime and removed in onDestroy.
 */
package com.welvavan.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.KeyboardUtils;
import com.welvavan.framework.base.widget.pager.PagerFragment;
import com.welvavan.login.LoginIds;
import com.welvavan.login.LoginLayouts;
import com.welvavan.login.LoginStub;
import com.welvavan.login.utils.RegHelper;

public class RegFirstStepFragment extends PagerFragment {

    /** 登录事件处理器 */
    private CallbackHandler eventHandler = new RegInvalidHandler(this);

    EditText passwordEdit;
    EditText confirmPasswordEdit;
    EditText emailEdit;
    
    public static RegFirstStepFragment newInstance() {
        return new RegFirstStepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册处理器
        EventNotifyCenter.add(LoginStub.class, eventHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(LoginLayouts.fragment_register_step_1,
                container, false);
        
        passwordEdit = (EditText) view
                .findViewById(LoginIds.blackberry_edit_text);
        confirmPasswordEdit = (EditText) view
                .findViewById(LoginIds.blackberry_edit_text2);
        
        emailEdit = (EditText) view.findViewById(LoginIds.uin_edit_text);
        
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventNotifyCenter.remove(eventHandler);
    }

    @Override
    public void onPageChanged(int flag) {
        super.onPageChanged(flag);
        
        // save current inputs into helper
        RegHelper.getInstance().setAccount(emailEdit.getText().toString());
        RegHelper.getInstance().setPassword(passwordEdit.getText().toString());
        RegHelper.getInstance().setConfirmPassword(confirmPasswordEdit.getText().toString());
        
        // hide keyboard
        KeyboardUtils.hideSoftInput(getActivity());
    }

}
