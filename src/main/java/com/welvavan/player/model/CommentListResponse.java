package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvavan.player.data.PagedInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a video's comments. Parcel layout is the PagedInfo fields first, then the comments.
 */
public class CommentListResponse extends PagedInfo {

	public List<VideoComment> comments = new ArrayList<VideoComment>();
	public static final Parcelable.Creator<CommentListResponse> CREATOR = new CommentListResponseCreator();

	public CommentListResponse() {
		super();
	}

	public CommentListResponse(Parcel parcel) {
		super(parcel);
		parcel.readTypedList(comments, VideoComment.CREATOR);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeTypedList(comments);
	}
}
