/*
 * Creator behind CommentListResponse.CREATOR: it rebuilds a comment page through its Parcel
 * constructor, which reads the PagedInfo fields and then the comments.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentListResponseCreator implements Parcelable.Creator<CommentListResponse> {

	@Override
	public CommentListResponse createFromParcel(Parcel parcel) {
		return new CommentListResponse(parcel);
	}

	@Override
	public CommentListResponse[] newArray(int size) {
		return new CommentListResponse[size];
	}
}
