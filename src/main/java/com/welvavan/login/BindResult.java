/*
 * The outcome of a bind attempt: a Code and a message, built only through the static factories.
 * isSuccess is true just for Code.OK. Client-side failures such as empty arguments, request errors
 * and parse errors use clientError.
 */
package com.welvavan.login;

public class BindResult {

  private String message;
  private Code code;

  private BindResult(Code code, String msg) {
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

  public static BindResult clientError(String msg) {
    return new BindResult(Code.ERR_CLIENT, msg);
  }

  public static BindResult create(Code code, String msg) {
    return new BindResult(code, msg);
  }

  public static BindResult bindSuccess() {
    return new BindResult(Code.OK, "注册成功");
  }

  /**
   * Maps a numeric server code to a result. Only ERR_DEFINE keeps the server's message; the other
   * known codes get fixed text. For example, 109 gives ERR_OPENID with message "109", and any
   * unlisted number, including 0 and 200, gives ERR_UNKNOWN.
   */
  public static BindResult fromServerCode(int code, String msg) {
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
      return create(Code.ERR_CLIENT, "客户端绑定QQ错误[301]");
    if (code == Code.ERR_SERVER.value())
      return create(Code.ERR_SERVER, "绑定QQ服务器错误[302]");

    return create(Code.ERR_UNKNOWN, "绑定QQ未知错误[300]");
  }

}
