/*
 * Update details parsed from the server reply. As a Parcelable they can be passed between Android
 * components, and UpdateInfoCreator rebuilds them from a parcel.
 */
package com.welvavan.player.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {
	public int id;
	public String address;
	public String message;
	public String newVersion;
	public String packmd5;
	public String channel;

	public int force;
	public int versionCode;
	public int status;

	public UpdateInfo() {

	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them: id, the five strings, then
	 * force, versionCode and status. Reordering either side shifts every value after the change.
	 */
	public UpdateInfo(Parcel in) {
		id = in.readInt();
		address = in.readString();
		message = in.readString();
		newVersion = in.readString();
		packmd5 = in.readString();
		channel = in.readString();

		force = in.readInt();
		versionCode = in.readInt();
		status = in.readInt();
	}

	/**
	 * Android finds this field by its name CREATOR when rebuilding parcels, so it has to stay
	 * public, static and named as it is.
	 */
	public static final Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(address);
		dest.writeString(message);
		dest.writeString(newVersion);
		dest.writeString(packmd5);
		dest.writeString(channel);

		dest.writeInt(force);
		dest.writeInt(versionCode);
		dest.writeInt(status);
	}

	@Override
	public String toString() {
		return "UpdateInfo{" + "id=" + id + ", address='" + address + '\'' + ", message='" + message + '\''
				+ ", newVersion='" + newVersion + '\'' + ", packmd5='" + packmd5 + '\'' + ", channel='" + channel
				+ '\'' + ", force=" + force + ", versionCode=" + versionCode + ", status=" + status + '}';
	}
}
