/*
 * A lazy holder: the shared AccountManager is built when this class is first used, which
 * getInstance triggers.
 */
package com.welvavan.login;

class AccountManagerHolder
{
  public static AccountManager instance = new AccountManager();
}
