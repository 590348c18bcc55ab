/*
 * Parcelable comment holding its author as a nested player-model UserInfo, followed by the text
 * and the time. writeToParcel and the Parcel constructor keep that same order, and
 * VideoCommentCreator rebuilds instances.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment: its author, text and creation time.
 */
public class VideoComment implements Parcelable {

	public UserInfo user;
	public String text;
	public long createTime;
	public static final Creator<VideoComment> CREATOR = new VideoCommentCreator();

	public VideoComment() {
	}

	public VideoComment(Parcel parcel) {
		// The class loader lets readParcelable locate UserInfo's creator.
		this.user = parcel.readParcelable(UserInfo.class.getClassLoader());
		this.text = parcel.readString();
		this.createTime = parcel.readLong();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(user, flags);
		out.writeString(text);
		out.writeLong(createTime);
	}
}
