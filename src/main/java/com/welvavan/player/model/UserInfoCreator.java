/*
 * Rebuilds UserInfo objects when Android unparcels them. createFromParcel delegates to the
 * UserInfo Parcel constructor, and newArray returns an array of the requested size with every slot
 * null.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

final class  UserInfoCreator implements Parcelable.Creator {

	@Override
	public UserInfo createFromParcel(Parcel parcel) {
		return fromParcel(parcel);
	}

	@Override
	public UserInfo[] newArray(int size) {
		return newUserInfoArray(size);
	}

	public UserInfo fromParcel(Parcel parcel) {
		return new UserInfo(parcel);
	}

	public UserInfo[] newUserInfoArray(int size) {
		return new  UserInfo[size];
	}

}
