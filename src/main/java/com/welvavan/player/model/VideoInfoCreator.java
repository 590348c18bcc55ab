package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a VideoInfo through its Parcel constructor.
 */
final class VideoInfoCreator implements Parcelable.Creator<VideoInfo> {
	public VideoInfo createFromParcel(Parcel in) {
		return new VideoInfo(in);
	}

	public VideoInfo[] newArray(int size) {
		return new VideoInfo[size];
	}
}
