/*
 * Carries a registration outcome as a Code plus message text, built only through the static
 * factories because the constructor is private. Neither field changes after construction, since
 * the class has no setters.
 */
package com.welvavan.login;

public class RegisterResult {

    private String message;
    private Code code;

    private RegisterResult(Code c, String msg) {
        message = msg;
        code = c;
    }

    public Code getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True only when code is the same reference as Code.OK; every other code, including ERR_DEFINE
     * with a caller message, counts as failure.
     */
    public boolean isOk() {
        return code == Code.OK;
    }

    /**
     * Keeps the caller's message, whereas fromErrorCode, given the ERR_CLIENT value, replaces it
     * with fixed text.
     */
    public static RegisterResult clientError(String message) {
        return new RegisterResult(Code.ERR_CLIENT, message);
    }

    public static RegisterResult create(Code c, String msg) {
        return new RegisterResult(c, msg);
    }

    public static RegisterResult success() {
        return new RegisterResult(Code.OK, "注册成功");
    }

    /**
     * Tests errorCode in order and takes the first match. Only ERR_DEFINE keeps the caller's msg;
     * other known codes get fixed text, and any unmatched number becomes ERR_UNKNOWN.
     */
    public static RegisterResult fromErrorCode(int errorCode, String msg) {
        // For example, an errorCode equal to Code.ERR_QQ.value() yields code ERR_QQ with message
        // "110", and the msg passed in is dropped.
        return errorCode == Code.ERR_DEFINE.value() ? create(Code.ERR_DEFINE, msg)
                : errorCode == Code.ERR_OLDCLIENT.value() ? create(Code.ERR_OLDCLIENT, "107")
                : errorCode == Code.ERR_NOTBIND.value() ? create(Code.ERR_NOTBIND, "108")
                : errorCode == Code.ERR_OPENID.value() ? create(Code.ERR_OPENID, "109")
                : errorCode == Code.ERR_QQ.value() ? create(Code.ERR_QQ, "110")
                : errorCode == Code.ERR_CLIENT.value() ? create(Code.ERR_CLIENT, "客户端注册错误[301]")
                : errorCode == Code.ERR_SERVER.value() ? create(Code.ERR_SERVER, "注册服务器错误[302]")
                : create(Code.ERR_UNKNOWN, "注册未知错误[300]");
    }

}
