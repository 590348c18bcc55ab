/*
 * Creator behind VideoComment.CREATOR; CommentListResponse hands it to readTypedList so each
 * comment is rebuilt by its Parcel constructor.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoCommentCreator implements Parcelable.Creator<VideoComment> {

	@Override
	public VideoComment createFromParcel(Parcel parcel) {
		return new VideoComment(parcel);
	}

	@Override
	public VideoComment[] newArray(int size) {
		return new VideoComment[size];
	}
}
