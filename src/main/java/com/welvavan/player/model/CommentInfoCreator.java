/*
 * Creator for CommentInfo: each parcel goes to CommentInfo's Parcel constructor, and newArray
 * allocates empty slots.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentInfoCreator implements Parcelable.Creator<CommentInfo> {

	@Override
	public CommentInfo createFromParcel(Parcel parcel) {
		return new CommentInfo(parcel);
	}

	@Override
	public CommentInfo[] newArray(int size) {
		return new CommentInfo[size];
	}
}
