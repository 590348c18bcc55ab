/*
 * Holds a user's profile values and moves them across Android component boundaries as a
 * Parcelable. writeToParcel flattens thirteen fields, and the Parcel constructor, reached through
 * UserInfoCreator, rebuilds them in the same sequence.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
	
	public long userID ;
	public int gender;
	public int age ;
	public int role ;
	public int experience ;
	public int credits ;
	public long identityColor ;
	
	public int level ;
	public long levelColor;
	public int integral ;
	
	public String nick ;
	public String avatar ;
	public String identityTitle ;
	
	public static final Creator<UserInfo>CREATOR = new UserInfoCreator ();
	
	/**
	 * The read order must match writeToParcel exactly: a long, five ints, a long, an int, a long,
	 * an int, then three strings. Adding a field to only one of the two methods would misalign
	 * every read after it, so level and the fields that follow would get the wrong values.
	 */
	public UserInfo (Parcel parcel){
		this.userID = parcel.readLong();
		this.gender = parcel.readInt();
		this.age = parcel.readInt();
		this.role = parcel.readInt();
		this.experience = parcel.readInt();
		this.credits = parcel.readInt();
		this.identityColor = parcel.readLong();
		this.level = parcel.readInt();
		this.levelColor = parcel.readLong();
		this.integral = parcel.readInt();
		this.nick = parcel.readString();
		this.avatar = parcel.readString();
		this.identityTitle = parcel.readString();
	}
	public int describeContents() {
		return 0;
	}
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(userID);
		out.writeInt(gender);
		out.writeInt(age);
		out.writeInt(role);
		out.writeInt(experience);
		out.writeInt(credits);
		out.writeLong(identityColor);
		out.writeInt(level);
		out.writeLong(levelColor);
		out.writeInt(integral);
		out.writeString(nick);
		out.writeString(avatar);
		out.writeString(identityTitle);
	}

}
