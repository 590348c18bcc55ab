/*
 * Extends the paged result with a list of VideoInfo entries. The PagedInfo fields are parceled
 * first and the list after them.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvavan.player.data.PagedInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoListInfo extends PagedInfo {
	
	public List<VideoInfo>videoinfolist = new  ArrayList<VideoInfo>();
	public static final Parcelable.Creator<VideoListInfo> CREATOR = new VideoListInfoCreator();
	
	public VideoListInfo(){
		super();
		this.videoinfolist = new ArrayList<VideoInfo>();
	}
	public VideoListInfo(Parcel parcel){
		super(parcel);
		// The field initializer has already run once super(parcel) returns, so the list is
		// non-null here. Reading the list after super keeps the same order that writeToParcel
		// uses.
		parcel.readTypedList(videoinfolist, VideoInfo.CREATOR);
	}
	public int describeContents() {
		return 0;
	}
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeTypedList(videoinfolist);
	}
}
