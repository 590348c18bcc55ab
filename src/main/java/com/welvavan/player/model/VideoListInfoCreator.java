/*
 * Parcelable creator for VideoListInfo: it delegates each parcel to VideoListInfo's Parcel
 * constructor and allocates null-filled arrays on request.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoListInfoCreator implements Parcelable.Creator<VideoListInfo> {

	@Override
	public VideoListInfo createFromParcel(Parcel parcel) {
		return new VideoListInfo(parcel);
	}

	@Override
	public VideoListInfo[] newArray(int size) {
		return new VideoListInfo[size];
	}
}
