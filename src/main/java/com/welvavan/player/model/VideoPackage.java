/*
 * Extends PagedInfo with a list of VideoInfo and carries both through a Parcel;
 * UserVideoListListener builds it from JSON. The superclass part is written and read first, then
 * the typed list, and both sides must keep that order.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvavan.player.data.PagedInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoPackage extends PagedInfo
{
    public List<VideoInfo> videoinfolist = new ArrayList<VideoInfo>();


    public VideoPackage()
    {
    }


    /**
     * The list field is initialised only after super(source) returns, so readTypedList fills an
     * empty non-null list with VideoInfo items built through VideoInfo.CREATOR.
     */
    public VideoPackage(Parcel source)
    {
        super(source);

        source.readTypedList(videoinfolist, VideoInfo.CREATOR);
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // Written after the superclass fields to match the read order in the Parcel constructor.
        dest.writeTypedList(videoinfolist);
    }


    public static final Parcelable.Creator<VideoPackage> CREATOR = new VideoPackageCreator();


    @Override
    public String toString()
    {
        return "VideoPackage{" +
                "videoinfolist=" + videoinfolist +
                '}';
    }
}
