/*
 * Creator behind UserInfo.CREATOR: it rebuilds each UserInfo through its package-private Parcel
 * constructor and allocates arrays on request.
 */
package com.welvavan.login.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoCreator implements Parcelable.Creator<UserInfo> {

    @Override
    public UserInfo createFromParcel(Parcel p) {
        return new UserInfo(p);
    }

    @Override
    public UserInfo[] newArray(int size) {
        return new UserInfo[size];
    }
}
