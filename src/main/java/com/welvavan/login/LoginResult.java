/*
 * The outcome of a login attempt: a Code and a message, built only through the static factories.
 * isSuccess is true just for Code.OK. Local failures such as empty arguments, request errors and
 * parse errors come from clientError.
 */
package com.welvavan.login;

public class LoginResult {

  private String message;
  private Code code;

  private LoginResult(Code code, String msg) {
    this.message = msg;
    this.code = code;
  }

  public Code getCode() {
    return this.code;
  }

  public String getMessage() {
    return this.message;
  }

  public boolean isSuccess() {
    return this.code == Code.OK;
  }

  public static LoginResult clientError(String msg) {
    return new LoginResult(Code.ERR_CLIENT, msg);
  }

  public static LoginResult create(Code code, String msg) {
    return new LoginResult(code, msg);
  }

  public static LoginResult loginSuccess() {
    return new LoginResult(Code.OK, "登录成功");
  }

  /**
   * Maps a numeric server code to a result. Only ERR_DEFINE keeps the server's message. For
   * example, 107 gives ERR_OLDCLIENT with message "107", while 0 or any unlisted value gives
   * ERR_UNKNOWN.
   */
  public static LoginResult fromServerCode(int code, String msg) {
    if (code == Code.ERR_DEFINE.value())
      return create(Code.ERR_DEFINE, msg);
    if (code == Code.ERR_OLDCLIENT.value())
      return create(Code.ERR_OLDCLIENT, "107");
    if (code == Code.ERR_NOTBIND.value())
      return create(Code.ERR_NOTBIND, "108");
    if (code == Code.ERR_OPENID.value())
      return create(Code.ERR_OPENID, "109");
    if (code == Code.ERR_QQ.value())
      return create(Code.ERR_QQ, "110");

    if (code == Code.ERR_CLIENT.value())
      return create(Code.ERR_CLIENT, "客户端登录错误[301]");
    if (code == Code.ERR_SERVER.value())
      return create(Code.ERR_SERVER, "登录服务器错误[302]");

    return create(Code.ERR_UNKNOWN, "登录未知错误[300]");
  }

}
