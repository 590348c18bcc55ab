/*
 * Parcelable.Creator for CatePackage; newArray returns an array of the requested size with every
 * slot null.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CatePackage through its Parcel constructor.
 */
final class CatePackageCreator implements Parcelable.Creator<CatePackage> {
	public CatePackage createFromParcel(Parcel in) {
		return new CatePackage(in);
	}

	public CatePackage[] newArray(int size) {
		return new CatePackage[size];
	}
}
