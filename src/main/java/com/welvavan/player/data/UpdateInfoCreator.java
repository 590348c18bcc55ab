/*
 * Rebuilds an UpdateInfo from a parcel through its Parcel constructor, and makes arrays of the
 * requested size for the framework.
 */
package com.welvavan.player.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator<UpdateInfo> {
	public UpdateInfo createFromParcel(Parcel in) {
		return new UpdateInfo(in);
	}

	public UpdateInfo[] newArray(int size) {
		return new UpdateInfo[size];
	}
}
