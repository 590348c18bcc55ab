/*
 * Runs the login form. It registers a result handler with the event center in onCreate and removes
 * it in onDestroy. It builds views and click listeners in onCreateView and refills the account
 * field from the saved session in onResume. doLogin hashes the typed password and looks up a
 * stored openid before calling login, which validates, saves the account, shows progress and asks
 * AccountManager to log in. One ChoiceDialog serves as both progress indicator and confirmation
 * prompt. loginWithQQ and bindAccount cover QQ sign-in and linking a QQ identity to an email
 * account.
 */
package com.welvavan.login.ui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.EmailUtil;
import com.welvavan.framework.base.utils.HashUtil;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.login.AccountManager;
import com.welvavan.login.SessionManager;
import com.welvavan.login.Code;
import com.welvavan.login.LoginColors;
import com.welvavan.login.LoginIds;
import com.welvavan.login.LoginLayouts;
import com.welvavan.login.LoginStub;
import com.welvavan.login.LoginStyleables;
import com.tencent.tauth.Tencent;

public class LoginFragment extends Fragment {

    /** 界面登录事件处理器 */
    private CallbackHandler eventHandler = new LoginResultHandler(this);

    EditText accountEdit;
    EditText passwordEdit;
    private View loginButton;
    private View forgotPasswordView;
    private View registerView;
    
    /**
     * Created in onCreateView and released and cleared in onDestroy. showLoading and
     * showConfirmDialog use it without a null check, so they must run between those two points.
     */
    ChoiceDialog loadingDialog;
    
    private String appId = "YOUR_QQ_APP_ID"; // qq登录的app id
    /**
     * Created on the first loginWithQQ call and reused for later calls.
     */
    public Tencent tencent;
    
    public static LoginFragment newInstance() {
        return new LoginFragment();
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
        loadingDialog = new ChoiceDialog(getActivity());
        
        View view = inflater.inflate(LoginLayouts.fragment_login,
                container, false);

        accountEdit = (EditText) view.findViewById(LoginIds.uin_edit_text);
        passwordEdit = (EditText) view
                .findViewById(LoginIds.blackberry_edit_text);

        loginButton = view.findViewById(LoginIds.tv_login);
        loginButton.setOnClickListener(new LoginSubmitListener(this));
        forgotPasswordView = view.findViewById(LoginIds.tv_forgot_password);
        forgotPasswordView.setOnClickListener(new LoginHelpClickListener(this));
        registerView = view.findViewById(LoginIds.tv_register);
        registerView.setOnClickListener(new RegisterClickListener(this));
        
        // custom style
        TypedArray attrs = getActivity().obtainStyledAttributes(
                LoginStyleables.login_style);
        int res = attrs.getResourceId(LoginStyleables.login_style_login_btn_bg, -1);
        if (res > 0) {
            // Only a positive resource id from the theme replaces the button background; the -1
            // default leaves the layout's drawable in place.
            loginButton.setBackgroundDrawable(getResources().getDrawable(res));
        }
        
        attrs.recycle();
        
        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // Runs on every resume, so a non-empty saved account replaces whatever is in the field
        // when the user returns to this screen.
        String email = SessionManager.getInstance().getAccount();
        if (!StringUtil.isEmpty(email)) {
            accountEdit.setText(email);
        }
    }

    /**
     * make request to server
     */
    final void doLogin() {
        // The email is not trimmed here. login checks the trimmed form but saves and sends the
        // string as typed.
        String email = accountEdit.getText().toString();
        String pwd = passwordEdit.getText().toString();
        // An empty password is left empty so that login rejects it with the empty-password toast.
        // Hashing the empty string would produce a non-empty value that passes.
        if (!StringUtil.isEmpty(pwd)) {
            pwd = HashUtil.hash(pwd);
        }
        
        // The openid stored for the typed email is passed to login unchanged.
        String openid = SessionManager.getInstance().getOpenId(email);
        
        login(email, pwd, openid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 去除登录处理器
        EventNotifyCenter.remove(eventHandler);
        
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
    }
    
    public void showConfirmDialog(final Code code, final String text) {
        // Both buttons use the same colour, and the code is carried into the DialogActionListener
        // that receives the button clicks.
        loadingDialog.show("提示", text, "确定",
                getResources().getColor(LoginColors.blue_1), "取消",
                getResources().getColor(LoginColors.blue_1), true,
                new DialogActionListener(this, code));
    }
    
    /**
     * login with qq framework
     */
    void loginWithQQ(Code code) {
        if (tencent == null) {
            tencent = Tencent.createInstance(appId, getActivity().getApplicationContext());
        }
        
        // An existing valid session is logged out first, so each call starts a fresh
        // authorisation.
        if (tencent.isSessionValid()) {
            tencent.logout(getActivity());
        }
        
        QqBindUiListener listener = new QqBindUiListener(this, code);
        
        // The loading dialog is shown before tencent.login. QqBindUiListener holds this fragment
        // and the code for when the result comes back.
        showLoading(true);
        tencent.login(getActivity(), "all", listener);
    }
    
    /**
     * check input
     */
    final boolean bindAccount() {
        String email = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        
        // Same checks as login: the email must be non-empty and a valid address once trimmed, and
        // the password must be non-empty. Either failure shows a toast and returns false without
        // sending a request.
        if (StringUtil.isEmpty(email) || !EmailUtil.isEmail(email.trim())) {
            Toast.makeText(getActivity(), "邮箱不合法",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        
        if (StringUtil.isEmpty(password)) {
            Toast.makeText(getActivity(), "密码不能为空",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        
        // The openid and token used are those stored for this email. The password is hashed before
        // bindQq, the same way doLogin treats passwords.
        String openid = SessionManager.getInstance().getOpenId(email);
        String accessToken = SessionManager.getInstance().getQqToken(email);
        
        Logger.info("bindAccount", "email " + email + ", openid" + openid);
        
        AccountManager.getInstance().bindQq(email, HashUtil.hash(password), openid, accessToken);
        
        return true;
    }

    /**
     * Expects a password that is already hashed: doLogin hashes before calling, and LoginActivity
     * forwards its result extra. Only when both checks pass is the email saved as the session
     * account, which onResume later restores, and the request started with the loading dialog
     * shown.
     */
    public void login(String email, String password, String openid) {
        if (StringUtil.isEmpty(email) || !EmailUtil.isEmail(email.trim())) {
            Toast.makeText(getActivity(), "邮箱不合法",
                    Toast.LENGTH_SHORT).show();
        }  else if (StringUtil.isEmpty(password)) {
            Toast.makeText(getActivity(), "密码不能为空",
                    Toast.LENGTH_SHORT).show();
        } else {
            // save and use
            SessionManager.getInstance().saveAccount(email);
            
            showLoading(true);
            AccountManager.getInstance().login(email, password, openid);
        }
    }
    
    /**
     * show or dismiss loading dialog
     */
    void showLoading(boolean show) {
        if (show) {
            // The false argument is passed to the dialog as-is; showLoading(false) dismisses the
            // same dialog.
            loadingDialog.show(getActivity(), "正在处理...", false);
        } else {
            loadingDialog.dismiss();
        }
    }

}
