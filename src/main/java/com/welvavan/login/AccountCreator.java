/*
 * A Parcelable creator that rebuilds Account objects through Account's Parcel constructor and
 * allocates typed Account arrays. The untyped interface methods just delegate to the typed ones.
 */
package com.welvavan.login;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountCreator implements Parcelable.Creator
{
  AccountCreator() {}

  public Account createAccount(Parcel p) {
    return new Account(p);
  }
  public Account[] createAccountArray(int size) {
    return new Account[size];
  }

  @Override
  public Object createFromParcel(Parcel p) {
    return createAccount(p);
  }
  @Override
  public Object[] newArray(int size) {
    return createAccountArray(size);
  }
}
