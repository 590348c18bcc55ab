package com.welvavan.player.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common reply envelope of the video server: status 1 is success, msg is the server's message.
 */
public class BasePackage implements Parcelable {
	public int status;
	public String msg;

	public BasePackage() {

	}

	public BasePackage(Parcel in) {
		status = in.readInt();
		msg = in.readString();
	}

	public boolean isSucc() {
		return status == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(status);
		dest.writeString(msg);
	}

	@Override
	public String toString() {
		return "[status = " + status + ", msg = " + msg + "]";
	}
}
