/*
 * A singleton entry point for login, auto-login, logout, registration and QQ binding. Each request
 * method checks its required arguments and sends a client-error event when one is empty. Otherwise
 * it posts a form request through LoginHttpConfig, with a response listener and an error listener
 * that carry the submitted values. Results never come back as return values: they arrive as
 * UI-thread events on LoginStub through the package-private notify methods, which the listeners
 * also call. SessionManager holds the stored account that login checks and logout clears.
 */
package com.welvavan.login;

import android.net.Uri;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.login.support.LoginInitializer;
import com.welvavan.framework.base.widget.DeviceIdHelper;

import java.util.HashMap;
import java.util.Map;

public class AccountManager {
  /**
   * Creating the manager first runs LoginInitializer.init(). Through AccountManagerHolder, this
   * happens when getInstance is first called.
   */
  AccountManager() {
    LoginInitializer.init();
  }

  public static AccountManager getInstance() {
    return AccountManagerHolder.instance;
  }

  /**
   * Logged-in state only means SessionManager has a stored account; no server check is made.
   */
  public boolean isLoggedIn() {
    return SessionManager.getInstance().getAccountInfo() != null;
  }

  public Account getAccount() {
    return SessionManager.getInstance().getAccountInfo();
  }

  /**
   * Only email and password are required; openid is sent as given.
   */
  public void login(String email, String password, String openid) {
    if (StringUtil.isEmpty(email) || StringUtil.isEmpty(password)) {
      notifyLoginResult(LoginResult.clientError("登录参数错误"), email, password, openid);
      return;
    }

    Logger.info("AccountMgr", "begin login openid %s, email %s", openid, email);

    Account account = SessionManager.getInstance().getAccountInfo();
    // When the stored session already has this email and password, success is reported without a
    // network request.
    if (account != null && email.equals(account.email) && password.equals(account.encryptPwd)) {
      Logger.info("AccountMgr", "login succ in session %s", email);
      notifyLoginResult(LoginResult.loginSuccess(), email, password, openid);
      return;
    }

    // Any other stored account is dropped before the request, so a login that then fails leaves no
    // account stored.
    SessionManager.getInstance().clearAccount();

    Map<String, String> map = new HashMap<String, String>();
    map.put("email", email);
    map.put("password", password);
    map.put("openid", openid);

    // The listeners get the submitted values so the response side can store them with the account
    // and every outcome event can echo them.
    LoginHttpConfig.getInstance().requestWithParams(
        buildUrl(ApiUrls.loginUrl), 
        null, 
        map, 
        new LoginResponseListener(this, email, password, openid), 
        new LoginErrorListener(this, email, password, openid), 
        false, 
        false);
  }

  /**
   * Does not contact the server. With a stored account it replays a success event built from the
   * stored credentials; with none it returns without sending any event.
   */
  public void autoLogin() {
    Logger.info("AccountMgr", "begin auto login....");
    Account account = SessionManager.getInstance().getAccountInfo();
    if (account == null)
      return;

    notifyLoginResult(LoginResult.loginSuccess(), account.email, account.encryptPwd, account.openid);
  }

  /**
   * The session is cleared and the logout event is sent right away, without waiting for the server
   * reply; the two logout listeners only log.
   */
  public void logout() {
    SessionManager.getInstance().clearAccount();
    LoginHttpConfig.getInstance().request(
        ApiUrls.logoutUrl, 
        new LogoutResponseListener(this), 
        new LogoutErrorListener(this));
    // logout event
    EventNotifyCenter.notifyEventUiThread(LoginStub.class, 1027);
  }

  public void register(
      String email,
      String password,
      String nick,
      int gender,
      long birthday,
      String avatar,
      String openId,
      String accessToken) {

    // Only email and password are checked here; nick, avatar, openId and accessToken are sent as
    // given.
    if (StringUtil.isEmpty(email) || StringUtil.isEmpty(password)) {
      notifyRegisterResult(RegisterResult.clientError("注册参数错误"), email, password, openId, accessToken);
      return;
    }

    Logger.info("AccountMgr", "register login openid %s, email %s", openId, email);

    Map<String, String> map = new HashMap<String, String>();
    map.put("email", email);
    map.put("password", password);
    map.put("nick", nick);
    // Gender and birthday go out as decimal strings, so gender 1 and birthday 946684800000 become
    // "1" and "946684800000".
    map.put("gender", String.valueOf(gender));
    map.put("birthday", String.valueOf(birthday));
    map.put("avatar_fid", avatar);
    map.put("openid", openId);
    map.put("access_token", accessToken);

    LoginHttpConfig.getInstance().requestWithParams(
        buildUrl(ApiUrls.registerUrl), 
        null, 
        map, 
        new RegisterResponseListener(this, email, password, openId, accessToken), 
        new RegisterErrorListener(this, email, password, openId, accessToken),
        false,
        false);
  }

  public void bindQq(String email, String password, String openid, String accessToken) {
    // Binding requires all four strings, unlike login and register.
    if (StringUtil.isEmpty(email) || StringUtil.isEmpty(openid) || StringUtil.isEmpty(password)
        || StringUtil.isEmpty(accessToken)) {
      notifyBindResult(BindResult.clientError("绑定参数错误"), email, password, openid, accessToken);
      return;
    }

    Logger.info("AccountMgr", "qq bing openid %s, email %s", openid, email);

    Map<String, String> map = new HashMap<String, String>();
    map.put("email", email);
    map.put("password", password);
    map.put("openid", openid);
    map.put("access_token", accessToken);

    LoginHttpConfig.getInstance().requestWithParams(
        buildUrl(ApiUrls.bindUrl), 
        null, 
        map, 
        new BindResponseListener(this, email, password, openid, accessToken), 
        new BindErrorListener(this, email, password, openid, accessToken),
        false,
        false);
  }

  // login result event
  void notifyLoginResult(LoginResult result, String email, String password, String openid) {
    // The early client-error returns, auto-login and the login listeners all report through here,
    // so subscribers get one payload shape: result, email, password, openid.
    EventNotifyCenter.notifyEventUiThread(LoginStub.class, 1025, result, email,
        password, openid);
  }

  // register result event
  void notifyRegisterResult(RegisterResult result, String email, String password, String openId,
      String accessToken) {
    // Register events add the access token after openId, so the payload has one more value than
    // the login event.
    EventNotifyCenter.notifyEventUiThread(LoginStub.class, 1024, result, email,
        password, openId, accessToken);
  }

  // bind result event
  void notifyBindResult(BindResult result, String email, String password, String openId, String accessToken) {
    EventNotifyCenter.notifyEventUiThread(LoginStub.class, 1029, result, email,
        password, openId, accessToken);
  }

  /**
   * Appends app_version, platform and device_code query parameters. For example, the login URL
   * gains ?app_version=2.0&platform=2&device_code= followed by the device id. The logout request
   * uses its URL without this step.
   */
  private String buildUrl(String url) {
    Uri.Builder builder = Uri.parse(url).buildUpon();
    builder.appendQueryParameter("app_version", "2.0");
    builder.appendQueryParameter("platform", "2");
    builder.appendQueryParameter("device_code", DeviceIdHelper.getDeviceId());
    return builder.toString();
  }
}
