package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CateInfo through its Parcel constructor.
 */
final class CateInfoCreator implements Parcelable.Creator<CateInfo> {
	public CateInfo createFromParcel(Parcel in) {
		return new CateInfo(in);
	}

	public CateInfo[] newArray(int size) {
		return new CateInfo[size];
	}
}
