/*
 * Adds the paging fields more and start to BasePackage, including to its parcel form.
 */
package com.welvavan.player.data;

import android.os.Parcel;

public class PagedInfo extends BasePackage {
	public int more;
	public int start;

	public PagedInfo() {

	}

	/**
	 * Reads the superclass fields first and then more and start, the same order writeToParcel
	 * writes them; changing the order on one side only would shift every later value.
	 */
	public PagedInfo(Parcel in) {
		super(in);
		more = in.readInt();
		start = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(more);
		dest.writeInt(start);
	}

	@Override
	public String toString() {
		return "[more = " + more + ", start = " + start + " ] + " + super.toString();
	}

}
