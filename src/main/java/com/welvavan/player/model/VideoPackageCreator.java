/*
 * Parcelable.Creator for VideoPackage; newArray returns an array of the given size whose slots all
 * start null.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a VideoPackage through its Parcel constructor.
 */
final class VideoPackageCreator implements Parcelable.Creator<VideoPackage> {
	public VideoPackage createFromParcel(Parcel in) {
		return new VideoPackage(in);
	}

	public VideoPackage[] newArray(int size) {
		return new VideoPackage[size];
	}
}
