/*
 * Result codes used by LoginResult and BindResult. Each one is paired with the number that
 * fromServerCode compares a server code against.
 */
package com.welvavan.login;

public enum Code {
  ERR_DEFINE(104),
  ERR_OLDCLIENT(107),
  ERR_NOTBIND(108),
  ERR_OPENID(109),
  ERR_QQ(110),

  OK(200),
  ERR_UNKNOWN(300),
  ERR_CLIENT(301),
  ERR_SERVER(302);

  private int m_val;

  Code(int val) {
    m_val = val;
  }

  public int value() {
    return m_val;
  }
}
