/*
 * Carries one comment between Android components as a Parcelable. It writes its six fields in a
 * fixed order and reads them back in that same order.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentInfo implements Parcelable {
	
	public long commentID;
	public long userID;
	public int seq;
	public int state;
	public String text;
	public String nick; 
	public static final Creator<CommentInfo>CREATOR = new CommentInfoCreator ();
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them: two longs, two ints, then
	 * two strings. A change to either method must be mirrored in the other.
	 */
	public CommentInfo (Parcel parcel){
		this.commentID = parcel.readLong();
		this.userID = parcel.readLong();
		this.seq = parcel.readInt();
		this.state = parcel.readInt();
		this.text = parcel.readString();
		this.nick = parcel.readString();
	}
	public int describeContents() {
		return 0;
	}
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(commentID);
		out.writeLong(userID);
		out.writeInt(seq);
		out.writeInt(state);
		out.writeString(text);
		out.writeString(nick);
	}

}
